/*
 * Robolectric tests that drive the course screens against canned backend replies, checking both
 * what is shown and the JSON bodies sent to each endpoint. Each test registers answers on the
 * backend returned by TestSupport.backend(), signs in (or starts as a guest), builds an activity
 * and waits for rows to appear before tapping them. Taps are checked through the next started
 * Intent, the latest dialog or the latest toast. The shared INDEX and MEAL replies and the
 * mealIntent() helper feed several tests, and swipe() drives paging.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.ClassActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MealDetailsActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Courses tab and the knowledge base: labels, the courses of a label, hot courses, opening a course. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends AppJob {

    /**
     * One hot course, one package and two labels. The second label's dataId is the one the finance
     * test expects to be routed to the hiFinance course list rather than queryClassList.
     */
    private static final String INDEX = "{\"code\":\"0\",\"response\":{"
            + "\"hotClassList\":[{\"title\":\"热门开场白\",\"dataId\":\"C9\",\"type\":\"6\",\"num\":\"30\"}],"
            + "\"mealList\":[{\"name\":\"新人套餐\",\"mealId\":\"M1\",\"mealNum\":\"12\"}],"
            + "\"labelList\":[{\"title\":\"异议处理\",\"dataId\":\"L1\"},{\"title\":\"嗨理财\",\"dataId\":\"8aad66a78239a1720182491704de096f\"}]}}";

    @Test
    public void coursesTabShowsHotCoursesThenTheCoursesOfTheChosenLabel() throws Exception {
        // Answers are registered before the activity is built, because the tab loads index as soon
        // as it is shown.
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/index", INDEX);
        backend.answer("jt/bigLecture/queryClassList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"title\":\"价格异议三步法\",\"dataId\":\"C1\",\"type\":\"3\",\"num\":\"8\"}]}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Opening the tab is what triggers the index request, so the idle wait below polls for a
        // label row rather than asserting right away.
        main.findViewById(R.id.main_tab_audimax).performClick();
        RecyclerView left = main.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = main.findViewById(R.id.recyclerViewRight);
        TestSupport.idleUntil("the labels", () -> row(left, "嗨理财") != null);
        // The request body is parsed as JSON, and its userType, userId and orgCode must match what
        // a TSR sign-in leads the screen to send.
        JSONObject index = new JSONObject(backend.last("jt/bigLecture/index").body);
        assertEquals("1", index.getString("userType"));
        assertEquals("u1001", index.getString("userId"));
        assertEquals("ORG1", index.getString("orgCode"));
        // The left list puts a "热门课程" row ahead of the labels from the reply, and the right list
        // starts on the hot courses.
        assertNotNull(row(left, "热门课程"));
        assertNotNull(row(right, "热门开场白"));

        row(left, "异议处理").performClick();
        TestSupport.idleUntil("the label's courses", () -> row(right, "价格异议三步法") != null);
        // Choosing a label requests page 1 and sends the organisation code under the key
        // "company", not "orgCode" as the index request does.
        JSONObject list = new JSONObject(backend.last("jt/bigLecture/queryClassList").body);
        assertEquals("L1", list.getString("labelId"));
        assertEquals("1", list.getString("pageNum"));
        assertEquals("ORG1", list.getString("company"));

        row(right, "价格异议三步法").performClick();
        // The course's dataId and type from the reply become the DesActivity_ extras, so C1 and 3
        // here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", next.getStringExtra("intent_to_des_dataid"));
        assertEquals("3", next.getStringExtra("des_type"));

        // The search button is found two parents above the left list, so it belongs to the
        // container around the label list. Tapping it must open SearchTypeActivity.
        TestSupport.idleFor(0);
        ((View) left.getParent().getParent()).findViewById(R.id.ll_search).performClick();
        assertEquals(SearchTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestTappingACourseIsAskedToSignIn() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/index", INDEX);
        TestSupport.appStarted();
        // This identity value, with no sign-in, is the state in which a course tap must ask for a
        // login instead of opening the course.
        MyApplication.spUtil.put("identity", "NOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_audimax).performClick();
        RecyclerView right = main.findViewById(R.id.recyclerViewRight);
        TestSupport.idleUntil("the hot courses", () -> row(right, "热门开场白") != null);
        // Drains every Intent the main screen started during setup, so the assertNull after the
        // tap only sees what the tap itself started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }

        row(right, "热门开场白").performClick();
        // The tap opens a dialog but starts nothing until it is answered. Only the positive button
        // leads on to LoginActivity.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没没有登录，是否立即登陆？", shadowOf(ask).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLabelLoadsTenCoursesAPageAndTheFinanceLabelUsesItsOwnList() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/index", INDEX);
        // hasNextPage true on the first page is what allows the swipe further down to request a
        // second page.
        backend.answer("jt/bigLecture/queryClassList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":true,"
                + "\"list\":[{\"title\":\"第一页的课\",\"dataId\":\"C1\"}]}}");
        backend.answer("jt/hiFinance/team/courseList", "{\"code\":\"0\",\"response\":{\"data\":{\"last\":true,"
                + "\"courseList\":[{\"courseName\":\"基金定投入门\",\"dataId\":\"F1\",\"courseDescription\":\"三分钟看懂\"}]}}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_audimax).performClick();
        RecyclerView left = main.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = main.findViewById(R.id.recyclerViewRight);
        TestSupport.idleUntil("the labels", () -> row(left, "异议处理") != null);
        row(left, "异议处理").performClick();
        TestSupport.idleUntil("page one", () -> row(right, "第一页的课") != null);

        // The answer is swapped before the swipe, so the load-more request gets page two, which
        // also reports that no page follows.
        backend.answer("jt/bigLecture/queryClassList", "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,"
                + "\"list\":[{\"title\":\"第二页的课\",\"dataId\":\"C2\"}]}}");
        // Dragging up from y 300 to y 50 scrolls the list toward its end, which is what starts the
        // next-page load.
        swipe(right, 100, 300, 100, 50);
        TestSupport.idleUntil("page two", () -> row(right, "第二页的课") != null);
        // Page two is appended, so the page-one row must still be there.
        assertNotNull(row(right, "第一页的课"));
        JSONObject more = new JSONObject(backend.last("jt/bigLecture/queryClassList").body);
        assertEquals("2", more.getString("pageNum"));
        assertEquals("10", more.getString("pageSize"));
        // After a reply with hasNextPage false, another swipe must not send a request, so the call
        // count stays at 2 even after 300 ms of idling.
        swipe(right, 100, 300, 100, 50);
        TestSupport.idleFor(300);
        assertEquals(2, backend.calls("jt/bigLecture/queryClassList").size());

        // The second label loads from jt/hiFinance/team/courseList, whose reply nests the list
        // under data and uses courseName and courseDescription. The last assertion checks that the
        // earlier pages are replaced, not merged.
        row(left, "嗨理财").performClick();
        TestSupport.idleUntil("the finance courses", () -> row(right, "基金定投入门") != null && row(right, "三分钟看懂") != null);
        JSONObject finance = new JSONObject(backend.last("jt/hiFinance/team/courseList").body);
        assertEquals("8aad66a78239a1720182491704de096f", finance.getString("labelId"));
        assertEquals("1", finance.getString("pageNum"));
        assertNull(row(right, "第一页的课"));
    }

    /** A finger drawn slowly across the view, so nothing flings; a finger also puts the screen in touch mode. */
    static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        // requestFocusFromTouch puts the view into touch mode before any event is sent.
        view.requestFocusFromTouch();
        long down = SystemClock.uptimeMillis();
        // All events share one down time, so they form a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 30 ms apart cover the distance in equal tenths. With the arguments used above,
        // y goes 275, 250, … down to 50, reaching it at 300 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        // The finger lifts 300 ms after the last move and at the same point, so the tracked
        // velocity is near zero and no fling follows the drag.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void knowledgeBaseFromHomeListsPackagesAndHotCourses() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/index", INDEX);
        backend.answer("jt/bigLecture/queryHotClassList", "{\"code\":\"0\",\"response\":[{\"title\":\"本周最热\",\"dataId\":\"C7\",\"type\":\"6\"}]}");
        TestSupport.signIn("TL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's "all" link opens the knowledge base as a ClassActivity, and its Intent
        // is then used to build that activity.
        main.findViewById(R.id.tv_server_all).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), next.getComponent().getClassName());

        ClassActivity base = Robolectric.buildActivity(ClassActivity.class, next).setup().get();
        assertEquals("知识库", ((TextView) base.findViewById(R.id.title_title)).getText().toString());
        RecyclerView left = base.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = base.findViewById(R.id.recyclerViewRight);
        // Here the left list opens on a "通用原理" entry, and the right list shows the packages from
        // mealList.
        TestSupport.idleUntil("the packages", () -> row(left, "通用原理") != null && row(right, "新人套餐") != null);
        // A TL sign-in makes the index request carry userType "2", where a TSR sign-in sends "1".
        assertEquals("2", new JSONObject(backend.last("jt/bigLecture/index").body).getString("userType"));
        // The count row is the reply's mealNum followed by "人在学", so "12" gives "12人在学".
        assertNotNull(row(right, "12人在学"));

        row(left, "热门课程").performClick();
        TestSupport.idleUntil("the hot courses", () -> row(right, "本周最热") != null);
        // Choosing the hot-courses entry here calls queryHotClassList, whose reply is a bare array
        // under response, and sends the userId.
        assertEquals("u1001", new JSONObject(backend.last("jt/bigLecture/queryHotClassList").body).getString("userId"));

        TestSupport.idleFor(0);
        row(left, "通用原理").performClick();
        TestSupport.idleUntil("the packages again", () -> row(right, "新人套餐") != null);
        // A package tap passes the mealId and name as the "id" and "title" extras, the same pair
        // mealIntent() builds.
        row(right, "新人套餐").performClick();
        Intent meal = shadowOf(base).getNextStartedActivity();
        assertEquals(MealDetailsActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals("M1", meal.getStringExtra("id"));
        assertEquals("新人套餐", meal.getStringExtra("title"));
    }

    @Test
    public void aPackageShowsItsCoursesAndJoinsTheStudyPlan() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/queryMealInfo", MEAL);
        backend.answer("jt/bigLecture/saveStudyPlan", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, mealIntent()).setup().get();
        RecyclerView courses = meal.findViewById(R.id.mealdetails_rv);
        // Course rows read as a number, three spaces and the title. The second classVO entry
        // therefore shows as "2   异议处理".
        TestSupport.idleUntil("the package", () -> row(courses, "2   异议处理") != null);
        assertEquals("新人套餐", ((TextView) meal.findViewById(R.id.mealdetails_title)).getText().toString());
        assertEquals("12人在学", ((TextView) meal.findViewById(R.id.tv_studynum)).getText().toString());
        // The time label joins mealUseTime and totalStudyTime as "used/total分钟", so 5 and 60 give
        // "5/60分钟".
        assertEquals("5/60分钟", ((TextView) meal.findViewById(R.id.tv_study_time)).getText().toString());
        JSONObject asked = new JSONObject(backend.last("jt/bigLecture/queryMealInfo").body);
        assertEquals("M1", asked.getString("mealId"));
        assertEquals("u1001", asked.getString("userId"));

        TextView join = meal.findViewById(R.id.mealdetails_gopay);
        join.performClick();
        // On a successful save the button turns to "已加入" and is disabled, and a success toast is
        // shown.
        TestSupport.idleUntil("the join", () -> "已加入".equals(join.getText().toString()));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isEnabled());
        // Joining saves a study plan whose targetId is the package id and whose studyPlanType is
        // "1".
        JSONObject plan = new JSONObject(backend.last("jt/bigLecture/saveStudyPlan").body);
        assertEquals("M1", plan.getString("targetId"));
        assertEquals("1", plan.getString("studyPlanType"));

        row(courses, "2   异议处理").performClick();
        Intent lesson = shadowOf(meal).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), lesson.getComponent().getClassName());
        assertEquals("C2", lesson.getStringExtra("intent_to_des_dataid"));
        // Courses opened from a package carry isStudy "true" as a string extra, along with their
        // dataId.
        assertEquals("true", lesson.getStringExtra("isStudy"));
    }

    @Test
    public void aPackageAlreadyPlannedCannotBeJoinedAndARefusedJoinChangesNothing() {
        BackendStandIn backend = TestSupport.backend();
        // Inserting isStudyPlan "1" ahead of mealName marks the package as already planned. The
        // button then shows "已加入" and is disabled as soon as the reply loads, without a tap.
        backend.answer("jt/bigLecture/queryMealInfo", MEAL.replace("\"mealName\"", "\"isStudyPlan\":\"1\",\"mealName\""));
        TestSupport.signIn("TSR");
        MealDetailsActivity planned = Robolectric.buildActivity(MealDetailsActivity.class, mealIntent()).setup().get();
        TextView joined = planned.findViewById(R.id.mealdetails_gopay);
        TestSupport.idleUntil("the package", () -> "已加入".equals(joined.getText().toString()));
        assertFalse(joined.isEnabled());

        backend.answer("jt/bigLecture/queryMealInfo", MEAL);
        // A reply with code "1" is a refusal. Its errorMessage is shown as a toast, and the button
        // keeps the "加入" text and stays enabled.
        backend.answer("jt/bigLecture/saveStudyPlan", "{\"code\":\"1\",\"errorMessage\":\"套餐已下架\"}");
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, mealIntent()).setup().get();
        TextView join = meal.findViewById(R.id.mealdetails_gopay);
        // The wait is for the title to load, so that the tap below reaches a filled-in screen.
        TestSupport.idleUntil("the package", () -> "新人套餐".equals(((TextView) meal.findViewById(R.id.mealdetails_title)).getText().toString()));
        join.performClick();
        TestSupport.idleUntil("the refusal", () -> "套餐已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入", join.getText().toString());
        assertTrue(join.isEnabled());
    }

    /**
     * The package reply contains a study count, used and total minutes, a description and two
     * courses, C1 of type 6 and C2 of type 3.
     */
    static final String MEAL = "{\"code\":\"0\",\"response\":{\"mealName\":\"新人套餐\",\"mealStudyNum\":\"12\",\"mealUseTime\":\"5\","
            + "\"totalStudyTime\":\"60\",\"content\":\"七天入门\",\"classVO\":[{\"title\":\"开场白\",\"dataId\":\"C1\",\"type\":\"6\"},"
            + "{\"title\":\"异议处理\",\"dataId\":\"C2\",\"type\":\"3\"}]}}";

    /** The intent the package row of the course list gives (ClassRightAdapter through MealDetailsActivity.startIntent). */
    static Intent mealIntent() {
        // The extras match what the package row in ClassActivity passes, so these tests start
        // MealDetailsActivity the same way a tap in the list does.
        return new Intent(MyApplication.applicationContext, MealDetailsActivity.class).putExtra("id", "M1").putExtra("title", "新人套餐");
    }
}
