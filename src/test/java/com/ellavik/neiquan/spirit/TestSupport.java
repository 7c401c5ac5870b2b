package com.ellavik.neiquan.spirit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once and idles the main looper while the app's requests come back. */
public final class TestSupport {
    private static BackendStandIn backend;

    private TestSupport() {
    }

    /** The backend stand-in, started on first use; its answers and kept requests are cleared. */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            backend = BackendStandIn.start();
        }
        backend.reset();
        clicksEnabled();
        freshRequestQueue();
        return backend;
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds (slow machines). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Runs the main looper for the given time, so that answers in flight arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the welcome screen leaves behind: the consent given (so a later launch goes straight on)
     * and the start flag set, so that screens started directly don't send the user back to it.
     */
    public static void appStarted() {
        MyApplication.applicationContext.getSharedPreferences("isOpen", 0).edit().putString("isOpen", "true").commit();
        MyApplication.flag = 1;
    }

    /** The values a password sign-in stores (LoginActivity), for a user of the given identity. */
    public static void signIn(String identity) {
        appStarted();
        MyApplication.spUtil.put("token", "tok-1");
        MyApplication.spUtil.put("account", "u1001");
        MyApplication.spUtil.put("userState", "1");
        MyApplication.spUtil.put("headimg", "");
        MyApplication.spUtil.put("limit_time", "2099-12-31");
        MyApplication.spUtil.put("phone", "13800000000");
        MyApplication.spUtil.put("nickname", "小李");
        MyApplication.spUtil.put("companyType", "ORG1");
        MyApplication.spUtil.put("corporateName", "示例保险");
        MyApplication.spUtil.put("studyTime", "12");
        MyApplication.spUtil.put("identity", identity);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * ButterKnife's click listeners let one click through per main-looper turn by a static flag
     * that the next turn sets again. A test that ends (or fails) right after a click leaves it off,
     * and every later click in the run is dropped. Util's fast-click guard likewise keeps the
     * wall-clock time of the last tap of an earlier test. Call before a test's first click.
     */
    public static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = com.ellavik.neiquan.spirit.util.Util.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object queueMadeFor;

    /**
     * Volley holds a request back while one to the same URL is in flight, until that one's answer
     * is handed over on the main looper. A test that ends first leaves the URL held for the rest
     * of the run, so each test (each new application) starts with a fresh request queue.
     */
    public static void freshRequestQueue() {
        if (queueMadeFor == MyApplication.applicationContext) {
            return;
        }
        queueMadeFor = MyApplication.applicationContext;
        try {
            java.lang.reflect.Field queue = MyApplication.class.getDeclaredField("queue");
            queue.setAccessible(true);
            if (queue.get(null) != null) {
                ((com.android.volley.RequestQueue) queue.get(null)).stop();
            }
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
