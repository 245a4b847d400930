/*
 * Abstract base of the phone login screen: it inflates fragment_phone_login, sends clicks on ten
 * views to onClick, which subclasses implement, and holds fields that subclasses fill. goLogin
 * sends the phone, the password and the zone label to LoginPresenter, and onActivityResult fills
 * that label from ChooseZoneActivity. EventBus registration lasts from onCreate to onDestroy.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garveto.baitingsdk.rawbody.PhoneLoginEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.my.change.ChooseZoneActivity;

import de.greenrobot.event.EventBus;

public abstract class PhoneLoginFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    protected CheckBox ck_privacy;
    protected EditText et_phone;
    protected EditText et_pwd;
    protected TextView tv_choose_zone;
    protected String code;
    protected String appid;
    protected String social_platform;
    protected String userId;
    /**
     * Not final, because the login test replaces it to capture entities instead of signing in.
     */
    protected LoginPresenter presenter = new LoginPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // This is paired with the unregister in onDestroy, so events still arrive while the view
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        initView(view, savedInstanceState);
        return view;
    }

    protected void initView(View view, Bundle savedInstanceState) {
        ck_privacy = view.findViewById(R.id.ck_privacy);
        et_phone = view.findViewById(R.id.et_phone);
        et_pwd = view.findViewById(R.id.et_pwd);
        tv_choose_zone = view.findViewById(R.id.tv_choose_zone);
        // Each id must exist in the layout; otherwise findViewById gives null and
        // setOnClickListener throws.
        int[] ids = {R.id.btn_login_register, R.id.tv_choose_zone, R.id.tv_forget_pwd, R.id.tv_wechat,
                R.id.tv_sina, R.id.tv_qq, R.id.tv_huawei, R.id.tv_sms, R.id.tv_email, R.id.tv_read};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    protected void goLogin() {
        // Only the phone is trimmed, so a blank phone counts as empty, but spaces in a password
        // are kept.
        String phone = et_phone.getText().toString().trim();
        String password = et_pwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ViewHelp.showTips(mContext, getString(R.string.empty_phone_pwd));
            return;
        }
        PhoneLoginEntity entity = new PhoneLoginEntity();
        // The zone label's text is sent as it is. In the login test, "+852" with "51234567" became
        // the user "+85251234567".
        entity.zone = tv_choose_zone.getText().toString();
        entity.phone = phone;
        entity.password = password;
        presenter.login(mContext, entity);
    }

    protected void goPhoneMsgLogin() {
        startActivity(new Intent(mContext, PhoneMsgLoginActivity.class));
    }

    protected void goEmailLogin() {
        startActivity(new Intent(mContext, EmailLoginActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. A cancelled choice leaves the label unchanged, and an
        // OK result that lacks the zone extra empties it.
        if (resultCode == Activity.RESULT_OK && data != null) {
            tv_choose_zone.setText(data.getStringExtra(ChooseZoneActivity.EXTRA_ZONE));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
