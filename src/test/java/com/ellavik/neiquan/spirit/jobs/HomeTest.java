/*
 * Drives the signed-in MainActivity under Robolectric against BackendStandIn answers for the
 * hot-question and lecture endpoints. It checks both the request bodies the home screen sends and
 * the screens its taps start. Each test sets the answers and signs in with a role before building
 * the activity, because setup() already issues the requests. It then waits with
 * TestSupport.idleUntil on both the visible result and the recorded call before asserting. Taps
 * are checked through the shadow activity's queue of started intents, read in the same order as
 * the taps.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.ClassActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MyServerSearchActivity;
import com.ellavik.neiquan.spirit.activity.NewCustomerActivity;
import com.ellavik.neiquan.spirit.activity.TSRCheckingActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.TasksFrigment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The Home tab of a signed-in sales rep: hot questions and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppJob {


    /**
     * Three hot questions in a successful answer (code "0"); the first test expects the second
     * entry in tv_question2, so rows follow list order.
     */
    private static final String HOT = "{\"code\":\"0\",\"response\":[{\"content\":\"客户说太贵了\"},{\"content\":\"客户不接电话\"},{\"content\":\"客户要和家人商量\"}]}";

    @Test
    public void aHotQuestionOpensTheAssistantWithThatQuestion() {
        BackendStandIn backend = TestSupport.backend();
        // Both home requests are answered before the activity is built, since setup() sends them;
        // the lecture answer carries an empty mealList.
        backend.answer("jt/es/queryHotContent", HOT);
        backend.answer("jt/bigLecture/index", "{\"code\":\"0\",\"response\":{\"mealList\":[]}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView second = main.findViewById(R.id.tv_question2);
        // Asserting right after setup would race the asynchronous answers, so this waits for ll3
        // to show and for the lecture call to be recorded.
        TestSupport.idleUntil("the hot questions", () -> main.findViewById(R.id.ll3).isShown() && backend.last("jt/bigLecture/index") != null);
        assertEquals("客户不接电话", second.getText().toString());
        JsonObject hot = JsonParser.parseString(backend.last("jt/es/queryHotContent").body).getAsJsonObject();
        // The query is tied to the signed-in TSR: its body must carry user id u1001 and org code
        // ORG1.
        assertEquals("u1001", hot.get("userId").getAsString());
        assertEquals("ORG1", hot.get("orgCode").getAsString());
        JsonObject lecture = JsonParser.parseString(backend.last("jt/bigLecture/index").body).getAsJsonObject();
        // A TSR asks for lectures as userType "1"; the team-leader test below expects "2" for the
        // same request.
        assertEquals("1", lecture.get("userType").getAsString());

        tap(second);
        // The tap is read from the shadow's queue of started intents instead of a real launch.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyServerSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("客户不接电话", next.getStringExtra("content"));
        // Building the assistant from the captured intent checks that it copies the content extra
        // into its chat input.
        MyServerSearchActivity assistant = Robolectric.buildActivity(MyServerSearchActivity.class, next).setup().get();
        assertEquals("客户不接电话", ((EditText) assistant.findViewById(R.id.chat_message_input)).getText().toString());
    }

    @Test
    public void theShortcutsOpenTheirScreens() {
        // No endpoint answers are set, because this test checks only which screens the taps start.
        TestSupport.backend();
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One ShadowActivity is kept so that each read of the next started intent takes the one
        // from the tap just before it.
        ShadowActivity shadow = shadowOf(main);

        tap(main.findViewById(R.id.tv_server_all));
        assertEquals(ClassActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.rl_linggan));
        // The new-customer shortcut starts its screen for a result, so its intent is taken from
        // the for-result queue, not from getNextStartedActivity.
        ShadowActivity.IntentForResult customer = shadow.getNextStartedActivityForResult();
        assertEquals(NewCustomerActivity.class.getName(), customer.intent.getComponent().getClassName());
        assertEquals("home", customer.intent.getStringExtra("type"));
        // From home, the time extra is an empty string and no info object is passed.
        assertEquals("", customer.intent.getStringExtra("time"));
        assertNull(customer.intent.getSerializableExtra("info"));

        tap(main.findViewById(R.id.rl_zhichi));
        ShadowActivity.IntentForResult review = shadow.getNextStartedActivityForResult();
        assertEquals(TSRCheckingActivity.class.getName(), review.intent.getComponent().getClassName());
        // The expected date is today's device date as yyyy-MM-dd, computed when the assertion
        // runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), review.intent.getStringExtra("time"));

        tap(main.findViewById(R.id.ll_search));
        Intent assistant = shadow.getNextStartedActivity();
        assertEquals(MyServerSearchActivity.class.getName(), assistant.getComponent().getClassName());
        // The search bar opens the assistant with no content extra, unlike a hot question.
        assertNull(assistant.getStringExtra("content"));

        // the tile is labelled as the tab it opens
        assertEquals(text(main, R.id.main_tab_help), text(main, R.id.rl_hudong));
        tap(main.findViewById(R.id.rl_hudong));
        // rl_hudong switches tabs instead of starting an activity, so the loop keeps the last
        // visible fragment. If none is visible, tasks stays null and the check at the end throws.
        Fragment tasks = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                tasks = f;
            }
        }
        assertEquals(TasksFrigment.class, tasks.getClass());
    }

    @Test
    public void aTeamLeaderAsksAsUserType2AndAFailedHotListHidesAllRows() {
        BackendStandIn backend = TestSupport.backend();
        // A code other than "0" with an errorMessage is a failed answer, and the screen is
        // expected to show the message as a toast.
        backend.answer("jt/es/queryHotContent", "{\"code\":\"1\",\"errorMessage\":\"服务繁忙\"}");
        backend.answer("jt/bigLecture/index", "{\"code\":\"0\",\"response\":{}}");
        // Signing in as TL is what changes the userType sent to the lecture endpoint.
        TestSupport.signIn("TL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast and the lecture call are awaited together because the two requests can finish
        // in either order.
        TestSupport.idleUntil("the error shown", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()) && backend.last("jt/bigLecture/index") != null);

        JsonObject lecture = JsonParser.parseString(backend.last("jt/bigLecture/index").body).getAsJsonObject();
        assertEquals("2", lecture.get("userType").getAsString());
        // After the failed hot list, all three rows ll1 to ll3 must be GONE rather than shown
        // empty.
        assertEquals(View.GONE, main.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll3).getVisibility());
    }
}
