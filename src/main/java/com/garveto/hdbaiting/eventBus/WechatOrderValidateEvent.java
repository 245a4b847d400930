package com.garveto.hdbaiting.eventBus;

/** The order that a WeChat payment pays, posted sticky. */
public class WechatOrderValidateEvent {
    public String out_trade_no;
    public int product_id;

    public WechatOrderValidateEvent(String out_trade_no, int product_id) {
        this.out_trade_no = out_trade_no;
        this.product_id = product_id;
    }
}
