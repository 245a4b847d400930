/*
 * Robolectric checks of how WXPayEntryActivity handles a WeChat pay answer. Each case first posts
 * the order as a sticky WechatOrderValidateEvent, then starts the activity with an errCode extra.
 * The outcome depends on whether SdkPresenter knows the order as paid, which markPaid arranges.
 */
package com.fendabex.langrui.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.hdbaiting.eventBus.VipPaySuccessEvent;
import com.garveto.hdbaiting.eventBus.WechatOrderValidateEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts VipPaySuccessEvent posts while this object is registered; JUnit makes a new instance
     * for each test, so the count starts at 0.
     */
    private int vipEvents;

    @Subscribe
    public void onVip(VipPaySuccessEvent event) {
        vipEvents++;
    }

    private ActivityController<WXPayEntryActivity> pay(String order, int errCode) {
        // Posted sticky, so the activity can read the order even though it registers after the
        // post. Product 7 is checked later on the coupons intent.
        EventBus.getDefault().postSticky(new WechatOrderValidateEvent(order, 7));
        return Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", errCode)).setup();
    }

    @Test
    public void onlyPaidOrderIsValidated() {
        // T1 was never marked paid, so validation never answers, and the activity stays open with
        // nothing stored or broadcast.
        assertFalse(pay("T1", 0).get().isFinishing());
        assertFalse(app.getSharedPreferences(UserInfoDao.PREFS, 0).contains("vip"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Registered only around the paid run, so only that run's event is counted.
        EventBus.getDefault().register(this);
        SdkPresenter.markPaid("T2");
        assertTrue(pay("T2", 0).get().isFinishing());
        EventBus.getDefault().unregister(this);
        assertEquals("充值成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences(UserInfoDao.PREFS, 0).getBoolean("vip", false));
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.bookting.weixinpay", broadcast.getAction());
        // A default of -9 makes a missing extra fail rather than pass.
        assertEquals(0, broadcast.getIntExtra("resultCode", -9));
        assertEquals(1, vipEvents);
        Intent coupons = shadowOf(app).getNextStartedActivity();
        assertEquals(".ui.my.TmallCouponsActivity", coupons.getComponent().getShortClassName());
        assertEquals("paid", coupons.getStringExtra("type"));
        assertEquals(7, coupons.getIntExtra("product_id", 0));
    }

    @Test
    public void errorCancelAndNewAnswer() {
        assertTrue(pay("T3", -1).get().isFinishing());
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // Started without errCode, so the answer arrives later through onNewIntent.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        controller.newIntent(new Intent().putExtra("errCode", -2));
        assertEquals("取消充值", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // After destroy the sticky order is gone, so it cannot reach a later payment screen.
        assertNull(EventBus.getDefault().getStickyEvent(WechatOrderValidateEvent.class));
    }
}
