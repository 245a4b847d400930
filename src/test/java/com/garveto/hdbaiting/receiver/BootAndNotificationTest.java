/*
 * Robolectric checks of the boot receiver and the playback notification. The boot helper sends
 * BOOT_COMPLETED, drains the main looper so the receiver runs, and returns the activity it
 * started, or null. The notification case builds with MyNotification, inflates its RemoteViews and
 * fires one button's PendingIntent.
 */
package com.garveto.hdbaiting.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.widget.MyNotification;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootAndNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bootStartsSplashOnlyForIntegratedChannel() {
        // Before UMConfigure.init sets the channel to "integrated", boot starts nothing.
        assertNull(boot());
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", "integrated", UMConfigure.DEVICE_TYPE_PHONE, null);
        Intent started = boot();
        assertEquals(".init.SplashScreen", started.getComponent().getShortClassName());
        // assertEquals demands NEW_TASK and no other flag; a receiver has no task to start an
        // activity into.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        BootReceiver receiver = new BootReceiver();
        assertEquals(FlavorUtil.getChannelName(), receiver.getAppMetaData(app, "UMENG_CHANNEL"));
        // Missing keys, an empty key and a null Context all give null rather than throwing.
        assertNull(receiver.getAppMetaData(app, "NO_SUCH_KEY"));
        assertNull(receiver.getAppMetaData(app, ""));
        assertNull(receiver.getAppMetaData(null, "UMENG_CHANNEL"));
    }

    @Test
    public void notificationAndItsButtons() throws Exception {
        MyNotification myNotification = new MyNotification();
        Notification notification = myNotification.setNotificationAgent(app, "Title", "Text", null).build();
        assertEquals(".ui.play.player.PlayActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getShortClassName());
        // Called after build, yet its effect shows in the applied view, so it changes the same
        // RemoteViews the notification holds.
        myNotification.setStateIMG(false);
        // apply inflates the RemoteViews into real views, so the title text, its color and the
        // icon can be read.
        View view = notification.contentView.apply(app, null);
        TextView title = view.findViewById(R.id.tv_notifi_play_title);
        assertEquals("Title", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        ImageView stop = view.findViewById(R.id.iv_notifi_play_stop);
        assertEquals(R.drawable.f_icon03_play, shadowOf(stop.getDrawable()).getCreatedFromResId());

        MyNotification.getActionIntent(app, MyNotification.NOTIFI_BUTTON_NEXT).send();
        // Drains the looper so the button broadcast reaches its receiver before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("code 3", ShadowLog.getLogsForTag("NotifiButtonReceiver").get(1).msg);
    }
}
