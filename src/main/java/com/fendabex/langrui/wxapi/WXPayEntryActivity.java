/*
 * Receives WeChat payment results and, on success, confirms the order with the server before
 * moving on. onCreate registers with EventBus so the sticky WechatOrderValidateEvent posted
 * earlier supplies the trade number and product id. It then hands the launching intent to the
 * WeChat API, which calls back onResp. On success, wechatOrderValidate asks the server to confirm
 * the order; its callback saves the returned user data, broadcasts the result, posts
 * VipPaySuccessEvent, opens the coupons screen and finishes. onDestroy removes the sticky event so
 * a later instance does not receive this order's data.
 */
package com.fendabex.langrui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garveto.hdbaiting.R;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.rawbody.OrderValidateEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.eventBus.WechatOrderValidateEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Intent intent;
    public String out_trade_no;
    public int product_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Registering before handleIntent means the sticky event, delivered during registration on
        // the main thread, has set out_trade_no and product_id before onResp can read them.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * sticky = true lets this activity receive an event posted before it was created.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onWechatOrderValidateEvent(WechatOrderValidateEvent event) {
        out_trade_no = event.out_trade_no;
        product_id = event.product_id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WechatOrderValidateEvent stickyEvent = EventBus.getDefault().getStickyEvent(WechatOrderValidateEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused, so the new result intent replaces the old one and is passed
        // to the API again, triggering another onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 0: success, -1: error, -2: cancelled by the user
        int code = resp.errCode;
        // Kept in a field so the server callback in wechatOrderValidate can broadcast it; the
        // action and resultCode are only set when errCode is 0.
        intent = new Intent();
        if (code == 0) {
            Toast.makeText(WXPayEntryActivity.this, "充值成功!", Toast.LENGTH_SHORT).show();
            intent.setAction("com.bookting.weixinpay");
            intent.putExtra("resultCode", resp.errCode);
            wechatOrderValidate();
        }
        // Errors and cancellations finish without contacting the server; any code other than 0, -1
        // or -2 neither validates nor finishes.
        if (code == -1) {
            Toast.makeText(WXPayEntryActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
            WXPayEntryActivity.this.finish();
        }
        if (code == -2) {
            Toast.makeText(WXPayEntryActivity.this, "取消充值", Toast.LENGTH_SHORT).show();
            WXPayEntryActivity.this.finish();
        }
    }

    public void wechatOrderValidate() {
        OrderValidateEntity entity = new OrderValidateEntity();
        entity.out_trade_no = out_trade_no;
        // Only onNext is handled, so the broadcast, the event and the navigation all wait for the
        // server's confirmation.
        mSdkPresenter.wechatOrderValidate(entity, new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo data) {
                UserInfoDao.saveUserData(mContext, data);
                sendBroadcast(intent);
                EventBus.getDefault().post(new VipPaySuccessEvent());
                ActivityRequest.goTmallCouponsActivity(mContext, "paid", product_id);
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
