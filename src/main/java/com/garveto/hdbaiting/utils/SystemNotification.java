package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class SystemNotification {
    /** Notifications show on a dark background when the system's notification title text is light. */
    public static boolean isDarkNotificationTheme(Context context) {
        TypedArray a = context.obtainStyledAttributes(
                android.R.style.TextAppearance_Material_Notification_Title, new int[]{android.R.attr.textColor});
        int color = a.getColor(0, Color.BLACK);
        a.recycle();
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000;
    }
}
