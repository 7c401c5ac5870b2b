/*
 * Exercises the membership purchase screen from the offer list to the billing outcome. Each test
 * registers JSON answers for the offer and order paths on the backend object, signs in a role, and
 * opens OpenMemberShipActivity, either from the Mine tab or directly. It then picks an offer, the
 * free trial or nothing, and presses pay through the pay helper, which first clears the static
 * Util.lastClickTime throttle. Assertions read the recorded request bodies as JSON, the toasts
 * shown, whether the screen finished, and whether the ref_home broadcast went out.
 * PayTask.resultStatus is static state shared by every test, so the one test that changes it
 * restores it in a finally block.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.broadcast;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.jobs.MeTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.HtmlActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.OpenMemberShipActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.util.Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership: the offers, buying one through the billing stand-ins, and the free trial. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends AppJob {
    /**
     * Two offers: S1 at 98 for 30 and S2 at 268 for 90. The tests wait for exactly two rows, and
     * row index 1 is S2.
     */
    private static final String OFFERS = "{\"code\":\"0\",\"response\":[{\"id\":\"S1\",\"price\":\"98\",\"time\":\"30\"},{\"id\":\"S2\",\"price\":\"268\",\"time\":\"90\"}]}";

    @Test
    public void iBuyAMembershipWithAlipayAndTheUnpaidResultKeepsMeHere() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("payRelevant/querySkuList", OFFERS);
        // Here the order answer is a plain string, unlike the object of payment fields that the
        // WeChat test returns.
        backend.answer("payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":\"app_id=1&biz_content=S2\"}");
        // Signing in as TSR is what makes the requests below carry userId "u1001" and userType
        // "1".
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches the screen the way a user does, through the Mine tab and its go-VIP button. The
        // intent that button started is then replayed into a new activity, so the screen gets the
        // same extras as in the app.
        tap(main.findViewById(R.id.main_tab_mine));
        tap(mine(main).findViewById(R.id.tv_govip));
        OpenMemberShipActivity vip = Robolectric.buildActivity(OpenMemberShipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("开通会员", text(vip.findViewById(R.id.title_title)));
        RecyclerView offers = vip.findViewById(R.id.recyclerview);
        // Offers load asynchronously, so the test idles until both OFFERS rows are bound before
        // reading them.
        TestSupport.idleUntil("the offers", () -> offers.getChildCount() == 2);
        assertEquals("268", text(offers.getChildAt(1).findViewById(R.id.tv_name)));
        // The offer's time is shown with a 天 suffix, so "90" becomes "90天".
        assertEquals("90天", text(offers.getChildAt(1).findViewById(R.id.tv_time)));
        // The offer query goes out as a JSON body holding the signed-in user's id and type "5".
        JsonObject asked = JsonParser.parseString(backend.last("payRelevant/querySkuList").body).getAsJsonObject();
        assertEquals("u1001", asked.get("userId").getAsString());
        assertEquals("5", asked.get("type").getAsString());

        // Selecting row 1 picks S2, so the order must carry skuId "S2".
        tap(offers.getChildAt(1));
        pay(vip);
        // resultStatus is left as it is here, and with it the billing call ends in the 支付失败 toast.
        TestSupport.idleUntil("the billing answer", () -> ShadowToast.showedToast("支付失败"));
        JsonObject order = JsonParser.parseString(backend.last("payRelevant/addOrderInfo").body).getAsJsonObject();
        assertEquals("S2", order.get("skuId").getAsString());
        // payType is "1" when the WeChat row was never tapped; the WeChat test expects "2"
        // instead.
        assertEquals("1", order.get("payType").getAsString());
        assertEquals("1", order.get("userType").getAsString());
        assertEquals("u1001", order.get("userId").getAsString());
        // A failed payment leaves the screen open for another try.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void aPaidAlipayResultClosesTheScreenAndRefreshesHome() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("payRelevant/querySkuList", OFFERS);
        backend.answer("payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":\"app_id=1&biz_content=S1\"}");
        TestSupport.signIn("TL");
        OpenMemberShipActivity vip = open();
        RecyclerView offers = vip.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("the offers", () -> offers.getChildCount() == 2);
        tap(offers.getChildAt(0));
        // Only this test switches the billing result to "9000". The finally block puts "6001" back
        // even if the wait fails, so later tests in the same JVM see it again.
        PayTask.resultStatus = "9000";
        try {
            pay(vip);
            // A paid result finishes the activity, so the wait ends on isFinishing.
            TestSupport.idleUntil("the billing answer", vip::isFinishing);
        } finally {
            PayTask.resultStatus = "6001";
        }
        assertTrue(ShadowToast.showedToast("支付成功"));
        // Signed in as TL, the same kind of order carries userType "2" instead of "1".
        assertEquals("2", JsonParser.parseString(backend.last("payRelevant/addOrderInfo").body).getAsJsonObject().get("userType").getAsString());
        // The paid result also sends the ref_home broadcast.
        assertTrue(broadcast("ref_home"));
    }

    @Test
    public void weChatPayOrdersWithPayType2ButCannotPayWithoutTheWeChatApp() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("payRelevant/querySkuList", OFFERS);
        // A WeChat order is answered with an object of payment fields rather than a string.
        backend.answer("payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\",\"orderNumber\":\"O1\"}}");
        TestSupport.signIn("TSR");
        OpenMemberShipActivity vip = open();
        RecyclerView offers = vip.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("the offers", () -> offers.getChildCount() == 2);
        // Tapping the WeChat row before the offer switches the order's payType to "2".
        tap(vip.findViewById(R.id.pay_wechat_linear));
        tap(offers.getChildAt(0));
        pay(vip);
        TestSupport.idleUntil("the billing answer", () -> ShadowToast.showedToast("支付失败"));
        JsonObject order = JsonParser.parseString(backend.last("payRelevant/addOrderInfo").body).getAsJsonObject();
        assertEquals("2", order.get("payType").getAsString());
        assertEquals("S1", order.get("skuId").getAsString());
        // The payment stops before any notifyForWx call reaches the backend.
        assertTrue(backend.calls("pay/notifyForWx").isEmpty());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void theFreeTrialIsOrderedAndGranted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("payRelevant/querySkuList", OFFERS);
        // The trial order is answered with an empty response string, and the trial is still
        // granted.
        backend.answer("payRelevant/addOrderInfo", "{\"code\":\"0\",\"response\":\"\"}");
        // The NOR role still produces userType "1" on the order, as the assertion below shows.
        TestSupport.signIn("NOR");
        OpenMemberShipActivity vip = open();
        // Tapping the trial row marks it, which makes iv_jiaobiao visible.
        tap(vip.findViewById(R.id.rl_shiyong));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_jiaobiao).getVisibility());
        pay(vip);
        TestSupport.idleUntil("the trial granted", vip::isFinishing);
        assertTrue(ShadowToast.showedToast("支付成功"));
        JsonObject order = JsonParser.parseString(backend.last("payRelevant/addOrderInfo").body).getAsJsonObject();
        assertEquals("1", order.get("userType").getAsString());
        assertEquals("1", order.get("payType").getAsString());
        // A trial order names no offer, so skuId is absent from the body rather than empty.
        assertFalse(order.has("skuId"));
        assertTrue(broadcast("ref_home"));
    }

    @Test
    public void nothingIsOrderedWithoutAChoiceAndARefusedOrderIsNotPaid() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("payRelevant/querySkuList", OFFERS);
        backend.answer("payRelevant/addOrderInfo", "{\"code\":\"1\",\"errorMessage\":\"该套餐已下架\"}");
        TestSupport.signIn("TSR");
        OpenMemberShipActivity vip = open();
        RecyclerView offers = vip.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("the offers", () -> offers.getChildCount() == 2);
        // nothing chosen; then the trial chosen and unchosen again
        pay(vip);
        tap(vip.findViewById(R.id.rl_shiyong));
        tap(vip.findViewById(R.id.rl_shiyong));
        // A second tap toggles the trial off again and hides the mark.
        assertEquals(View.GONE, vip.findViewById(R.id.iv_jiaobiao).getVisibility());
        pay(vip);
        // A short idle gives any asynchronous order request time to arrive before asserting that
        // none was made.
        TestSupport.idleFor(300);
        assertTrue(backend.calls("payRelevant/addOrderInfo").isEmpty());

        // Choosing S1 makes an order possible, and the backend refuses it with code "1".
        tap(offers.getChildAt(0));
        pay(vip);
        // The refusal's errorMessage is shown as the toast text.
        TestSupport.idleUntil("the refusal", () -> ShadowToast.showedToast("该套餐已下架"));
        TestSupport.idleFor(300);
        // A refused order never reaches billing, so neither payment toast appears.
        assertFalse(ShadowToast.showedToast("支付失败") || ShadowToast.showedToast("支付成功"));
        assertFalse(vip.isFinishing());

        // The terms link opens HtmlActivity with the title 购买协议.
        tap(vip.findViewById(R.id.tv_xieyi));
        Intent terms = shadowOf(vip).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("购买协议", terms.getStringExtra("title"));
    }

    private static OpenMemberShipActivity open() {
        // Built from an explicit intent because no other screen starts it here; setup() takes it
        // through create, start and resume.
        return Robolectric.buildActivity(OpenMemberShipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenMemberShipActivity.class)).setup().get();
    }

    /** The pay button, tapped a second after any earlier tap (it lets through one tap a second). */
    private static void pay(Activity vip) {
        try {
            // lastClickTime is a static field, hence setLong(null, 0). With 0 stored, the previous
            // tap looks long past, so the next tap gets through.
            java.lang.reflect.Field last = Util.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A renamed or inaccessible field fails the test at once, instead of letting the tap
            // run into the throttle.
            throw new IllegalStateException(e);
        }
        tap(vip.findViewById(R.id.pay_pay));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
