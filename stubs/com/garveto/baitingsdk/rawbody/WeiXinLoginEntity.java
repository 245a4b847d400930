// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.rawbody;

public class WeiXinLoginEntity {
    public String app_id;
    public String code;
}
