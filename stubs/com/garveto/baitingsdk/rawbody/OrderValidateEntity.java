// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.rawbody;

public class OrderValidateEntity {
    public String out_trade_no;
}
