/*
 * Each of the three sign-in methods passes its entity to one SdkPresenter together with a fresh
 * saveAccount callback. Every kind of sign-in therefore ends the same way: the returned LoginTo is
 * stored through UserInfoDao and a success toast appears.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.content.Context;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.baitingsdk.rawbody.PhoneLoginEntity;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.baitingsdk.rawbody.WeiXinLoginEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;

/** Sends sign-ins to the account server and saves the account it answers. */
public class LoginPresenter {
    private final SdkPresenter sdkPresenter = new SdkPresenter();

    public void login(Context context, PhoneLoginEntity entity) {
        sdkPresenter.login(entity, saveAccount(context));
    }

    public void weiXinLogin(Context context, WeiXinLoginEntity entity) {
        sdkPresenter.weiXinLogin(entity, saveAccount(context));
    }

    public void socialLogin(Context context, SocialLoginEntity entity) {
        sdkPresenter.socialLogin(entity, saveAccount(context));
    }

    /**
     * Each call builds a new callback that keeps the given Context until the answer arrives.
     * Saving runs before the toast, so the account is already stored when the success message
     * shows.
     */
    private DataCallback<LoginTo> saveAccount(final Context context) {
        return new DataCallback<LoginTo>() {
            @Override
            public void onNext(LoginTo data) {
                UserInfoDao.saveUserData(context, data);
                ViewHelp.showTips(context, context.getString(R.string.login_success));
            }
        };
    }
}
