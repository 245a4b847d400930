// Stand-in for the WeChat SDK. Requests go to the WeChat app as an intent; its answers arrive in
// the extras errCode, code and state (a sign-in answer always carries the request's state).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class IWXAPI {
    private static final String WECHAT = "com.tencent.mm";
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /**
     * Only checks the id for null, whereas the WeChat SDK registers the id with WeChat.
     */
    public boolean registerApp(String id) {
        return id != null;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Always returns true and accepts only SendAuth.Req, whereas the WeChat SDK checks the request
     * and can return false.
     */
    public boolean sendReq(BaseReq req) {
        SendAuth.Req auth = (SendAuth.Req) req;
        context.startActivity(new Intent().setPackage(WECHAT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("scope", auth.scope).putExtra("state", auth.state));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra("errCode")) {
            return false;
        }
        BaseResp resp = new BaseResp();
        if (intent.hasExtra("state")) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra("code");
            auth.state = intent.getStringExtra("state");
            resp = auth;
        }
        resp.errCode = intent.getIntExtra("errCode", 0);
        handler.onResp(resp);
        return true;
    }
}
