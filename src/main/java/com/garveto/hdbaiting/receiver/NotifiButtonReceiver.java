/*
 * Receives the broadcasts from the notification's buttons and logs the action and the button code
 * stored under MyNotification.NOTIFI_BUTTON, and does nothing else.
 */
package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.MyNotification;

public class NotifiButtonReceiver extends BroadcastReceiver {

    private static final String tag = NotifiButtonReceiver.class
            .getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(tag, "onReceive " + intent.getAction() + " "
                + intent.toString());
        // Logs -1 when the intent carries no button code.
        LogUtil.e(tag, "code " + intent.getIntExtra(MyNotification.NOTIFI_BUTTON, -1));

    }

}
