// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.rawbody;

public class PhoneLoginEntity {
    public String zone;
    public String phone;
    public String password;
}
