/*
 * Builds an ongoing player notification whose custom layout shows a title, content text, a cover
 * image and previous, play/pause, next and close controls. setNotificationAgent creates the
 * RemoteViews once, keeps it in a field and refills it on each call, so setStateIMG only has an
 * effect after that first call. Each control sends a broadcast with its button code to
 * NotifiButtonReceiver through getActionIntent. Tapping the notification body opens PlayActivity.
 */
package com.garveto.hdbaiting.widget;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.receiver.NotifiButtonReceiver;
import com.garveto.hdbaiting.ui.play.player.PlayActivity;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.SystemNotification;

public class MyNotification {

	/**
	 * Shared by setNotificationAgent and setStateIMG, and null until the first build.
	 */
	private RemoteViews mRemoteViews;

	/**
	 * Extra key under which getActionIntent stores the button code and NotifiButtonReceiver reads
	 * it.
	 */
	public static final String NOTIFI_BUTTON = "NOTIFI_BUTTON";
	//1:上一首2：暂停3：下一首4：关闭
	public static final int NOTIFI_BUTTON_PRE = 1;
	public static final int NOTIFI_BUTTON_STOP = 2;
	public static final int NOTIFI_BUTTON_NEXT = 3;
	public static final int NOTIFI_BUTTON_DEL = 4;
	
	@SuppressLint({ "NewApi" })
	public NotificationCompat.Builder setNotificationAgent(Context context,String title,String content,Bitmap bitmap){
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(content);
		mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
		mBuilder.setShowWhen(false);
		mBuilder.setOngoing(true);

		if (mRemoteViews == null) {
			mRemoteViews = new RemoteViews(context.getPackageName(),
					R.layout.notifi_play_bar);
		}

		mRemoteViews.setTextViewText(R.id.tv_notifi_play_title, title);
		mRemoteViews.setTextViewText(R.id.tv_notifi_play_content, content);
		mRemoteViews.setImageViewBitmap(R.id.iv_notifi_play_cover, bitmap);
		//适配高版本通知栏颜色
		boolean isdark = SystemNotification.isDarkNotificationTheme(context);
		LogUtil.e("MyNotification","isdark = " + isdark);
		// Dark theme gives a white title and light-gray content and icons; light theme gives black
		// and dark gray.
		mRemoteViews.setInt(R.id.tv_notifi_play_title, "setTextColor", isdark?Color.WHITE:Color.BLACK);
		mRemoteViews.setInt(R.id.tv_notifi_play_content, "setTextColor", isdark?Color.LTGRAY:Color.DKGRAY);
		mRemoteViews.setInt(R.id.iv_notifi_play_stop, "setColorFilter", isdark?Color.LTGRAY:Color.DKGRAY);
		mRemoteViews.setInt(R.id.iv_notifi_play_pre, "setColorFilter", isdark?Color.LTGRAY:Color.DKGRAY);
		mRemoteViews.setInt(R.id.iv_notifi_play_next, "setColorFilter", isdark?Color.LTGRAY:Color.DKGRAY);
		
		Intent mIntent = new Intent(context, PlayActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
		// replace its extras.
		mBuilder.setContentIntent(PendingIntent.getActivity(context, 0,
				mIntent, PendingIntent.FLAG_UPDATE_CURRENT));

		mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_pre,
				getActionIntent(context, NOTIFI_BUTTON_PRE));
		mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_stop,
				getActionIntent(context, NOTIFI_BUTTON_STOP));
		mRemoteViews.setOnClickPendingIntent(R.id.iv_notifi_play_next,
				getActionIntent(context, NOTIFI_BUTTON_NEXT));
		mRemoteViews.setOnClickPendingIntent(R.id.ll_notifi_play_del,
				getActionIntent(context, NOTIFI_BUTTON_DEL));
		// The same layout is used for the normal view and, from Jelly Bean on, for the expanded
		// view.
		mBuilder.setContent(mRemoteViews);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mBuilder.setCustomBigContentView(mRemoteViews);
		}
		// Below Honeycomb the stop, previous, next and delete image views are hidden.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			mRemoteViews.setViewVisibility(R.id.iv_notifi_play_stop,
					View.GONE);
			mRemoteViews.setViewVisibility(R.id.iv_notifi_play_pre,
					View.GONE);
			mRemoteViews.setViewVisibility(R.id.iv_notifi_play_next,
					View.GONE);
			mRemoteViews
					.setViewVisibility(R.id.iv_notifi_play_del, View.GONE);
		}
		mBuilder.build().contentView = mRemoteViews;
		
		return mBuilder;
	}
	
	public void setStateIMG(boolean isPlaying) {
		LogUtil.e("MyNotification", "isPlaying == " + isPlaying);
		LogUtil.e("MyNotification", "mRemoteViews == " + mRemoteViews);
		// Does nothing until setNotificationAgent has created the layout.
		if (mRemoteViews != null) {
			// 停止的按钮状态与播放相反
			mRemoteViews
					.setImageViewResource(R.id.iv_notifi_play_stop, isPlaying?
							R.drawable.f_icon03_stop : R.drawable.f_icon03_play);
		}
	}

	/**
	 * @param context
	 * @param flags 1上一首，2暂停/播放3下一首4关闭
	 * @return 发给NotifiButtonReceiver的PendingIntent
	 */

	public static PendingIntent getActionIntent(Context context, int flags) {
		Intent intent = new Intent(context, NotifiButtonReceiver.class);
		intent.setAction("NOTIFI_BUTTON_CLICK");
		// 用PendingIntent来将Intent传给BroadcastReceiver
		intent.putExtra(NOTIFI_BUTTON, flags);
		// The button code is also the request code. PendingIntents whose intents differ only in
		// extras count as equal, so distinct codes keep the four buttons apart. For example, the
		// next button gets request code 3 and extra 3.
		return PendingIntent.getBroadcast(context,
				flags, intent, 0);
	}
}
