/*
 * Exercises the Tasks tab of the main screen and the screens reached from it, for each signed-in
 * role: the pager's pages and buttons, the week calendar and the task list it loads, the screen
 * each kind of task starts, a member's task details, a day's report and a written reflection. Each
 * test takes a fresh backend from TestSupport, registers canned JSON answers by endpoint path,
 * signs in with a role code, builds activities under Robolectric and waits with idleUntil for
 * requests or text to appear. Sent requests are read back with backend.last or calls, and their
 * JSON bodies are checked field by field. The helpers at the end tap list rows and calendar days
 * as a user does, and format dates as yyyy-MM-dd to match the dates in answers and requests.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.body;
import static com.ellavik.neiquan.spirit.TestSupport.broadcast;
import static com.ellavik.neiquan.spirit.TestSupport.drain;
import static com.ellavik.neiquan.spirit.TestSupport.fragment;
import static com.ellavik.neiquan.spirit.TestSupport.settle;
import static com.ellavik.neiquan.spirit.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.spirit.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.spirit.activity.CounsellorActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.PromoteActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.StatisticalReportActivity;
import com.ellavik.neiquan.spirit.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.spirit.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.spirit.activity.TaskActivity;
import com.ellavik.neiquan.spirit.activity.TaskReportActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.GroupTaskFragment;
import com.ellavik.neiquan.spirit.fragment.MineFragment;
import com.ellavik.neiquan.spirit.fragment.StatisticalReportFragment;
import com.ellavik.neiquan.spirit.fragment.TeamDataAndStudyReportFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The Tasks tab and the task screens (a tall screen, so that whole task lists show). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TasksTest extends AppJob {

    @Test
    public void tasksTabSwitchesBetweenTaskListAndReport() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking main_tab_help opens the Tasks tab; the 500 ms idle lets its fragments attach
        // before the pager is read.
        main.findViewById(R.id.main_tab_help).performClick();
        TestSupport.idleFor(500);
        ViewPager pager = main.findViewById(R.id.viewpager);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        // A TSR user gets the task list as the first page and the statistical report as the
        // second.
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof GroupTaskFragment);
        assertTrue(pages.getItem(1) instanceof StatisticalReportFragment);
        // tv_report and tv_shequ select pages 1 and 0 directly, with no wait in between.
        main.findViewById(R.id.tv_report).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tv_shequ).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tasksTabPagesFollowTheSignedInRole() {
        // role, its buttons, its second page, the userType the task calendar is asked with
        Object[][] roles = {
                {"TL", "组员管理", TeamDataAndStudyReportFragment.class, "2"},
                {"NEW", "训练详情", StatisticalReportFragment.class, "1"},
                {"UM", "团队管理", TeamDataAndStudyReportFragment.class, "3"},
                {"", "预约客户", StatisticalReportFragment.class, "3"}};
        // Each row gets a fresh backend and sign-in, so no request or answer carries over between
        // roles. For example, the empty role gets the same report page as NEW, but it asks the
        // calendar with userType 3 and labels the button differently.
        for (Object[] role : roles) {
            BackendStandIn backend = TestSupport.backend();
            TestSupport.signIn((String) role[0]);
            MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
            ViewPager pager = main.findViewById(R.id.viewpager);
            FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
            assertEquals(2, pages.getCount());
            assertTrue(pages.getItem(0) instanceof GroupTaskFragment);
            // role[2] holds a Class, so assertEquals checks the page's exact class, where
            // instanceof would also accept a subclass.
            assertEquals(role[2], pages.getItem(1).getClass());
            TextView second = main.findViewById(R.id.tv_jiaoliu);
            assertEquals(role[1], second.getText().toString());
            // The calendar request arrives asynchronously, so its userType can only be read once
            // it has been recorded.
            TestSupport.idleUntil("the task calendar", () -> backend.last("jt/taskTrain/indexCalendar") != null);
            assertEquals(role[3], body(backend.last("jt/taskTrain/indexCalendar")).get("userType").getAsString());
            if (role[0].equals("TL")) {
                // the team leader starts on the team page
                assertEquals(1, pager.getCurrentItem());
                main.findViewById(R.id.tv_shequ).performClick();
                assertEquals(0, pager.getCurrentItem());
                second.performClick();
                assertEquals(1, pager.getCurrentItem());
            } else if (role[0].equals("UM")) {
                // the task list button is hidden and the shown button stands for the task list
                assertEquals(View.GONE, main.findViewById(R.id.tv_shequ).getVisibility());
                main.findViewById(R.id.tv_report).performClick();
                assertEquals(1, pager.getCurrentItem());
                second.performClick();
                assertEquals(0, pager.getCurrentItem());
            }
        }
    }

    @Test
    public void theLeadersOwnAvatarOnTheTeamPageGoesBackToTheTasksOfItsDay() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        // The report answer's userId u1001 is the signed-in user's id, as the other tests' request
        // bodies show, and its trainDate 2024-07-02 is the day the task calendar must select after
        // the tap.
        backend.answer("jt/taskTrainManage/tsrReport", "{\"code\":\"0\",\"response\":{\"userTotalReport\":{\"nickname\":\"老李\","
                + "\"userId\":\"u1001\",\"isTaskToNull\":\"1\",\"trainDate\":\"2024-07-02\"},\"userDayReportList\":[]}}");
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View team = fragment(main, TeamDataAndStudyReportFragment.class).getView();
        TestSupport.clicksEnabled();
        team.findViewById(R.id.tv_teamdata).performClick();
        // The leader's own row shows the nickname with a suffix, and row() looks it up by that
        // full text.
        TestSupport.idleUntil("the members", () -> texts(team).contains("老李(管理职)"));
        View own = TestSupport.row(team.findViewById(R.id.recyclerViewStudy), "老李(管理职)");
        TestSupport.tap(own.findViewById(R.id.iv_avatar));
        // Tapping the leader's own avatar moves the pager back to the task page, 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        MaterialCalendarView days = fragment(main, GroupTaskFragment.class).getView().findViewById(R.id.calendarView_week_mode);
        // The date string is parsed with the same pattern that formats it, and CalendarDay.from
        // turns the result into the calendar's day value for comparison.
        assertEquals(CalendarDay.from(new SimpleDateFormat("yyyy-MM-dd").parse("2024-07-02")), days.getSelectedDate());
    }

    @Test
    public void achievementsOpenTheTasksOnlyWhereTheCompanyHasThem() {
        BackendStandIn backend = TestSupport.backend();
        // With userTaskType 0 the achievements entry only shows a toast and starts nothing; later,
        // with 1, it starts TaskActivity.
        backend.answer("jt/payRelevant/queryUserCompanyType", "{\"code\":\"0\",\"response\":{\"userTaskType\":\"0\"}}");
        backend.answer("user/getUser.do", "{\"code\":\"0\",\"response\":{\"number\":\"T01\",\"user\":{\"nickname\":\"小李\"}}}");
        TestSupport.signIn("TSR");
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.idleUntil("the company type", () -> backend.last("jt/payRelevant/queryUserCompanyType") != null);
        // The company-type request is made for the signed-in user, u1001.
        assertEquals("u1001", body(backend.last("jt/payRelevant/queryUserCompanyType")).get("userId").getAsString());
        // The idle and drain give the answer time to reach the Me tab before achievements is
        // clicked.
        TestSupport.idleFor(500);
        drain(main);
        View achievements = fragment(main, MineFragment.class).getView().findViewById(R.id.rl_zhichi);
        achievements.performClick();
        assertTrue(ShadowToast.showedToast("暂未开通"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // the Me tab asks again each time the app comes back
        backend.answer("jt/payRelevant/queryUserCompanyType", "{\"code\":\"0\",\"response\":{\"userTaskType\":\"1\"}}");
        // A pause followed by a resume sends the company-type request again. The wait checks for a
        // second call, because last() is already non-null from the first.
        shown.pause().resume();
        TestSupport.idleUntil("the company type again", () -> backend.calls("jt/payRelevant/queryUserCompanyType").size() >= 2);
        TestSupport.idleFor(500);
        achievements.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), started.getComponent().getClassName());

        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, started).setup().get();
        // settle lets the new screen's pager get its adapter and pages before they are read.
        settle();
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) tasks.findViewById(R.id.viewpager)).getAdapter();
        assertTrue(pages.getItem(0) instanceof GroupTaskFragment);
        tasks.findViewById(R.id.title_back).performClick();
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void taskListShowsTodayAndAnotherDay() {
        BackendStandIn backend = TestSupport.backend();
        Calendar other = Calendar.getInstance();
        // Today plus one day, or minus one on a Sunday: Wednesday the 10th gives the 11th, and
        // Sunday the 14th gives the 13th. tapDay later needs this day to be shown in the week
        // calendar.
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -1 : 1);
        String today = day(Calendar.getInstance());
        String otherDay = day(other);
        // Two task days answer the calendar, each with its own day and package id; each detail
        // request must echo the ids of the day that is selected.
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":["
                + "{\"trainDate\":\"" + today + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"p1\"},"
                + "{\"trainDate\":\"" + otherDay + "\",\"taskDayId\":\"d2\",\"taskPackageId\":\"p2\"}]}");
        // The list first shows the studyTrainList group; tv_item switches it to processList.
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r1\",\"taskInfo\":\"今日要点：先练开场\","
                + "\"studyTrainList\":[{\"type\":\"1\",\"taskChildId\":\"c1\",\"taskDetailsTitle\":\"开场白演练\",\"finishType\":\"2\"}],"
                + "\"processList\":[{\"type\":\"27\",\"taskChildId\":\"c2\",\"taskDetailsTitle\":\"跟进客户\",\"finishType\":\"3\"}]}}");
        TestSupport.signIn("TSR");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View list = main.findViewById(R.id.recyclerViewStudy);
        TestSupport.idleUntil("today's tasks", () -> texts(list).contains("开场白演练"));
        JsonObject sent = body(backend.last("jt/taskTrain/indexCalendar"));
        // A TSR asks the calendar with userType 1, and with the signed-in user's org code and id.
        assertEquals("1", sent.get("userType").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        sent = body(backend.last("jt/taskTrain/ratioTaskDetail"));
        assertEquals("d1", sent.get("taskDayId").getAsString());
        assertEquals("p1", sent.get("taskPackageId").getAsString());
        assertEquals(today, sent.get("dayTime").getAsString());
        assertTrue(texts(list).contains("今日要点：先练开场"));

        // the marketing group holds the other list
        main.findViewById(R.id.tv_item).performClick();
        assertTrue(texts(list).contains("跟进客户"));

        // The answer is replaced before the tap, so the reload for the other day receives the new
        // list.
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r2\","
                + "\"studyTrainList\":[{\"type\":\"2\",\"taskChildId\":\"c3\",\"taskDetailsTitle\":\"录一段电话\",\"finishType\":\"2\"}]}}");
        tapDay(main.findViewById(R.id.calendarView_week_mode), other.get(Calendar.DAY_OF_MONTH));
        TestSupport.idleUntil("the other day's tasks", () -> texts(list).contains("录一段电话"));
        sent = body(backend.last("jt/taskTrain/ratioTaskDetail"));
        assertEquals("d2", sent.get("taskDayId").getAsString());
        assertEquals(otherDay, sent.get("dayTime").getAsString());

        main.findViewById(R.id.tv_today).performClick();
        // By now there have been three detail calls, for today, the other day and today again; the
        // test waits on the count because last() was set long before.
        TestSupport.idleUntil("today again", () -> backend.calls("jt/taskTrain/ratioTaskDetail").size() >= 3);
        assertEquals("d1", body(backend.last("jt/taskTrain/ratioTaskDetail")).get("taskDayId").getAsString());
    }

    @Test
    public void groupsAndDaysWithoutTasksSaySo() {
        BackendStandIn backend = TestSupport.backend();
        String today = day(Calendar.getInstance());
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + today + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"p1\"}]}");
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r1\","
                + "\"studyTrainList\":[{\"type\":\"1\",\"taskChildId\":\"c1\",\"taskDetailsTitle\":\"开场白演练\",\"finishType\":\"2\"}]}}");
        TestSupport.signIn("NEW");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View list = main.findViewById(R.id.recyclerViewStudy);
        TestSupport.idleUntil("today's tasks", () -> texts(list).contains("开场白演练"));
        // tv_train shows a group that has no tasks here, so the list shows its empty message in
        // place of the earlier row.
        main.findViewById(R.id.tv_train).performClick();
        assertTrue(texts(list).contains("今日没有绩效改善任务"));
        assertTrue(!texts(list).contains("开场白演练"));

        // the task days can't be read: the day shows no tasks
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"500\",\"errorMessage\":\"busy\"}");
        main.findViewById(R.id.tv_today).performClick();
        // An error code from the calendar hides ll_task and shows ll_nortask.
        TestSupport.idleUntil("the empty day", () -> main.findViewById(R.id.ll_task).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nortask).getVisibility());
    }

    @Test
    public void startingEachKindOfTaskOpensItsScreen() {
        BackendStandIn backend = TestSupport.backend();
        String today = day(Calendar.getInstance());
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + today + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"p1\"}]}");
        // Twelve tasks in processList, one for each case tested; their order fixes the positions 0
        // to 11 that tapTask uses below. The two type 9 rows differ only by isWrite and
        // finishType.
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r1\",\"processList\":["
                + "{\"type\":\"0\",\"taskChildId\":\"c0\",\"finishType\":\"2\",\"classInfo\":{\"dataId\":\"k1\",\"title\":\"开场白\",\"type\":\"1\"}},"
                + "{\"type\":\"1\",\"id\":\"s1\",\"taskChildId\":\"c1\"},"
                + "{\"type\":\"2\",\"id\":\"s2\",\"taskChildId\":\"c2\"},"
                + "{\"type\":\"3\",\"taskChildId\":\"c3\",\"targetId\":\"t3\"},"
                + "{\"type\":\"4\",\"targetId\":\"t4\",\"taskDetailsTitle\":\"异议处理练习\"},"
                + "{\"type\":\"6\",\"taskChildId\":\"c6\",\"targetId\":\"t6\",\"studyType\":\"2\"},"
                + "{\"type\":\"9\",\"isWrite\":\"1\",\"finishType\":\"3\"},"
                + "{\"type\":\"9\",\"isWrite\":\"0\",\"finishType\":\"2\"},"
                + "{\"type\":\"13\",\"id\":\"m13\",\"taskChildId\":\"c13\",\"remark\":\"写下今天的收获\"},"
                + "{\"type\":\"16\"},"
                + "{\"type\":\"27\"},"
                + "{\"type\":\"18\",\"taskChildId\":\"c18\",\"taskDetailsTitle\":\"打满五十通\"}]}}");
        // The attempt check reports userPaperCount 1 of restrictCount 3 and the exam opens;
        // restrictCount reaches the exam screen as zcishu.
        backend.answer("jt/taskTrain/checkPaperRestrictCount", "{\"code\":\"0\",\"response\":{\"paperType\":\"1\",\"paperPassMark\":\"60\","
                + "\"paperFullMark\":\"100\",\"userPaperCount\":\"1\",\"restrictCount\":\"3\"}}");
        backend.answer("jt/taskTrain/addUserTaskLog", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        // The counsellor screen receives this saved number.
        MyApplication.spUtil.put("number", "T01");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        RecyclerView list = main.findViewById(R.id.recyclerViewStudy);
        // Waiting for all 12 items means the whole day's list is bound, so the row positions are
        // stable.
        TestSupport.idleUntil("the day's tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);

        Intent started = tapTask(main, list, 0);
        assertEquals(DesActivity_.class.getName(), started.getComponent().getClassName());
        assertEquals("k1", started.getStringExtra("intent_to_des_dataid"));
        assertEquals("开场白", started.getStringExtra("des_name"));
        assertEquals("task", started.getStringExtra("isStudy"));
        // The course task also stores its taskChildId on the application object.
        assertEquals("c0", MyApplication.getIntance().taskId);
        started = tapTask(main, list, 1);
        assertEquals(AddTextSpeechActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("task", started.getStringExtra("type"));
        assertEquals("s1", started.getStringExtra("passListId"));
        started = tapTask(main, list, 2);
        assertEquals(AddTapeKeepActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s2", started.getStringExtra("passListId"));
        started = tapTask(main, list, 3);
        assertEquals(AnalysisActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c3", started.getStringExtra("passListId"));
        assertEquals("t3", started.getStringExtra("id"));
        started = tapTask(main, list, 4);
        assertEquals(SpeechPracticeReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t4", started.getStringExtra("id"));
        assertEquals("异议处理练习", started.getStringExtra("title"));

        // the exam opens only after the server allows another attempt
        assertEquals(null, tapTask(main, list, 5));
        // peek leaves the intent in place, so getNextStartedActivity can take it below.
        TestSupport.idleUntil("the exam", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The attempt check is sent with the task's taskChildId as childId.
        assertEquals("c6", body(backend.last("jt/taskTrain/checkPaperRestrictCount")).get("childId").getAsString());
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t6", started.getStringExtra("id"));
        assertEquals("3", started.getStringExtra("type"));
        assertEquals("3", started.getStringExtra("zcishu"));

        // isWrite 1 starts the daily checking screen, and isWrite 0 starts the new checking screen
        // with type new; both receive today's date as time.
        started = tapTask(main, list, 6);
        assertEquals(TSRDailyCheckingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today, started.getStringExtra("time"));
        started = tapTask(main, list, 7);
        assertEquals(TSRNewCheckingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today, started.getStringExtra("time"));
        assertEquals("new", started.getStringExtra("type"));
        started = tapTask(main, list, 8);
        assertEquals(PromoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("task", started.getStringExtra("type"));
        assertEquals("写下今天的收获", started.getStringExtra("znum"));
        started = tapTask(main, list, 9);
        assertEquals(CounsellorActivity.class.getName(), started.getComponent().getClassName());
        // number is the T01 put into spUtil above, and type is the task's own type, 16.
        assertEquals("T01", started.getStringExtra("number"));
        assertEquals("16", started.getStringExtra("type"));
        started = tapTask(main, list, 10);
        assertEquals(AcquisitionMangerActivity.class.getName(), started.getComponent().getClassName());

        // a task done outside the app is ticked off by tapping it
        assertEquals(null, tapTask(main, list, 11));
        TestSupport.idleUntil("the task log", () -> backend.last("jt/taskTrain/addUserTaskLog") != null);
        JsonObject sent = body(backend.last("jt/taskTrain/addUserTaskLog"));
        assertEquals("c18", sent.get("taskChildId").getAsString());
        assertEquals("18", sent.get("type").getAsString());
        // The toast is a fixed line, a newline, then the task's title.
        TestSupport.idleUntil("the done message", () -> ("任务已完成\n打满五十通").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teamLeaderSeesAMembersTaskList() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        String today = day(Calendar.getInstance());
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + today + "\",\"taskDayId\":\"d7\",\"taskPackageId\":\"p7\"}]}");
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r7\",\"taskInfo\":\"本周重点：邀约\","
                + "\"processList\":[{\"type\":\"27\",\"taskChildId\":\"c71\",\"taskDetailsTitle\":\"回访三位客户\",\"finishType\":\"2\"}],"
                + "\"studyTrainList\":[{\"type\":\"0\",\"taskChildId\":\"c72\",\"taskDetailsTitle\":\"开场白课程\",\"userStudyTime\":\"5\",\"standardNum\":\"10\"},"
                + "{\"taskChildId\":\"c73\",\"userStudyTime\":\"0\",\"standardNum\":\"15\"}]}}");
        TestSupport.signIn("TL");
        // A plain Activity starts the details screen, so the intent built by startIntent can be
        // taken from its shadow.
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        // as the team report's member row starts it: the member, the day's time, the day and package, the name, "1"
        long dayTime = new SimpleDateFormat("yyyy-MM-dd").parse(today).getTime();
        LearningTaskDetailsActivity.startIntent(report, "u2002", dayTime + "", "d7", "p7", "小王", "1");
        LearningTaskDetailsActivity details = Robolectric.buildActivity(LearningTaskDetailsActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        View list = details.findViewById(R.id.recyclerViewStudy);
        TestSupport.idleUntil("the member's tasks", () -> texts(list).contains("回访三位客户"));
        assertTrue(texts(list).contains("本周重点：邀约"));
        JsonObject sent = body(backend.last("jt/taskTrain/indexCalendar"));
        // Both requests are made for the member, u2002, not for the signed-in leader.
        assertEquals("u2002", sent.get("userId").getAsString());
        assertEquals("1", sent.get("userType").getAsString());
        sent = body(backend.last("jt/taskTrain/ratioTaskDetail"));
        assertEquals("u2002", sent.get("userId").getAsString());
        assertEquals("d7", sent.get("taskDayId").getAsString());
        assertEquals(today, sent.get("dayTime").getAsString());

        // the study tab: a course's minutes studied against the target; a task of no known kind opens nothing
        TestSupport.tap(details.findViewById(R.id.tv_study));
        // A course shows userStudyTime over standardNum: 5 and 10 give 5/10分钟, and the second
        // study entry, with no type, gives 0/15分钟.
        assertTrue(texts(list).contains("5/10分钟"));
        TestSupport.tap(TestSupport.row((RecyclerView) list, "0/15分钟"));
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        // title_complete starts the statistical report screen.
        details.findViewById(R.id.title_complete).performClick();
        assertEquals(StatisticalReportActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // the figures are edited behind the pen and locked again by saving
        TestSupport.tap(details, R.id.iv_edit);
        // iv_edit enables tv_kpi1; tv_edit then saves, disables it again and shows the pen.
        assertTrue(details.findViewById(R.id.tv_kpi1).isEnabled());
        TestSupport.tap(details, R.id.tv_edit);
        assertTrue(!details.findViewById(R.id.tv_kpi1).isEnabled());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_edit).getVisibility());

        // a day without tasks shows the rest message, and pulling the list down keeps it
        Calendar other = Calendar.getInstance();
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -1 : 1);
        tapDay(details.findViewById(R.id.calendarView_week_mode), other.get(Calendar.DAY_OF_MONTH));
        // A drag down from y 50 to 650 on the list sends a new calendar request.
        CoursesTest.swipe(list, 100, 50, 100, 650);
        TestSupport.idleUntil("the task days again", () -> backend.calls("jt/taskTrain/indexCalendar").size() >= 2);
        // answersDelivered lets the refreshed answers land before the test checks that the screen
        // is still open.
        TestSupport.answersDelivered();
        assertTrue(!details.isFinishing());
        assertTrue(texts(list).contains("今日没有任务,休息一下吧。"));
    }

    @Test
    public void aDaysReportCountsTheDoneTasksWithoutTheirTotal() {
        BackendStandIn backend = TestSupport.backend();
        // standardNum is empty, so the report gives only the done count, 12, and no total.
        backend.answer("jt/taskTrain/queryManyWaitTodoInfoList", "{\"code\":\"0\",\"response\":{\"finishNum\":\"12\",\"standardNum\":\"\",\"taskChildInfoList\":[]}}");
        TestSupport.signIn("TSR");
        // as a day of the Tasks tab's report starts it: the package, the day, its date
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        // The report is started with a package, a day and a date, as a day of the Tasks tab's
        // report starts it.
        TaskReportActivity.startIntent(tasks, "p1", "d1", "2024-07-02");
        TaskReportActivity report = Robolectric.buildActivity(TaskReportActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil("the to-do counts", () -> backend.last("jt/taskTrain/queryManyWaitTodoInfoList") != null);
        TestSupport.answersDelivered();
        assertTrue(!report.isFinishing());
        // startsWith ignores whatever text follows the count.
        assertTrue(TestSupport.text(report, R.id.tv_item_content).startsWith("正常:12项"));
    }

    @Test
    public void reflectionIsWrittenAndSubmittedForItsTask() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrain/addUserTaskLog", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is built straight from JSON with Gson and bound by hand, without any list
        // screen.
        TeamInfo.Info task = new Gson().fromJson("{\"type\":\"13\",\"id\":\"m13\",\"taskChildId\":\"c13\",\"remark\":\"写下今天的收获\"}", TeamInfo.Info.class);
        // The adapter gets a mutable list holding the one task, and today's date.
        TaskItemListAdapter rows = new TaskItemListAdapter(tasks, new ArrayList<>(Collections.singletonList(task)), day(Calendar.getInstance()));
        // A bare FrameLayout is enough as the parent for inflating a row of view type 0.
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(tasks), 0);
        rows.onBindViewHolder(row, 0);
        row.itemView.performClick();
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        assertEquals("学习心得", ((TextView) promote.findViewById(R.id.title_title)).getText().toString());
        EditText notes = promote.findViewById(R.id.notice);
        // The task's remark is prefilled into the notes.
        assertEquals("写下今天的收获", notes.getText().toString());

        // nothing written: nothing is sent
        notes.setText("");
        promote.findViewById(R.id.title_complete).performClick();
        assertTrue(ShadowToast.showedToast("请填写"));
        // The short idle gives any request time to be sent, so a null last() shows that nothing
        // went out.
        TestSupport.idleFor(200);
        assertEquals(null, backend.last("jt/taskTrain/addUserTaskLog"));

        notes.setText("开场先问需求，客户更愿意听");
        promote.findViewById(R.id.title_complete).performClick();
        // The screen finishes only after the save, so the wait ends once the log request has been
        // answered.
        TestSupport.idleUntil("the reflection to be saved", promote::isFinishing);
        JsonObject sent = body(backend.last("jt/taskTrain/addUserTaskLog"));
        assertEquals("c13", sent.get("taskChildId").getAsString());
        assertEquals("13", sent.get("type").getAsString());
        assertEquals("开场先问需求，客户更愿意听", sent.get("remark").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        // Saving also sends a ref_Task broadcast.
        assertTrue(broadcast("ref_Task"));
    }

    /** Taps the task row at the position (after the list's header) and gives the screen it started, if any. */
    private static Intent tapTask(Activity host, RecyclerView list, int position) {
        // The first adapter position is the list's header, so task n sits at n+1. settle and drain
        // flush pending work first. Scrolling makes the row laid out, because
        // findViewHolderForAdapterPosition returns null for rows without a view.
        settle();
        drain(host);
        list.scrollToPosition(position + 1);
        settle();
        list.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        // null means the tap started nothing directly, as for the exam and the task done outside
        // the app.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Taps the day of the month in the calendar as a user does. */
    static void tapDay(View calendar, int dayOfMonth) {
        List<View> days = new ArrayList<>();
        // Day cells are found by the simple class name DayView anywhere in the calendar's tree, so
        // no library type is referenced.
        find(calendar, "DayView", days);
        for (View day : days) {
            // isShown skips cells that are not on screen, and the cell's text must be the plain
            // day number; the first match is clicked. For example, dayOfMonth 7 matches a shown
            // cell reading 7.
            if (day.isShown() && ((TextView) day).getText().toString().equals(String.valueOf(dayOfMonth))) {
                day.performClick();
                return;
            }
        }
        // No shown cell carries the day, so the test fails here rather than tapping nothing.
        throw new AssertionError("no day " + dayOfMonth + " shown");
    }

    /**
     * Depth-first, parent before children, appending every match in tree order; a matching
     * ViewGroup is still searched inside.
     */
    static void find(View view, String className, List<View> out) {
        if (view.getClass().getSimpleName().equals(className)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), className, out);
            }
        }
    }

    static String day(Calendar c) {
        // A new formatter is made on each call and uses the default locale and time zone;
        // yyyy-MM-dd matches the trainDate and dayTime strings in answers and requests.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
