/*
 * Opened by tapping the body of the notification that MyNotification builds.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.app.Activity;

public class PlayActivity extends Activity {
}
