/*
 * Drives the welcome screen under Robolectric through three launch cases. On a first launch it
 * shows a consent dialog: agreeing starts the sign-in screen and refusing finishes the activity.
 * On a later launch, after TestSupport.appStarted, it waits out a delay and starts the main
 * screen. Each test builds the activity with setup(), which runs it through to resumed, then reads
 * the started intent from its shadow. The last two tests also use TestSupport's backend and idle
 * helpers so that posted work can run.
 */
package com.ellavik.neiquan.spirit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.WelcomeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: consent on the first launch, then on to sign-in or, later, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppJob {

    @Test
    public void firstLaunchAsksConsentAndAgreeingGoesToSignIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // getLatestDialog gives the most recently shown dialog, so this relies on the consent
        // dialog being the one shown during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Clicking charge must start the sign-in screen and also finish the welcome screen.
        consent.findViewById(R.id.charge).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(welcome.isFinishing());
        // null means no activity was started at all; getNextStartedActivity removes what it
        // returns, so each started intent can be read only once.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesOnToTheHomeTabAsAGuest() {
        BackendStandIn backend = TestSupport.backend();
        // This hot-content answer is what later fills the first question on the home tab.
        backend.answer("jt/es/queryHotContent", "{\"code\":\"0\",\"response\":[{\"content\":\"客户总说没时间\"}]}");
        TestSupport.appStarted();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, since lambdas only capture
        // effectively final locals; the poll consumes the intent, so it has to be kept here.
        TestSupport.idleUntil("the welcome delay", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Entering without signing in stores the identity NOR.
        assertEquals("NOR", MyApplication.spUtil.get("identity"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TextView question = main.findViewById(R.id.tv_question1);
        TestSupport.idleUntil("the hot questions", () -> question.isShown());
        assertEquals("客户总说没时间", question.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll2).getVisibility());
    }

    @Test
    public void aSplashLeftAndReturnedToDuringItsDelayOpensTheMainScreenOnce() {
        TestSupport.backend();
        TestSupport.appStarted();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The splash is stopped for 500 ms of its delay, then resumed and idled for 2500 ms; the
        // first read must find the main screen and the second must find nothing, so exactly one
        // start happened across the stop and resume.
        welcome.pause().stop();
        TestSupport.idleFor(500);
        welcome.restart().start().resume();
        TestSupport.idleFor(2500);

        assertEquals(MainActivity.class.getName(), shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(welcome.get()).getNextStartedActivity());
    }
}
