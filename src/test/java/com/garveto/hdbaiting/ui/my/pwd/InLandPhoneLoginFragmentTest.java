/*
 * Robolectric checks of the phone login screen as SplashScreen hosts it, driven through real
 * clicks. Helpers click a view and drain the main looper, accept the latest privacy dialog and
 * confirm that this ticks the box, and read the user_id that UserInfoDao saved; null means no
 * sign-in finished. SdkPresenter builds that id from zone plus phone, "weixin_" plus the code, or
 * platform, underscore and uid.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.fendabex.langrui.wxapi.WXEntryActivity;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.rawbody.SocialLoginEntity;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.init.SplashScreen;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InLandPhoneLoginFragmentTest {
    private SplashScreen activity;
    private InLandPhoneLoginFragment fragment;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(SplashScreen.class);
        // setupActivity has run create through resume, so the fragment committed in onCreate is
        // already in place.
        fragment = (InLandPhoneLoginFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets posted work, such as a dialog or a delivered event, finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void acceptPrivacy() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.ck_privacy.isChecked());
    }

    private String savedUser() {
        return activity.getSharedPreferences(UserInfoDao.PREFS, 0).getString("user_id", null);
    }

    private void login(String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret");
        click(R.id.btn_login_register);
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void phoneLoginWithChosenZone() {
        // With the privacy box unticked, the tap opens the dialog. Accepting it does not go on to
        // sign in, so nothing is saved.
        login("13800000000");
        acceptPrivacy();
        assertNull(savedUser());
        // Privacy is ticked by now, so the empty phone reaches goLogin's empty check.
        login("");
        assertEquals(activity.getString(R.string.empty_phone_pwd), ShadowToast.getTextOfLatestToast());

        click(R.id.tv_choose_zone);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseZoneActivity zones = Robolectric.buildActivity(ChooseZoneActivity.class, request).setup().get();
        zones.getListView().performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(request, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        assertEquals("+852", ((TextView) activity.findViewById(R.id.tv_choose_zone)).getText().toString());
        login("51234567");
        // Zone and phone are joined: "+852" and "51234567" give "+85251234567".
        assertEquals("+85251234567", savedUser());
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirScreens() {
        click(R.id.tv_read);
        click(R.id.tv_read);
        // Two taps on the read link leave the box unticked.
        assertFalse(fragment.ck_privacy.isChecked());
        click(R.id.tv_forget_pwd);
        assertEquals(".ui.my.pwd.ChooseFindPwdWayActivity", started());
        click(R.id.tv_sms);
        assertEquals(".ui.my.pwd.PhoneMsgLoginActivity", started());
        click(R.id.tv_email);
        assertEquals(".ui.my.pwd.EmailLoginActivity", started());
        click(R.id.tv_huawei);
        // The Huawei link stores its app ID and opens no privacy dialog.
        assertEquals(Constant.HUAWEI_APP_ID, fragment.appid);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatSignIn() {
        click(R.id.tv_wechat);
        assertEquals(activity.getString(R.string.no_wechet), ShadowToast.getTextOfLatestToast());
        // Registering com.tencent.mm makes WeChat count as installed, so the second tap gets past
        // the install check.
        shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
        click(R.id.tv_wechat);
        acceptPrivacy();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("snsapi_userinfo", sent.getStringExtra("scope"));
        assertEquals("diandi_wx_login", sent.getStringExtra("state"));

        Intent answer = new Intent().putExtra("state", "diandi_wx_login").putExtra("code", "c0de");
        // A copy with errCode -4 is dropped by WXEntryActivity, so no user is saved.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(answer).putExtra("errCode", -4)).setup();
        assertNull(savedUser());
        // errCode 0 posts the code "c0de", and the subscribed fragment signs in as "weixin_c0de".
        Robolectric.buildActivity(WXEntryActivity.class, answer.putExtra("errCode", 0)).setup();
        assertEquals("weixin_c0de", savedUser());
    }

    @Test
    public void socialSignIn() {
        click(R.id.tv_qq);
        acceptPrivacy();
        // No QQ user ID is stored yet, so authorize reports an error and nothing is saved.
        assertNull(savedUser());
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.getDb().put("userID", "q1");
        click(R.id.tv_qq);
        acceptPrivacy();
        assertEquals("qq_q1", savedUser());
        // The QQ account is removed once the sign-in succeeds, so its auth turns invalid.
        assertFalse(qq.isAuthValid());

        final List<SocialLoginEntity> sent = new ArrayList<>();
        // Captures each entity instead of signing in, so the Weibo runs can inspect what would be
        // sent.
        fragment.presenter = new LoginPresenter() {
            @Override
            public void socialLogin(Context context, SocialLoginEntity entity) {
                sent.add(entity);
            }
        };
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        for (String gender : new String[]{"m", null, "f"}) {
            weibo.getDb().put("userID", "w1");
            weibo.getDb().put("gender", gender);
            weibo.getDb().put("unionid", "u9");
            click(R.id.tv_sina);
            acceptPrivacy();
        }
        assertEquals("u9", sent.get(0).union_id);
        // Expects "m" and a missing gender to total 0, and "f" to give 1.
        assertEquals(0, sent.get(0).gender + sent.get(1).gender);
        assertEquals(1, sent.get(2).gender);
        weibo.getDb().put("userID", "w1");
        // Action 1 is ACTION_AUTHORIZING; cancelling with a signed-in account still removes that
        // account.
        fragment.onCancel(weibo, 1);
        assertFalse(weibo.isAuthValid());
    }
}
