// Stand-in for the maker's SDK and account server.
// Order validation answers only for an order that a test's own markPaid call marked paid.
package com.garveto.baitingsdk.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.OrderValidateEntity;
import com.garveto.baitingsdk.rawbody.PhoneLoginEntity;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;

import java.util.HashSet;
import java.util.Set;

public class SdkPresenter {
    private static final Set<String> paidOrders = new HashSet<>();
    private static LoginTo account;

    public static void markPaid(String outTradeNo) {
        paidOrders.add(outTradeNo);
    }

    public void login(PhoneLoginEntity entity, DataCallback<LoginTo> callback) {
        signIn(entity.zone + entity.phone, callback);
    }

    public void weiXinLogin(WeiXinLoginEntity entity, DataCallback<LoginTo> callback) {
        signIn("weixin_" + entity.code, callback);
    }

    public void socialLogin(SocialLoginEntity entity, DataCallback<LoginTo> callback) {
        signIn(entity.social_platform + "_" + entity.uid, callback);
    }

    public void wechatOrderValidate(OrderValidateEntity entity, DataCallback<LoginTo> callback) {
        if (!paidOrders.contains(entity.out_trade_no)) {
            return;
        }
        LoginTo to = account != null ? account : new LoginTo();
        to.vip = true;
        callback.onNext(to);
    }

    private static void signIn(String userId, DataCallback<LoginTo> callback) {
        account = new LoginTo();
        account.user_id = userId;
        callback.onNext(account);
    }
}
