/*
 * Drives the main screen under Robolectric. Every test first calls TestSupport.backend(), then
 * seeds backend answers and shared-preference values, and only then builds MainActivity (or
 * WelcomeActivity, followed by a MainActivity built from the intent it starts). The tests tap
 * tabs, send a broadcast or press back. They check the one visible fragment, the activities
 * started, the request bodies BackendStandIn recorded and the preference values left behind. The
 * shown helper finds the single visible fragment. The refTask helper sends "ref_Task" and advances
 * the main looper a little over two seconds.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MyServerSearchActivity;
import com.ellavik.neiquan.spirit.activity.WelcomeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.ClassFrigment;
import com.ellavik.neiquan.spirit.fragment.MainFragment;
import com.ellavik.neiquan.spirit.fragment.MessageManinFragment;
import com.ellavik.neiquan.spirit.fragment.MineFragment;
import com.ellavik.neiquan.spirit.fragment.TasksFrigment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen: its five tabs, the AI button, the collection tab rule and the study-record uploads. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppJob {


    /**
     * Taps each bottom tab in turn and checks which fragment class is the one visible. The
     * identity is put as "NOR" before the activity is built, and with it the collection tab is
     * expected to be on screen after returning to Home.
     */
    @Test
    public void eachTabShowsItsFragmentAndTheAiButtonOpensTheAssistant() {
        TestSupport.backend();
        TestSupport.appStarted();
        MyApplication.spUtil.put("identity", "NOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainFragment.class, shown(main).getClass());

        tap(main, R.id.main_tab_audimax);
        assertEquals(ClassFrigment.class, shown(main).getClass());
        tap(main, R.id.main_tab_collection);
        assertEquals(MessageManinFragment.class, shown(main).getClass());
        tap(main, R.id.main_tab_help);
        assertEquals(TasksFrigment.class, shown(main).getClass());
        tap(main, R.id.main_tab_mine);
        assertEquals(MineFragment.class, shown(main).getClass());
        // Once Mine is the selected tab, its own tab view is left non-clickable.
        assertFalse(main.findViewById(R.id.main_tab_mine).isClickable());
        tap(main, R.id.main_tab_home);
        assertEquals(MainFragment.class, shown(main).getClass());
        // isShown is true only when the view and every ancestor are visible, so this checks the
        // collection tab really appears for the "NOR" identity.
        assertTrue(main.findViewById(R.id.rl_tab_collectio).isShown());

        // The AI button starts another activity instead of swapping fragments, so the check reads
        // the next started intent rather than shown().
        tap(main, R.id.main_tab_ai);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyServerSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Runs the welcome screen for a signed-in "TSR" user while the server answers isShowBigLecture
     * with "0". It then builds MainActivity from the very intent the welcome screen started and
     * expects the collection tab to be GONE.
     */
    @Test
    public void signedInUserLosesTheCollectionTabWhenTheBigLectureIsOff() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/team_login/isShowBigLecture", "{\"code\":\"0\",\"response\":{\"isShowBigLecture\":\"0\"}}");
        TestSupport.signIn("TSR");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A one-element array lets the lambda below store the intent, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept the moment it
        // is non-null rather than being fetched again after the wait.
        TestSupport.idleUntil("the welcome delay", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        // The switch request is sent as a JSON body. This parses it to check which user and
        // organisation the flag was asked for.
        JsonObject sent = JsonParser.parseString(backend.last("jt/team_login/isShowBigLecture").body).getAsJsonObject();
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.rl_tab_collectio).getVisibility());
    }

    /**
     * Two cases keep the collection tab. The first is a "TL" user with isShowBigLecture "1"; the
     * second is the flag "0" with the identity switched to "NOR". Each case builds a new
     * MainActivity, because the preferences are put before setup.
     */
    @Test
    public void collectionTabStaysForAGuestOrWhenTheBigLectureIsOn() {
        TestSupport.backend();
        TestSupport.signIn("TL");
        MyApplication.spUtil.put("isShowBigLecture", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_tab_collectio).getVisibility());

        MyApplication.spUtil.put("isShowBigLecture", "0");
        MyApplication.spUtil.put("identity", "NOR");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_tab_collectio).getVisibility());
    }

    /**
     * Seeds both pending study stores and fires ref_Task. buriedpointinfo gets a window opened 30
     * seconds ago, and studydata gets two meal entries. The test then waits until both upload
     * paths have been called before reading their bodies.
     */
    @Test
    public void aFinishedTaskStepUploadsTheCollectedStudyRecords() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("deed/recordStudyClass.do", "{\"code\":\"0\",\"response\":\"\"}");
        backend.answer("track/recordUnitStudyTime.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        // Thirty seconds back puts this window past the point where the next test, at ten seconds,
        // sees nothing sent.
        long windowStart = System.currentTimeMillis() - 30_000;
        MyApplication.spUtil.put("buriedpointinfo", "{\"startTime\":\"" + windowStart + "\",\"studyJson\":[{\"classId\":\"c7\",\"userId\":\"u1001\",\"useTime\":\"42000\"}]}");
        // The c8 entry carries only classId, mealId and useTime. Only the c7 entry is expected in
        // the unit upload, and only c8 is expected to remain in studydata afterwards.
        MyApplication.spUtil.put("studydata", "{\"mealStudyJson\":[{\"classId\":\"c7\",\"mealId\":\"m3\",\"passId\":\"p2\",\"activeId\":\"a1\",\"unitId\":\"n5\",\"useTime\":\"61000\"},"
                + "{\"classId\":\"c8\",\"mealId\":\"m3\",\"useTime\":\"5000\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        refTask(main);
        TestSupport.idleUntil("both uploads", () -> backend.last("recordStudyClass.do") != null && backend.last("recordUnitStudyTime.do") != null);

        JsonObject study = JsonParser.parseString(backend.last("recordStudyClass.do").body).getAsJsonObject();
        assertEquals("c7", study.getAsJsonArray("studyJson").get(0).getAsJsonObject().get("classId").getAsString());
        // No login records were seeded, so loginJson goes out as an empty array rather than being
        // left out.
        assertEquals(0, study.getAsJsonArray("loginJson").size());
        JsonObject unit = JsonParser.parseString(backend.last("recordUnitStudyTime.do").body).getAsJsonObject();
        assertEquals("u1001", unit.get("userId").getAsString());
        assertEquals("c7", unit.get("classId").getAsString());
        assertEquals("61000", unit.get("useTime").getAsString());
        assertEquals("m3", unit.get("mealId").getAsString());
        assertEquals("p2", unit.get("passId").getAsString());
        assertEquals("a1", unit.get("activeId").getAsString());
        assertEquals("n5", unit.get("unitId").getAsString());
        // goIntoType is not in the seeded data, so the value "1" is added by the code that builds
        // the upload.
        assertEquals("1", unit.get("goIntoType").getAsString());

        // isStart turning false is taken as the sign that both answers were handled. A further 300
        // ms of idling follows before the preferences are read.
        TestSupport.idleUntil("the answers applied", () -> !MyApplication.getIntance().isStart);
        TestSupport.idleFor(300);
        // The uploaded c7 record is cleared from both stores, while the c8 record, which was not
        // sent in the unit upload, is kept.
        assertFalse(MyApplication.spUtil.get("buriedpointinfo").contains("c7"));
        assertTrue(MyApplication.spUtil.get("studydata").contains("c8"));
        assertFalse(MyApplication.spUtil.get("studydata").contains("c7"));
        assertTrue(MyApplication.getIntance().isStartStudy);
    }

    /**
     * A window only ten seconds old sends nothing and leaves isStart false. A window with no
     * startTime also sends nothing, but has the current time written into it so that its age can
     * be measured on a later ref_Task.
     */
    @Test
    public void aWindowUnderTwentySecondsWaitsAndAnUnstampedOneIsStamped() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        long windowStart = System.currentTimeMillis() - 10_000;
        MyApplication.spUtil.put("buriedpointinfo", "{\"startTime\":\"" + windowStart + "\",\"studyJson\":[{\"classId\":\"c7\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        refTask(main);
        assertEquals(0, backend.calls("recordStudyClass.do").size());
        assertFalse(MyApplication.getIntance().isStart);

        MyApplication.spUtil.put("buriedpointinfo", "{\"studyJson\":[{\"classId\":\"c7\"}]}");
        refTask(main);
        assertEquals(0, backend.calls("recordStudyClass.do").size());
        String stamped = JsonParser.parseString(MyApplication.spUtil.get("buriedpointinfo")).getAsJsonObject().get("startTime").getAsString();
        // The ten-second tolerance absorbs the 2.4 seconds of looper time refTask adds between
        // stamping and this check.
        assertTrue(Math.abs(Long.parseLong(stamped) - System.currentTimeMillis()) < 10_000);
    }

    /**
     * The first back press only shows the toast and keeps the activity. The same KeyEvent sent
     * again at once, well within two seconds, finishes it.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        TestSupport.backend();
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /**
     * Sends the broadcast the main screen reacts to, then advances the main looper 2.1 seconds. A
     * further 300 ms through TestSupport.idleFor follows so that replies to any requests can be
     * applied.
     */
    private static void refTask(MainActivity main) {
        main.sendBroadcast(new Intent("ref_Task"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestSupport.idleFor(300);
    }

    /**
     * Returns the one visible fragment, or null when none is visible. It fails as soon as a second
     * visible fragment turns up.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one tab shown at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }
}
