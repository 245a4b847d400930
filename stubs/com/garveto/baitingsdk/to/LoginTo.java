// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.to;

/** The signed-in account. */
public class LoginTo {
    public String user_id;
    public boolean vip;
}
