/*
 * Holds the authorization code from a successful WeChat sign-in answer.
 */
package com.garveto.hdbaiting.eventBus;

public class WeiXinLoginCodeEvent {
    public String code;

    public WeiXinLoginCodeEvent(String code) {
        this.code = code;
    }
}
