/*
 * Drives package purchase for the ENTREPRENEUR account in a setting where no payment can complete.
 * An Alipay attempt must fail without marking the user paid. A WeChat attempt leaves a waiting
 * order that blocks a new purchase and can be paid again or cancelled from the orders list.
 * openPackages drains the intents started earlier and waits out the app's double-tap guard before
 * returning, and choosePackage builds on it to capture the payment intent. clickText is a
 * depth-first search for an exact text whose click is accepted.
 */
package com.ralvatra.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;
import com.ralvatra.activity.mine.SelectPaymentActivity;
import com.ralvatra.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipPurchaseTest extends AppTestBase {

    /** Without a package the buy bar is open; choosing a package and paying by Alipay ends unpaid: no success screen, the user is no VIP. */
    @Test
    public void buyingAPackageStaysUnpaid() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        Intent pay = choosePackage();
        SelectPaymentActivity payment = start(SelectPaymentActivity.class, pay);
        view(payment, R.id.alipay_rb).performClick();
        find(payment.getWindow().getDecorView(), "去支付").performClick();
        // The failure toast arrives after the request; the extra 700 ms then gives any late screen
        // start time to show up.
        waitFor("payment answer", () -> "支付失败".equals(lastToast()));
        settle(700);
        // A null from getNextStartedActivity means no screen was started after the payment screen.
        assertNull("no success screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(payment.isFinishing());
        // The store's user record decides whether a package was granted, not what the screen
        // shows.
        assertFalse(BackendServer.store().user(ENTREPRENEUR).getBooleanValue("paid"));
    }

    /** A waiting order blocks a new purchase and leads to the orders, where it can be paid again or cancelled. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void waitingOrderIsPaidAgainOrCancelled() throws Exception {
        logIn(ENTREPRENEUR, ENTREPRENEUR_CODE);
        SelectPaymentActivity payment = start(SelectPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectPaymentActivity.class).putExtra("package_id", "6001"));
        settle(900);
        find(payment.getWindow().getDecorView(), "去支付").performClick();   // WeChat Pay: not available here
        // Only part of the toast is matched: it must contain 未支付.
        waitFor("wechat answer", () -> lastToast() != null && lastToast().contains("未支付"));

        MemberPackageActivity packages = openPackages();
        int[] bar = new int[2];
        view(packages, R.id.update_layout).getLocationInWindow(bar);
        // The bar's window y plus its height equals the decor height only if the bar ends at the
        // bottom edge.
        assertEquals("the buy bar at the foot", packages.getWindow().getDecorView().getHeight(), bar[1] + view(packages, R.id.update_layout).getHeight());
        int[] first = new int[2], last = new int[2];
        view(packages, R.id.post_name_num).getLocationInWindow(first);
        view(packages, R.id.univer_num).getLocationInWindow(last);
        // Equal y positions in the window put the two counts on one row.
        assertEquals("the counts side by side", first[1], last[1]);
        // With an order still waiting, tapping the buy bar opens a dialog that leads to the
        // orders.
        view(packages, R.id.update_layout).performClick();
        waitFor("waiting-order dialog", () -> ShadowDialog.getLatestDialog() != null
                && SettingsTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的订单"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的订单");
        Intent ordersIntent = nextStarted("orders");
        assertEquals(PurchaseRecordsActivity.class.getName(), ordersIntent.getComponent().getClassName());

        PurchaseRecordsActivity orders = start(PurchaseRecordsActivity.class, ordersIntent);
        View row = SettingsTest.rowWithText(orders, "待支付");
        // The countdown shows the hours and then the minutes left before the order is cancelled,
        // each with any number of digits.
        assertTrue(((TextView) row.findViewById(R.id.cancle_time_tv)).getText().toString().matches("剩\\d+小时\\d+分取消订单"));
        assertEquals("the countdown, 去支付 and 取消订单 on one line", row.findViewById(R.id.cancle_time_tv).getTop(), row.findViewById(R.id.pay_order).getTop());
        // Three rows must fit in the window: on a 1280 px decor view a row must stay under about
        // 427 px.
        assertTrue("an order under a third of the screen", row.getHeight() * 3 < orders.getWindow().getDecorView().getHeight());
        row.findViewById(R.id.pay_order).performClick();
        Intent again = nextStarted("pay again");
        assertEquals(SelectPaymentActivity.class.getName(), again.getComponent().getClassName());
        // Paying again must carry the waiting order's number.
        assertNotNull(again.getStringExtra("orderNum"));

        row.findViewById(R.id.cancle_order).performClick();
        // Cancelling asks for confirmation in a dialog, and 确定 accepts it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("cancelled", () -> "订单取消成功".equals(lastToast()));
        // The pause lets the list refresh, after which the order must show as cancelled and no
        // longer as waiting.
        settle(500);
        assertFalse(SettingsTest.hasText(orders.getWindow().getDecorView(), "待支付"));
        assertTrue("the order stays, cancelled", SettingsTest.hasText(orders.getWindow().getDecorView(), "已取消"));
    }

    /** MemberPackageActivity → "upgrade" → the payment screen's intent (the user has a project). */
    private static Intent choosePackage() throws Exception {
        MemberPackageActivity packages = openPackages();
        // A user without a package sees the bar clickable and the no-package tip shown.
        assertTrue(view(packages, R.id.update_layout).isClickable());
        assertEquals(View.VISIBLE, view(packages, R.id.no_pack_tip).getVisibility());
        assertEquals("升级, shown to a member", R.drawable.word_shengji, shadowOf(((ImageView) view(packages, R.id.upgrade_tag)).getDrawable()).getCreatedFromResId());
        view(packages, R.id.update_layout).performClick();
        Intent pay = nextStarted("payment screen");
        settle(900);   // the app ignores a second tap within 800 ms
        assertEquals(SelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("package_id"));
        return pay;
    }

    private static MemberPackageActivity openPackages() throws Exception {
        MemberPackageActivity packages = start(MemberPackageActivity.class);
        // The pager's adapter is null until the packages load, and the wait ends once it holds at
        // least one page.
        waitFor("packages", () -> ((ViewPager) view(packages, R.id.vp_package)).getAdapter() != null
                && ((ViewPager) view(packages, R.id.vp_package)).getAdapter().getCount() > 0);
        settle(300);
        // Each getNextStartedActivity call takes one intent off the queue, so the empty loop
        // drains every intent started so far and later checks see only new ones.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before this point
        }
        settle(900);   // the app ignores a second tap within 800 ms
        return packages;
    }

    static boolean clickText(View v, String text) {
        // A match needs the whole text to be equal, not just to contain the wanted text.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            // performClick returns false when no click listener ran, and the search then goes on
            // to other views.
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
