/*
 * Drives third-party sign-in from the phone-login screen: WeChat through the WeChat open SDK,
 * Weibo and QQ through ShareSDK, next to the password, SMS and email routes. A click on a social
 * button first records appid and social_platform, which the later login request reads, then asks
 * for privacy consent before starting authorization. WeChat returns an authorization code in a
 * WeiXinLoginCodeEvent, which is passed to presenter.weiXinLogin. ShareSDK calls back onComplete,
 * which packs the platform's user data into a SocialLoginEntity for presenter.socialLogin.
 * initView must run before wechatLogin, because it creates mWxApi.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.garveto.baitingsdk.BaiTingSDK;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.hdbaiting.ChannelTagInterface;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.WeiXinLoginCodeEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class InLandPhoneLoginFragment extends PhoneLoginFragment implements ChannelTagInterface,PlatformActionListener {

    /**
     * Set by registToWX during initView and null before that, so wechatLogin depends on initView
     * having run.
     */
    IWXAPI mWxApi;

    /**
     * Creates the WeChat API client for mContext and registers the app id, so isWXAppInstalled and
     * sendReq can be used.
     */
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * If the WeChat app is missing, shows a tip and stops; otherwise asks for privacy consent and,
     * once granted, ticks ck_privacy and sends a SendAuth request for the snsapi_userinfo scope.
     */
    private void wechatLogin() {
        if (!mWxApi.isWXAppInstalled()) {
            ViewHelp.showTips(mContext, getString(R.string.no_wechet));
        } else {
            ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                @Override
                public void run() {
                    ck_privacy.setChecked(true);
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // WeChat returns state unchanged with its response, so the receiver can match
                    // the reply to this request.
                    req.state = "diandi_wx_login";
                    mWxApi.sendReq(req);
                }
            }, null);

        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        registToWX();
    }

    /**
     * MainThread delivery keeps the presenter call on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onWeiXinLoginCodeEvent(WeiXinLoginCodeEvent event) {
        // Stores the code in the inherited field and sends it with the WeChat app id to
        // presenter.weiXinLogin; the appid and social_platform set in onClick are not read on this
        // path.
        code = event.code;
        WeiXinLoginEntity entity = new WeiXinLoginEntity();
        LogUtil.e("onWeiXinLoginCodeEvent", "code received");
        entity.app_id = "YOUR_WECHAT_APP_ID";
        entity.code = code;
        presenter.weiXinLogin(mContext, entity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_register:
                // Login runs only when the privacy box is ticked; otherwise the dialog just ticks
                // the box on consent, and the user must tap again.
                if (ck_privacy.isChecked()) {
                    goLogin();
                } else ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
                    @Override
                    public void run() {
                        ck_privacy.setChecked(true);
                    }
                }, null);
                break;
            case R.id.tv_choose_zone:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseZoneActivity.class);
                // Request code 0; the chosen zone comes back as an activity result.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_forget_pwd:
                ActivityRequest.goChooseFindPwdWayActivity(mContext);
                break;
            // Each social case sets appid and social_platform before starting its flow, because
            // onComplete copies both into the SocialLoginEntity.
            case R.id.tv_wechat:
                appid = "YOUR_WECHAT_APP_ID";
                social_platform = "weixin";
                wechatLogin();
                break;
            case R.id.tv_sina:
                appid = Constant.HD_SINA_APP_ID;
                social_platform = "weibo";
                sinaLogin();
                break;
            case R.id.tv_qq:
                appid = Constant.HD_QQ_APP_ID;
                social_platform = "qq";
                QQLogin();
                break;
            case R.id.tv_huawei:
                // Only picks the app id by flavor; because FlavorUtil.isOverSeasHuaWei returns
                // false, HUAWEI_APP_ID is chosen.
                social_platform = "huawei";
                if (FlavorUtil.isOverSeasHuaWei())
                    appid = Constant.OVERSEAS_HUAWEI_APP_ID;
                else appid = Constant.HUAWEI_APP_ID;
                break;
            case R.id.tv_sms:
                goPhoneMsgLogin();
                break;
            case R.id.tv_email:
                goEmailLogin();
                break;
            case R.id.tv_read:
                // Toggles the privacy checkbox.
                if (ck_privacy.isChecked())
                    ck_privacy.setChecked(false);
                else ck_privacy.setChecked(true);
                break;
        }
    }



    //新浪微博
    public void sinaLogin() {
        // Asks for consent first; once granted, ticks ck_privacy and authorizes ShareSDK's Weibo
        // platform.
        ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
            @Override
            public void run() {
                ck_privacy.setChecked(true);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(weibo);
            }
        }, null);

    }

    //qq登陆
    public void QQLogin() {
        // Same consent-then-authorize flow as sinaLogin, for ShareSDK's QQ platform.
        ViewHelp.showPrivacyGrantDialog(mContext, new Runnable() {
            @Override
            public void run() {
                ck_privacy.setChecked(true);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                authorize(qq);
            }
        }, null);
    }

    /**
     * A null platform is ignored; otherwise this fragment becomes its listener, so onComplete,
     * onError or onCancel receives the outcome.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(this);
        plat.authorize();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.e("sharesdk第三方", platform.getName());
        SocialLoginEntity entity = new SocialLoginEntity();
        // Only a valid authorization sends a login request, but the account is cleared in every
        // case at the end.
        if (platform.isAuthValid()) {
            String userId = platform.getDb().getUserId();
            String userName = platform.getDb().getUserName();
            String userGender = platform.getDb().getUserGender();
            String userIcon = platform.getDb().getUserIcon();
            String unionid = null;
            String rawData = platform.getDb().exportData();
            entity.uid = userId;
            entity.social_platform = social_platform;
            entity.nickname = userName;
            LogUtil.e("gender", userGender + "");
            // Gender mapping: null or "m" gives 0, and any other value, for example "f", gives 1.
            if (userGender == null)
                entity.gender = 0;
            else entity.gender = ("m".equals(userGender) ? 0 : 1);
            entity.raw_data = rawData;
            // Looks for a "unionid" key in the extra data; if there is none, union_id stays null.
            if (hashMap != null) {
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    LogUtil.e("第三方", String.valueOf(key));
                    if (key.equals("unionid"))
                        unionid = (String) value;
                }
            }
            entity.head_image_url = userIcon;
            entity.union_id = unionid;
            entity.social_platform = social_platform;
            entity.device_uuid = BaiTingSDK.getUuid();
            entity.app_id = appid;
            presenter.socialLogin(mContext, entity);
            // Keeps the platform user id in the inherited field once the request has been sent.
            this.userId = userId;
        }
        // removeAccount(true) clears the cached authorization, so the next attempt authorizes
        // again instead of reusing the session.
        platform.removeAccount(true);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors are only logged, and the cached account is still cleared so a retry starts fresh.
        LogUtil.e("onError", platform.getName());
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancellation is handled the same way as onError.
        LogUtil.e("onCancel", platform.getName());
        platform.removeAccount(true);
    }

}
