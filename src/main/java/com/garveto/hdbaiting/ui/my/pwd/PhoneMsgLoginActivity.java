/*
 * Started without extras by PhoneLoginFragment.goPhoneMsgLogin, from the SMS link.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.app.Activity;

public class PhoneMsgLoginActivity extends Activity {
}
