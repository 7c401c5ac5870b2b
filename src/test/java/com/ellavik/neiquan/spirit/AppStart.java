/*
 * Walks the app through two launches of WelcomeActivity in one Robolectric application with native
 * graphics: the first accepts the consent dialog, the second waits for the next screen to start on
 * its own. Each next screen is taken from the Intent the previous activity started and built by
 * open, so only screens the app itself asked for are created. Every screen goes through show,
 * which idles the looper briefly, prints the visible texts collected by describe and draws the
 * decor view into a PNG. The backend object is shared by both launches, and its recorded calls
 * tell when the Home tab has loaded.
 */
package com.ellavik.neiquan.spirit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.activity.WelcomeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The program's start under Robolectric (not part of the test run; see README): MyApplication, then
 * the launcher WelcomeActivity with the backend stand-in serving stubs/server/answers/start.json. It
 * follows the app's own way: the first launch shows the consent dialog, agreeing goes to sign-in; a
 * later launch goes on after the delay to MainActivity as a guest. It prints what each screen shows
 * and saves a PNG of each under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The second launch depends on what the first left behind, the consent accepted on the dialog,
     * to skip the dialog and go on by itself.
     */
    @Test
    public void start() throws IOException {
        BackendStandIn backend = TestSupport.backend();
        // Answers are loaded before any screen starts, so the first requests already find them.
        backend.answersFrom(Paths.get("stubs/server/answers/start.json"));

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show("1-welcome", welcome.getWindow().getDecorView());
        // The most recently created dialog, which here is the consent dialog the welcome screen
        // shows on this first launch.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("2-consent", consent.getWindow().getDecorView());
        // The started activity is only recorded by the shadow, not created, so open builds it from
        // that intent.
        consent.findViewById(R.id.charge).performClick();
        Activity signIn = open(shadowOf(welcome).getNextStartedActivity());
        show("3-" + signIn.getClass().getSimpleName(), signIn.getWindow().getDecorView());

        Activity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand back the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the condition keeps it at the
        // moment it first turns non-null; asking again would give null.
        TestSupport.idleUntil("the welcome delay", () -> (next[0] = shadowOf(later).getNextStartedActivity()) != null);
        Activity main = open(next[0]);
        // Two recorded calls are taken as the sign that the Home tab's requests went out; the
        // extra half second of looper time lets their answers be drawn.
        TestSupport.idleUntil("the Home tab's answers", () -> backend.calls().size() >= 2);
        TestSupport.idleFor(500);
        show("4-" + main.getClass().getSimpleName(), main.getWindow().getDecorView());
        // Lists the requests from both launches, since backend() was called only once and nothing
        // reset them in between.
        System.out.println("requests sent: " + backend.calls());
    }

    /**
     * Builds the activity named by the intent's component and passes the intent along so its
     * extras reach onCreate; setup runs create through resume and makes the window visible.
     */
    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The looper runs first so posted layout and text changes land before printing and drawing. A
     * view not yet laid out has width or height 0, which Bitmap.createBitmap rejects, so each side
     * is raised to at least 1, giving a 1×1 white image.
     */
    private static void show(String name, View root) throws IOException {
        TestSupport.idleFor(100);
        StringBuilder out = new StringBuilder("== " + name + "\n");
        describe(root, out);
        System.out.print(out);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A fresh ARGB_8888 bitmap is transparent; the white fill keeps areas the views leave
        // empty white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target/start/" + name + ".png");
        // Creates target/start on first use; when it already exists mkdirs just returns false,
        // which is ignored.
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   saved " + file);
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE is skipped along with its whole
     * subtree, so texts inside GONE or INVISIBLE containers are left out.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            // Only an empty EditText falls back to its hint, bracketed: an empty field with hint
            // Phone prints [Phone], while an empty plain TextView prints nothing.
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                // Newlines become spaces so each text takes exactly one output line.
                out.append("   ").append(shown.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
