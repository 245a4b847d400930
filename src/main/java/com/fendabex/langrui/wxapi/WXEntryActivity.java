/*
 * Hands the launching intent to the WeChat API's handleIntent with itself as handler, then
 * finishes at once, so it never stays on screen. Incoming requests are ignored, and answers go
 * through onResp.
 */
package com.fendabex.langrui.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/** WeChat delivers its sign-in answer here; a granted one posts its code for the login screen. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the WeChat SDK's success code; any other code, such as -4 for a denied
        // sign-in, posts nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            EventBus.getDefault().post(new WeiXinLoginCodeEvent(((SendAuth.Resp) resp).code));
        }
    }
}
