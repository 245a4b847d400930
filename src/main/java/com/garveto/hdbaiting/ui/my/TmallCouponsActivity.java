/*
 * Opened by ActivityRequest.goTmallCouponsActivity, which supplies type and product_id extras.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.Activity;

public class TmallCouponsActivity extends Activity {
}
