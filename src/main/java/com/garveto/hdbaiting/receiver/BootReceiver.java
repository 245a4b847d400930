/*
 * Opens the app's splash screen when this receiver gets a broadcast, but only if the Umeng
 * analytics channel of the build is "integrated"; otherwise it just logs the channel. It also has
 * a helper that reads one string from the application's manifest meta-data.
 */
package com.garveto.hdbaiting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garveto.hdbaiting.init.SplashScreen;
import com.garveto.hdbaiting.utils.LogUtil;
import com.umeng.analytics.AnalyticsConfig;

/** 检测开机启动的Receiver */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String channel = AnalyticsConfig.getChannel(context);
		LogUtil.e("BootReceiver", "channel == " + channel);
		// The constant is on the left of equals, so a null channel skips the launch instead of
		// throwing.
		if("integrated".equals(channel)){
			LogUtil.e("BootReceiver", "BootReceiver======启动mainactivity");
			// 开机自启动界面
			Intent mBootIntent = new Intent(context, SplashScreen.class);
			// 下面这句话必须加上才能开机自动运行app的界面
			mBootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mBootIntent);
		}
		
	}

	/**
	 * 获取meta-data 信息
	 * 
	 * @param ctx
	 * @param key
	 * @return 成功：信息，失败：null
	 */
	public String getAppMetaData(Context ctx, String key) {
		// Returns null for a null context, a null or empty key, no meta-data bundle, or a key with
		// no string value.
		if (ctx == null || TextUtils.isEmpty(key)) {
			return null;
		}
		String resultData = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo applicationInfo = packageManager
						.getApplicationInfo(ctx.getPackageName(),
								PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						resultData = applicationInfo.metaData.getString(key);
					}
				}

			}
		} catch (PackageManager.NameNotFoundException e) {

			// A package that cannot be found is only printed, and the method returns null.
			e.printStackTrace();
		}

		return resultData;
	}

}
