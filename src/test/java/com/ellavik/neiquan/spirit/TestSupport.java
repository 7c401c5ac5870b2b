package com.ellavik.neiquan.spirit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Starts the backend stand-in once and idles the main looper while the app's requests come back;
 * with the small taps and reads the job tests share.
 */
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

    /** Runs the main looper until the app's request queue has handed over every answer. */
    public static void answersDelivered() {
        try {
            java.lang.reflect.Field queue = MyApplication.class.getDeclaredField("queue");
            queue.setAccessible(true);
            Object current = queue.get(null);
            if (current == null) {
                return;
            }
            java.lang.reflect.Field inFlight = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            inFlight.setAccessible(true);
            java.util.Set<?> requests = (java.util.Set<?>) inFlight.get(current);
            idleUntil("the answers in flight", () -> {
                synchronized (requests) {
                    return requests.isEmpty();
                }
            });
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

    /** A tap as a user makes it: the click, then the main looper runs what it posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the screen's view with this id. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The main screen, on the tab of this id once it shows. */
    public static MainActivity mainScreen(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        settle();
        return main;
    }

    /** Lets the frames run (the fake clock moves on), so views laid out anew show their rows. */
    public static void settle() {
        idleFor(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The texts the user sees under the view. */
    public static List<String> texts(View view) {
        settle();
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown text view under the root whose text is exactly this, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A successful answer ("code" "0") with the given response. */
    public static String ok(String response) {
        return "{\"code\":\"0\",\"response\":" + response + "}";
    }

    /** The JSON body of a request the app sent. */
    public static JsonObject body(BackendStandIn.Call call) {
        return JsonParser.parseString(call.body).getAsJsonObject();
    }

    /** Whether the app sent a broadcast with this action. */
    public static boolean broadcast(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** Forgets the screens started so far (the main screen asks about battery use once it shows). */
    public static void drain(Activity host) {
        while (shadowOf(host).getNextStartedActivity() != null) {
            // next
        }
    }

    /** The screen of this class that the host started, passing over the others started after it. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** The screen's fragment of this class, or the one inside one of its fragments. */
    public static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        for (Fragment shown : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
            for (Fragment inner : shown.getChildFragmentManager().getFragments()) {
                if (type.isInstance(inner)) {
                    return type.cast(inner);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A small picture file, as one taken by the camera or kept in the album. */
    public static String pictureFile(String name) throws IOException {
        File file = new File(Files.createTempDirectory("pictures").toFile(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }
}
