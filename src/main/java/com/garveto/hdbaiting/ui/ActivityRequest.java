/*
 * Static launchers that build explicit intents on the given Context. goTmallCouponsActivity adds
 * "type" and "product_id" extras; after the paid order in the payment test these are "paid" and 7.
 */
package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.content.Intent;

import com.garveto.hdbaiting.ui.my.TmallCouponsActivity;
import com.garveto.hdbaiting.ui.my.pwd.ChooseFindPwdWayActivity;

public class ActivityRequest {
    public static void goTmallCouponsActivity(Context context, String type, int productId) {
        context.startActivity(new Intent(context, TmallCouponsActivity.class)
                .putExtra("type", type).putExtra("product_id", productId));
    }

    public static void goChooseFindPwdWayActivity(Context context) {
        context.startActivity(new Intent(context, ChooseFindPwdWayActivity.class));
    }
}
