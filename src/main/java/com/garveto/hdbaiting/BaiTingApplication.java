/*
 * Initialises the Umeng common SDK for a phone device once per process, before any activity or
 * receiver runs.
 */
package com.garveto.hdbaiting;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class BaiTingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the manifest's UMENG_APPKEY and UMENG_CHANNEL.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
