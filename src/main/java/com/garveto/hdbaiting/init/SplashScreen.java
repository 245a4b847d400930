/*
 * Has no layout of its own: the login fragment fills the content root.
 */
package com.garveto.hdbaiting.init;

import android.app.Activity;
import android.os.Bundle;

import com.garveto.hdbaiting.ui.my.pwd.InLandPhoneLoginFragment;

/** The launcher screen: it shows the phone login screen. */
public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the old fragment with its state, and
        // replacing it again would discard that state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new InLandPhoneLoginFragment()).commit();
        }
    }
}
