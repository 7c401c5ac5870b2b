/*
 * Robolectric tests drive the app's team statistics, task report and coaching screens on a tall
 * screen, with the backend answering each endpoint with canned JSON. Each test signs in as a role
 * (TSR, TL or CCM), then opens a screen, either from the main screen's tab or by building the
 * activity from the intent that a startIntent call or a tap produced. Every answer is registered
 * before the setup or tap whose request it serves. Each test waits until some expected text is
 * rendered, then checks the shown texts, the request bodies read back from the backend and the
 * intents that taps start. The shared JSON constants STUDY and TEAM feed several tests, some
 * patched by string replacement, and the helpers studyView, cell and assertPictureSaved at the end
 * hold steps that several tests repeat.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.body;
import static com.ellavik.neiquan.spirit.TestSupport.drain;
import static com.ellavik.neiquan.spirit.TestSupport.fragment;
import static com.ellavik.neiquan.spirit.TestSupport.settle;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static com.ellavik.neiquan.spirit.TestSupport.texts;
import static com.ellavik.neiquan.spirit.jobs.TasksTest.tapDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.activity.CounsellorActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MySpeechActivity;
import com.ellavik.neiquan.spirit.activity.MyTapeActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.StatisticalReportActivity;
import com.ellavik.neiquan.spirit.activity.TaskReportActivity;
import com.ellavik.neiquan.spirit.activity.TeacherDataAndStudyReportActivity;
import com.ellavik.neiquan.spirit.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.MyCounsellorFragment;
import com.ellavik.neiquan.spirit.fragment.StatisticalReportFragment;
import com.ellavik.neiquan.spirit.fragment.TeamDataAndStudyReportFragment;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Team statistics, reports and coaching (a tall screen, so that whole lists show). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamReportsTest extends AppJob {

    /**
     * Team-day study answer shared by several tests. The team ratios 0.5, 0.756 and 1 are shown as
     * 50%, 76% and 100%, so 0.756 checks rounding to a whole percent, and factSize 4 gives the
     * attendance line. Member u2 carries the task package and day ids that a tap forwards. Member
     * u3 has leaveType 1 and no ids, and is shown as on leave. u2's trainStatusRatio is already a
     * percent string and is shown as it is.
     */
    static final String STUDY = "{\"code\":\"0\",\"response\":{\"teamTaskRatio\":{\"factSize\":\"4\",\"waitTodoStatusRatio\":\"0.5\","
            + "\"studyStatusRatio\":\"0.756\",\"trainStatusRatio\":\"1\"},\"teamTaskRatioInfo\":["
            + "{\"nickname\":\"小王\",\"userId\":\"u2\",\"taskPackageId\":\"p9\",\"taskDayId\":\"d9\",\"leaveType\":\"0\","
            + "\"userStudyTime\":\"30\",\"studyStatusRatio\":\"0.5\",\"trainStatusRatio\":\"75%\"},"
            + "{\"nickname\":\"小张\",\"userId\":\"u3\",\"leaveType\":\"1\",\"userStudyTime\":\"0\",\"studyStatusRatio\":\"0\",\"trainStatusRatio\":\"0\"}]}}";
    /**
     * Team members' day answer. userTotalReport is the signed-in leader's own row (u1001). The
     * list holds u2, who has a task and a day's training of 2 done and 1 not, and u3, whose
     * isTaskToNull 0 and leaveType 1 show as having no task and being on leave. The text
     * "\"userId\":\"u2\"," occurs once here, so a test that replaces it changes only u2's entry.
     */
    static final String TEAM = "{\"code\":\"0\",\"response\":{\"userTotalReport\":{\"nickname\":\"老李\",\"userId\":\"u1001\","
            + "\"isTaskToNull\":\"1\",\"taskPackageId\":\"p9\",\"taskDayId\":\"d8\",\"leaveType\":\"0\"},\"userDayReportList\":["
            + "{\"nickname\":\"小王\",\"userId\":\"u2\",\"isTaskToNull\":\"1\",\"taskPackageId\":\"p9\",\"taskDayId\":\"d9\","
            + "\"leaveType\":\"0\",\"userTrain\":\"2\",\"userNotTrain\":\"1\",\"trainDate\":\"2024-07-02\"},"
            + "{\"nickname\":\"小张\",\"userId\":\"u3\",\"isTaskToNull\":\"0\",\"leaveType\":\"1\"}]}}";

    /**
     * Signed in as TSR, the report tab shows the user's total and one row per day. Tapping a day
     * opens TaskReportActivity, which is built from the started intent after its four answers have
     * been registered.
     */
    @Test
    public void myProgressReportListsMyDaysAndADayOpensItsReportWithTheStudyTimeChart() {
        BackendStandIn backend = TestSupport.backend();
        // The first listed day (d2) has training 3 done and 1 not, and study 2 done and 1 not. The
        // second day (d1) is all zeros, so it shows the no-task wording instead of a percent.
        backend.answer("jt/taskTrain/tsrManyTaskReport", "{\"code\":\"0\",\"response\":{\"taskPackageId\":\"p1\","
                + "\"userTotalReport\":{\"kpi1\":\"30\",\"kpi2\":\"12\",\"kpi5\":\"2\",\"kpi6\":\"1.5\",\"kpi8\":\"4\",\"kpi9\":\"3\","
                + "\"userTrain\":\"5\",\"userNotTrain\":\"1\",\"userStudyNum\":\"6\",\"notStudyNum\":\"2\",\"userStudyTime\":\"95\","
                + "\"startDate\":\"2024-07-01\",\"endDate\":\"2024-07-07\",\"viewTotalStatus\":\"1\"},"
                + "\"userDayReportList\":[{\"trainDate\":\"2024-07-02\",\"taskDayId\":\"d2\",\"userTrain\":\"3\",\"userNotTrain\":\"1\","
                + "\"userStudyNum\":\"2\",\"notStudyNum\":\"1\",\"userStudyTime\":\"40\",\"kpi1\":\"8\"},"
                + "{\"trainDate\":\"2024-07-01\",\"taskDayId\":\"d1\",\"userTrain\":\"0\",\"userNotTrain\":\"0\","
                + "\"userStudyNum\":\"0\",\"notStudyNum\":\"0\",\"userStudyTime\":\"0\"}]}}");
        TestSupport.signIn("TSR");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        main.findViewById(R.id.tv_report).performClick();
        View page = fragment(main, StatisticalReportFragment.class).getView();
        // Polls until kpi1 30 is rendered as 30个, so the assertions below run against the loaded
        // report rather than an empty page.
        TestSupport.idleUntil("my report", () -> texts(page).contains("30个"));
        List<String> shown = texts(page);
        assertTrue(shown.contains("1.5万元"));
        assertTrue(shown.contains("训练累计：已完成 5 / 未完成 1"));
        assertTrue(shown.contains("学习累计：已完成 6 / 未完成 2/ 实际时长 95分钟"));
        assertTrue(shown.contains("2024-07-01~2024-07-07"));
        // each day shows its completion as a rounded percentage, or that it had no such task
        assertTrue(shown.contains("训练：75%"));
        assertTrue(shown.contains("学习：67% / 实际时长 40分钟"));
        assertTrue(shown.contains("训练： 无训练任务 "));
        assertTrue(shown.contains("学习： 无学习任务 "));
        // The report is asked for the signed-in user, whose id is u1001 in every role these tests
        // sign in as.
        assertEquals("u1001", body(backend.last("jt/taskTrain/tsrManyTaskReport")).get("userId").getAsString());

        RecyclerView days = page.findViewById(R.id.recyclerView);
        // Adapter position 0 is the first day of the answer's list, d2, so the report opened below
        // must ask for d2 and its date.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), started.getComponent().getClassName());

        backend.answer("jt/taskTrain/queryStudyTimeChart", "{\"code\":\"0\",\"response\":["
                + "{\"dayTime2\":\"07-01\",\"useTimeFormat\":\"12.34\"},{\"dayTime2\":\"07-02\",\"useTimeFormat\":\"40.06\"}]}");
        backend.answer("jt/taskTrain/queryManyWaitTodoInfoList", "{\"code\":\"0\",\"response\":{\"finishNumTotal\":\"1\",\"standardNum\":\"2\","
                + "\"finishNum\":\"1\",\"exFinishNum\":\"0\",\"notFinishNum\":\"1\",\"taskChildInfoList\":[{\"finishType\":\"2\",\"taskDetailsTitle\":\"回访客户\"}]}}");
        backend.answer("jt/taskTrain/queryManyStudyInfoList", "{\"code\":\"0\",\"response\":{\"finishNumTotal\":\"3\",\"standardNum\":\"3\","
                + "\"finishNum\":\"3\",\"notFinishNum\":\"0\",\"taskChildInfoList\":[{\"finishType\":\"1\",\"taskDetailsTitle\":\"开场白\"}]}}");
        backend.answer("jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"kpi1\":\"8\",\"kpi2\":\"5\",\"kpi5\":\"1\",\"kpi6\":\"3000\",\"kpi8\":\"2\",\"kpi9\":\"1\"}}");
        // The four answers above are registered before setup(), which starts the screen whose
        // requests they answer. The chart answer holds two days with 12.34 and 40.06 minutes.
        TaskReportActivity report = Robolectric.buildActivity(TaskReportActivity.class, started).setup().get();
        View screen = report.findViewById(android.R.id.content);
        // queryManyTrainInfoList has no answer registered, and the screen shows that list as 0 of
        // 0. queryKpi's kpi6 3000 is shown as 3000元, whereas the total report above showed 1.5 as
        // 万元.
        TestSupport.idleUntil("the day's report", () -> texts(screen).contains("3000元") && texts(screen).contains("训练：（0/0)"));
        shown = texts(screen);
        assertEquals("任务报告", text(report, R.id.title_title));
        assertEquals("2024-07-02", text(report, R.id.tv_titletime));
        // the to-do list shows open under its hidden header
        assertTrue(shown.toString(), shown.contains("(正常)回访客户"));
        assertTrue(shown.contains("学习：（3/3)"));
        // The study counts come from finishNum 3 and notFinishNum 0. The zero line with wider
        // spacing belongs to the unanswered training list, so the spacing tells the two sections
        // apart.
        assertTrue(shown.contains("已完成:3项   未完成:0项"));
        assertTrue(shown.contains("已完成:0项    未完成:0项"));
        // the study time of each day lands in the chart, rounded to one decimal, labelled with its day
        LineChart chart = report.findViewById(R.id.lineChart);
        // Data set 0 holds one entry per answered day, in answer order. 12.34 rounds to 12.3 and
        // 40.06 to 40.1, both compared within 0.001.
        ILineDataSet times = chart.getData().getDataSetByIndex(0);
        assertEquals(2, times.getEntryCount());
        assertEquals(12.3f, times.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(40.1f, times.getEntryForIndex(1).getY(), 0.001f);
        // The x axis formatter maps index 1 to the second day's dayTime2 label.
        assertEquals("07-02", chart.getXAxis().getValueFormatter().getFormattedValue(1f, chart.getXAxis()));
        // the study list opens from its header
        View studyList = report.findViewById(R.id.studyRecycle);
        assertEquals(View.GONE, studyList.getVisibility());
        report.findViewById(R.id.ll_study).performClick();
        assertEquals(View.VISIBLE, studyList.getVisibility());
        assertTrue(texts(studyList).contains("(未完成)开场白"));

        // The chart request carries the total report's taskPackageId p1 and the tapped day's date.
        // The three list requests carry userType 1 and the day id d2 instead, and all four name
        // u1001.
        JsonObject sent = body(backend.last("jt/taskTrain/queryStudyTimeChart"));
        assertEquals("p1", sent.get("taskPackageId").getAsString());
        assertEquals("2024-07-02", sent.get("trainDate").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        for (String list : new String[]{"queryManyWaitTodoInfoList", "queryManyStudyInfoList", "queryManyTrainInfoList"}) {
            sent = body(backend.last("jt/taskTrain/" + list));
            assertEquals("1", sent.get("userType").getAsString());
            assertEquals("d2", sent.get("taskDayId").getAsString());
            assertEquals("2024-07-02", sent.get("dayTime").getAsString());
            assertEquals("u1001", sent.get("userId").getAsString());
        }
        // queryKpi is keyed by kpiTime rather than by dayTime.
        sent = body(backend.last("jt/kpi/queryKpi"));
        assertEquals("1", sent.get("userType").getAsString());
        assertEquals("2024-07-02", sent.get("kpiTime").getAsString());
    }

    /**
     * A TL lands on the team page's team view. The test checks that view, then the study view and
     * a member's report opened from it, then another day of the week, and finally the members'
     * rows for that day, reading each row tap through the intent it starts.
     */
    @Test
    public void teamLeaderSeesTheTeamsDayThenItsMembersAndOpensAMembersReport() {
        BackendStandIn backend = TestSupport.backend();
        // a member's target ratio comes formatted as a fraction
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY.replace("\"75%\"", "\"75%\",\"targetFinishRatioFormat\":\"0.8\""));
        // a member who has finished the day's study has a picture of his own
        backend.answer("jt/taskTrainManage/tsrReport", TEAM.replace("\"userId\":\"u2\",", "\"userId\":\"u2\",\"viewTotalStatus\":\"1\",\"headpic\":\"http://media.example/u2.png\","));
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View page = fragment(main, TeamDataAndStudyReportFragment.class).getView();
        // the page opens on the team view: its rows, its highlighted button and its taps agree
        TestSupport.idleUntil("the team", () -> texts(page).contains("小张(已请假)"));
        TestSupport.answersDelivered();
        settle();
        assertTrue(texts(page).contains("老李(管理职)"));
        // The team button is the highlighted one, drawn in color3b97fb, the same blue that marks
        // the active column on the coaching screen.
        assertEquals(main.getResources().getColor(R.color.color3b97fb), ((TextView) page.findViewById(R.id.tv_teamdata)).getCurrentTextColor());
        // his row shows that he has, once his picture has been fetched as well
        TestSupport.idleFor(1000);
        // After a further second of idling, the avatar view still holds icon_task_yes, so the
        // finished-study mark is what the row shows rather than the fetched picture.
        assertEquals(R.mipmap.icon_task_yes, CommunityTest.icon(TestSupport.row(page.findViewById(R.id.recyclerViewStudy), "小王").findViewById(R.id.iv_avatar)));
        drain(main);
        TestSupport.row(page.findViewById(R.id.recyclerViewStudy), "小王").performClick();
        // On the team view, a tap on u2's row opens a TaskReportActivity for u2.
        assertEquals("u2", TestSupport.started(main, TaskReportActivity.class).getStringExtra("userId"));
        // a search, by button or by key, on the team view, which lists no groups, leaves it as it is
        EditText search = page.findViewById(R.id.search_edit);
        search.setText("小赵");
        page.findViewById(R.id.search_button).performClick();
        // Both search paths are exercised, the button click and IME_ACTION_SEARCH from the
        // keyboard. u3's row is still listed afterwards, so neither path filtered the team view.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(page).contains("小张(已请假)"));

        // the study view
        studyView(page);
        TestSupport.idleUntil("the team's day", () -> texts(page).contains("出勤人数：4人"));
        List<String> shown = texts(page);
        // From STUDY: waitTodo 0.5 gives 50%, study 0.756 gives 76% and train 1 gives 100%. Member
        // u2 appears with 75%, and u3 appears with a line break before (请假).
        assertTrue(shown.containsAll(Arrays.asList("50%", "76%", "100%", "小王", "75%", "小张\n(请假)")));
        // TimeUtil.getTime() is the date the page opens on, so it is the expected trainDate. The
        // calendar request instead sends the start date that getSupportBeginDayofMonthF gives for
        // now.
        String today = TimeUtil.getTime();
        JsonObject sent = body(backend.last("jt/taskTrainManage/tsrTaskFinishGroupRatio"));
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals(today, sent.get("trainDate").getAsString());
        // orgCode ORG1 is the signed-in user's organisation, the same value the export link
        // carries in a later test.
        assertEquals("ORG1", sent.get("orgCode").getAsString());
        sent = body(backend.last("jt/taskTrain/indexCalendarByOrgCode"));
        assertEquals("1", sent.get("userType").getAsString());
        assertEquals(TimeUtil.getSupportBeginDayofMonthF(new Date()), sent.get("startTime").getAsString());

        // a member's row of the team's day opens that member's report
        drain(main);
        // A study view row forwards u2's taskPackageId as mealId, taskDayId as dayId, the page's
        // date as time and the nickname as name.
        TestSupport.row(page.findViewById(R.id.recyclerViewStudy), "小王").performClick();
        Intent member = TestSupport.started(main, TaskReportActivity.class);
        assertEquals("u2", member.getStringExtra("userId"));
        assertEquals("p9", member.getStringExtra("mealId"));
        assertEquals("d9", member.getStringExtra("dayId"));
        assertEquals(today, member.getStringExtra("time"));
        assertEquals("小王", member.getStringExtra("name"));

        // another day of the week
        Calendar other = Calendar.getInstance();
        // Steps back one day, or forward when today is Monday, so the tapped day differs from
        // today and stays in today's week if that week begins on Monday.
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : -1);
        // Uses the same yyyy-MM-dd form as trainDate, so later request bodies can be compared with
        // it directly.
        String otherDay = new SimpleDateFormat("yyyy-MM-dd").format(other.getTime());
        // tapDay, shared with TasksTest, is given the calendar strip and the day of month to tap.
        tapDay(page.findViewById(R.id.slidelayout), other.get(Calendar.DAY_OF_MONTH));
        // The second ratio request is the one the day tap caused, so the last call's trainDate
        // must be the tapped day.
        TestSupport.idleUntil("the other day", () -> backend.calls("jt/taskTrainManage/tsrTaskFinishGroupRatio").size() >= 2);
        assertEquals(otherDay, body(backend.last("jt/taskTrainManage/tsrTaskFinishGroupRatio")).get("trainDate").getAsString());

        // the members' reports of that day
        TestSupport.clicksEnabled();
        // Switching back to the team view keeps the tapped day; the tsrReport request carries
        // otherDay rather than today.
        page.findViewById(R.id.tv_teamdata).performClick();
        TestSupport.idleUntil("the members", () -> texts(page).contains("小张(已请假)"));
        assertEquals(otherDay, body(backend.last("jt/taskTrainManage/tsrReport")).get("trainDate").getAsString());
        shown = texts(page);
        // 今日无任务 is u3's row (isTaskToNull 0), and 2 done / 1 not is u2's training from TEAM.
        assertTrue(shown.containsAll(Arrays.asList("老李(管理职)", "小王", "今日无任务", "训练：已完成 2 / 未完成 1")));
        RecyclerView rows = page.findViewById(R.id.recyclerViewStudy);
        // a member without a task that day opens nothing
        drain(main);
        // Rows at positions 1, 2 and 3 follow TEAM: the leader, then u2, then u3. u3 has no task
        // that day, so tapping that row starts no activity.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u2", started.getStringExtra("userId"));
        assertEquals("p9", started.getStringExtra("mealId"));
        assertEquals("d9", started.getStringExtra("dayId"));
        assertEquals(otherDay, started.getStringExtra("time"));
        // From the team view a member's report is opened with type 0 and no isMe, unlike the
        // leader's own row, which sets isMe to 1.
        assertEquals("0", started.getStringExtra("type"));
        assertEquals("小王", started.getStringExtra("name"));
        assertEquals(null, started.getStringExtra("isMe"));
    }

    @Test
    public void theTeamReportIsSavedAsAPictureInTheGallery() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/tsrReport", TEAM);
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View page = fragment(main, TeamDataAndStudyReportFragment.class).getView();
        TestSupport.idleUntil("the team", () -> texts(page).contains("小张(已请假)"));
        // Tapping iv_addImage saves the picture; the toast and the gallery entry are then checked
        // by assertPictureSaved.
        tap(page.findViewById(R.id.iv_addImage));
        // the three rows at the first one's height, as wide as the list
        RecyclerView list = page.findViewById(R.id.recyclerViewStudy);
        View row = TestSupport.row(list, "老李(管理职)");
        // Measuring with the list's exact width and an unspecified height gives the row's natural
        // height, and the expected picture height multiplies that by the three rows of TEAM.
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertPictureSaved(list.getWidth(), 3 * row.getMeasuredHeight());
    }

    @Test
    public void teamLeaderDrillsIntoTheTeamsTaskReport() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY);
        backend.answer("jt/taskTrainManage/tsrReport", TEAM);
        backend.answer("jt/taskTrainManage/teamKpiGroupReport", "{\"code\":\"0\",\"response\":{\"kpiGroupInfo\":{\"factSize\":\"4\","
                + "\"kpi8Ratio\":\"0.25\",\"kpi9Ratio\":\"0.5\",\"kpi5Ratio\":\"0\"},\"kpiGroupList\":["
                + "{\"nickname\":\"小王\",\"userId\":\"u2\",\"taskPackageId\":\"p9\",\"taskDayId\":\"d9\",\"leaveType\":\"0\","
                + "\"kpi2\":\"120\",\"kpi1\":\"80\",\"kpi8\":\"3\",\"kpi9\":\"2\",\"kpi5\":\"1\",\"kpi6\":\"5000\"},"
                + "{\"nickname\":\"小张\",\"userId\":\"u3\",\"kpi2\":\"60\"}]}}");
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View page = studyView(fragment(main, TeamDataAndStudyReportFragment.class).getView());
        TestSupport.idleUntil("the team's day", () -> texts(page).contains("小王"));
        drain(main);
        TestSupport.clicksEnabled();
        // rl_title_top is the strip that opens the drill when the day has tasks. A later test
        // shows the no-task case, which gives a toast instead.
        page.findViewById(R.id.rl_title_top).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDataAndStudyReportActivity.class.getName(), started.getComponent().getClassName());

        // one more member, with no study ratio
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY.replace("]}}", ",{\"nickname\":\"小赵\",\"userId\":\"u4\","
                + "\"userStudyTime\":\"30\",\"trainStatusRatio\":\"0.5\"}]}}"));
        TeamDataAndStudyReportActivity drill = Robolectric.buildActivity(TeamDataAndStudyReportActivity.class, started).setup().get();
        View screen = drill.findViewById(android.R.id.content);
        TestSupport.idleUntil("the members' study", () -> texts(screen).contains("小王"));
        List<String> shown = texts(screen);
        assertEquals("任务报告", text(drill, R.id.title_title));
        // u3's study ratio "0" is shown as 0%, and the attendance count comes from factSize 4.
        assertTrue(shown.containsAll(Arrays.asList("出勤人数：4人", "组员", "学习完成率", "50%", "75%", "小张", "0%")));
        // u4 has no study ratio, yet its row still shows 50%, the value of its trainStatusRatio
        // 0.5.
        assertTrue(texts(TestSupport.row(drill.findViewById(R.id.recyclerView), "小赵")).contains("50%"));
        // The drill hides the picture button that the team page shows.
        assertEquals(View.GONE, drill.findViewById(R.id.iv_addImage).getVisibility());
        String today = TimeUtil.getTime();
        for (String asked : new String[]{"teamKpiGroupReport", "tsrTaskFinishGroupRatio"}) {
            JsonObject sent = body(backend.last("jt/taskTrainManage/" + asked));
            assertEquals("u1001", sent.get("userId").getAsString());
            assertEquals(today, sent.get("trainDate").getAsString());
            // Both drill requests use today's date from the intent and an empty keyword, since no
            // search has been made yet.
            assertEquals("", sent.get("keyword").getAsString());
        }
        // cell returns the first cell of the row at adapter position 1, which is u2 here, and its
        // tap opens u2's report for today.
        cell(drill, 1).performClick();
        started = shadowOf(drill).getNextStartedActivity();
        assertEquals(TaskReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u2", started.getStringExtra("userId"));
        assertEquals(today, started.getStringExtra("time"));

        // the members' figures, then only the member searched for
        drill.findViewById(R.id.tv_data).performClick();
        shown = texts(screen);
        assertTrue(shown.containsAll(Arrays.asList("外呼量", "25%", "50%", "120", "80", "5000", "小张", "60")));
        tap(drill.findViewById(R.id.rl_search_team));
        ((TextView) drill.findViewById(R.id.search_edit)).setText("张");
        drill.findViewById(R.id.search_button).performClick();
        shown = texts(screen);
        assertTrue(shown.contains("小张"));
        assertTrue(!shown.contains("小王"));
        // Once only u3 matches the search, the first cell of the row at position 2 opens u3's
        // report.
        cell(drill, 2).performClick();
        started = shadowOf(drill).getNextStartedActivity();
        assertEquals("u3", started.getStringExtra("userId"));
    }

    @Test
    public void aLeaderMarksTheDayAsLeaveOnTheirOwnRowsReport() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/tsrReport", TEAM);
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View page = fragment(main, TeamDataAndStudyReportFragment.class).getView();
        TestSupport.idleUntil("the members", () -> texts(page).contains("老李(管理职)"));
        TestSupport.clicksEnabled();
        page.findViewById(R.id.tv_teamdata).performClick();
        TestSupport.idleUntil("the members again", () -> backend.calls("jt/taskTrainManage/tsrReport").size() >= 2);
        settle();
        drain(main);
        ((RecyclerView) page.findViewById(R.id.recyclerViewStudy)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("1", started.getStringExtra("isMe"));
        String today = TimeUtil.getTime();

        TaskReportActivity report = Robolectric.buildActivity(TaskReportActivity.class, started).setup().get();
        // Waits for both list requests, because the body checks below read them.
        TestSupport.idleUntil("the report's requests", () -> backend.last("jt/taskTrain/queryManyTrainInfoList") != null
                && backend.last("jt/taskTrain/queryManyStudyInfoList") != null);
        assertEquals("老李任务报告", text(report, R.id.title_title));
        // On the leader's own report ll2 is hidden, and the study list is requested with userType
        // 2, where other reports in these tests use 1.
        assertEquals(View.GONE, report.findViewById(R.id.ll2).getVisibility());
        assertEquals("2", body(backend.last("jt/taskTrain/queryManyStudyInfoList")).get("userType").getAsString());
        TextView leave = report.findViewById(R.id.tv_setleave);
        assertEquals(View.VISIBLE, leave.getVisibility());
        // refused by the server: nothing changes
        backend.answer("jt/taskTrainManage/settingLeave", "{\"code\":\"1\"}");
        tap(leave);
        // The confirm dialog's positive button sends the request. The second round opens the same
        // dialog with performClick instead of tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil("the refused leave", () -> backend.last("jt/taskTrainManage/settingLeave") != null);
        settle();
        assertEquals("请假", leave.getText().toString());
        backend.answer("jt/taskTrainManage/settingLeave", "{\"code\":\"0\"}");
        leave.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title names the user and today's date taken from TimeUtil.getTime().
        assertEquals("您确定将老李" + today + "设为请假吗？", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil("the leave", () -> "已请假".equals(leave.getText().toString()));
        JsonObject sent = body(backend.last("jt/taskTrainManage/settingLeave"));
        // tsrUserId and userId are both u1001 because the leader is marking his own row, so the
        // member's id and the signed-in id coincide.
        assertEquals("u1001", sent.get("tsrUserId").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals(today, sent.get("trainDate").getAsString());
        // On success a toast confirms the leave, and a broadcast with the action qingjia is sent.
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(broadcast -> "qingjia".equals(broadcast.getAction())));
    }

    /** The team page, once it shows the team (its first view), switched to its study view (学习统计). */
    static View studyView(View page) {
        // Waits on u3's leave text so that the team view has loaded before the tab is switched.
        // The same page is returned so callers can chain on it.
        TestSupport.idleUntil("the team", () -> texts(page).contains("小张(已请假)"));
        TestSupport.clicksEnabled();
        // tv_study switches the page to its study view; callers wait for that view's own text
        // afterwards.
        tap(page.findViewById(R.id.tv_study));
        return page;
    }

    /** The first cell of the table row at the position. */
    static View cell(Activity screen, int row) {
        // Rows must be laid out before their holders are read, since
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        settle();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Each table row holds a nested RecyclerView under the same id R.id.recyclerView, so the
        // lookup on the row's itemView finds the inner list of cells.
        RecyclerView cells = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyclerView);
        return cells.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aManagerSeesTheTeamsAndTheTeamLeadersReportAndSavesItAsAPicture() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainCCM/tsrTaskFinishGroupRatio", "{\"code\":\"0\",\"response\":{\"teamTaskGroupInfo\":{\"teamSize\":\"12\","
                + "\"waitTodoStatusRatio\":\"0.4\",\"studyStatusRatio\":\"0.5\",\"trainStatusRatio\":\"0.25\"},\"teamTaskGroupList\":["
                + "{\"teamName\":\"一组\",\"userId\":\"tl1\",\"factSize\":\"6\",\"avgStudyTime\":\"35\",\"studyStatusRatio\":\"0.5\",\"trainStatusRatio\":\"0.25\"}]}}");
        TestSupport.signIn("CCM");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        main.findViewById(R.id.tv_report).performClick();
        View page = fragment(main, TeamDataAndStudyReportFragment.class).getView();
        TestSupport.idleUntil("the teams", () -> texts(page).contains("出勤总人数:12人"));
        assertTrue(texts(page).containsAll(Arrays.asList("40%", "一组", "6", "35分钟", "50%", "25%")));
        String today = TimeUtil.getTime();
        assertEquals(today, body(backend.last("jt/taskTrainCCM/tsrTaskFinishGroupRatio")).get("trainDate").getAsString());
        drain(main);
        // a team opens the report of its members
        ((RecyclerView) page.findViewById(R.id.recyclerViewStudy)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDataAndStudyReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("一组", started.getStringExtra("title"));
        assertEquals("tl1", started.getStringExtra("userId"));
        assertEquals(today, started.getStringExtra("time"));

        TestSupport.clicksEnabled();
        // tv_teamstudy opens the team leaders' report, TeacherDataAndStudyReportActivity.
        page.findViewById(R.id.tv_teamstudy).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDataAndStudyReportActivity.class.getName(), started.getComponent().getClassName());
        // This answer is registered after the tap but before setup(), which is early enough
        // because the request is made by the activity built from the intent.
        backend.answer("jt/taskTrainCCM/queryTlDayFinishRatio", "{\"code\":\"0\",\"response\":["
                + "{\"nickname\":\"王组长\",\"teamName\":\"一组\",\"userStudyTime\":\"40\",\"studyStatusRatio\":\"0.8\",\"trainStatusRatio\":\"0.6\"},"
                + "{\"nickname\":\"李组长\",\"teamName\":\"二组\",\"userStudyTime\":\"10\",\"studyStatusRatio\":\"0.1\",\"trainStatusRatio\":\"0\"}]}");
        TeacherDataAndStudyReportActivity leaders = Robolectric.buildActivity(TeacherDataAndStudyReportActivity.class, started).setup().get();
        View screen = leaders.findViewById(android.R.id.content);
        TestSupport.idleUntil("the team leaders", () -> texts(screen).contains("王组长"));
        assertEquals("管理职任务报告", text(leaders, R.id.title_title));
        // The leaders' ratios 0.8, 0.6, 0.1 and 0 are shown as 80%, 60%, 10% and 0%.
        assertTrue(texts(screen).containsAll(Arrays.asList("一组", "80%", "60%", "李组长", "二组", "10%", "0%")));
        JsonObject sent = body(backend.last("jt/taskTrainCCM/queryTlDayFinishRatio"));
        assertEquals(today, sent.get("dayTime").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());

        // only the team searched for
        tap(leaders.findViewById(R.id.rl_search_team));
        ((TextView) leaders.findViewById(R.id.search_edit)).setText("二");
        tap(leaders.findViewById(R.id.search_button));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("李组长") && !shown.contains("王组长"));

        tap(leaders.findViewById(R.id.iv_addImage));
        // The picture covers the whole scroll content, measured as the scroll view's width by its
        // first child's height rather than the visible height.
        ViewGroup report = leaders.findViewById(R.id.scrollView);
        assertPictureSaved(report.getWidth(), report.getChildAt(0).getHeight());
    }

    @Test
    public void aCoachSeesTheMembersTrainingOfTheTaskTypeAndOpensTheirOutput() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/training/tlTrainingTsrList", "{\"code\":\"0\",\"response\":[{\"name\":\"小王\",\"userId\":\"u2\","
                + "\"totalStudyTime\":\"120\",\"studyMapNum\":\"3\",\"topicNum\":\"4\",\"recordNum\":\"5\",\"reSize\":\"6\",\"aiTopicNum\":\"7\"}]}");
        TestSupport.signIn("TL");
        // The number stored in spUtil is passed to startIntent by the caller, and it comes back as
        // number in the list request.
        MyApplication.spUtil.put("number", "T01");
        // as a coaching task of the task list starts it
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellorActivity.startIntent(tasks, MyApplication.spUtil.get("number"), "21");
        CounsellorActivity coach = Robolectric.buildActivity(CounsellorActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        View screen = coach.findViewById(android.R.id.content);
        TestSupport.idleUntil("the members", () -> texts(screen).contains("小王"));
        assertEquals("训练辅导", text(coach, R.id.title_title));
        assertEquals(View.GONE, coach.findViewById(R.id.tabLayout).getVisibility());
        // When a task type is given, the pager holds only one page.
        assertEquals(1, ((ViewPager) coach.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The member's totalStudyTime, studyMapNum, topicNum, recordNum, reSize and aiTopicNum
        // land in the row as 120 through 7.
        assertTrue(texts(screen).containsAll(Arrays.asList("120", "3", "4", "5", "6", "7")));
        JsonObject sent = body(backend.last("jt/training/tlTrainingTsrList"));
        assertEquals("1", sent.get("queryType").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("T01", sent.get("number").getAsString());
        // the recordings column is the one of this task type
        View row = ((RecyclerView) coach.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(0).itemView;
        int blue = coach.getResources().getColor(R.color.color3b97fb);
        // With task type 21, the recordings column tv_content4 is blue and tv_content3 is not.
        assertEquals(blue, ((TextView) row.findViewById(R.id.tv_content4)).getCurrentTextColor());
        assertTrue(blue != ((TextView) row.findViewById(R.id.tv_content3)).getCurrentTextColor());

        coach.findViewById(R.id.radio_thisweek).performClick();
        TestSupport.idleUntil("this week", () -> backend.calls("jt/training/tlTrainingTsrList").size() >= 2);
        // The week filter sends queryType 2, where the first load sent 1.
        assertEquals("2", body(backend.last("jt/training/tlTrainingTsrList")).get("queryType").getAsString());
        settle();
        row = ((RecyclerView) coach.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(0).itemView;
        // Each entry holds the clicked view id, the activity expected, the extra key holding the
        // user id and the expected type extra. The first three columns use the lowercase key
        // userid, and the two SpeechPracticeReportActivity entries differ only in type, 1 or 2.
        Object[][] columns = {{R.id.tv_content3, MySpeechActivity.class, "userid", null}, {R.id.tv_content4, MyTapeActivity.class, "userid", null},
                {R.id.tv_content5, AnalysisActivity.class, "userid", null}, {R.id.rl_6, SpeechPracticeReportActivity.class, "userId", "1"},
                {R.id.tv_content2, SpeechPracticeReportActivity.class, "userId", "2"}};
        for (Object[] column : columns) {
            row.findViewById((Integer) column[0]).performClick();
            Intent started = shadowOf(coach).getNextStartedActivity();
            assertEquals(((Class<?>) column[1]).getName(), started.getComponent().getClassName());
            assertEquals("u2", started.getStringExtra((String) column[2]));
            // queryType 2 from the week filter and taskType 21 from the intent are both forwarded
            // by every column.
            assertEquals("2", started.getStringExtra("queryType"));
            assertEquals("21", started.getStringExtra("taskType"));
            assertEquals(column[3], started.getStringExtra("type"));
        }
    }

    @Test
    public void aCoachOpensAMembersRecordingsUnderTheMembersTitle() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/training/tlTrainingTsrList", "{\"code\":\"0\",\"response\":[{\"name\":\"小王\",\"userId\":\"u2\",\"recordNum\":\"5\"}]}");
        backend.answer("recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"R1\",\"title\":\"张先生回访\",\"type\":\"5\",\"dtCreat\":\"2024-05-03\",\"accountType\":\"1\"}]}}");
        TestSupport.signIn("TL");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        // Task type 22 with number T01. Here tv_content4 opens the member's recordings in
        // MyTapeActivity.
        CounsellorActivity.startIntent(tasks, "T01", "22");
        CounsellorActivity coach = Robolectric.buildActivity(CounsellorActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil("the members", () -> texts(coach.findViewById(android.R.id.content)).contains("小王"));
        ((RecyclerView) coach.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content4).performClick();
        MyTapeActivity recordings = Robolectric.buildActivity(MyTapeActivity.class, shadowOf(coach).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil("the member's recordings", () -> texts(recordings.findViewById(R.id.xrecyclerview)).contains("张先生回访"));
        assertEquals("组员录音", text(recordings, R.id.title_title));
        // listOfMe.do is a form request, and its account field carries the member's id u2 rather
        // than the signed-in user's id.
        assertEquals("u2", backend.last("recording/listOfMe.do").form().get("account"));
    }

    @Test
    public void myOwnTrainingStatsShowOnTheSecondTabWhenNoTaskTypeIsGiven() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/training/tlTrainingTlList", "{\"code\":\"0\",\"response\":[{\"nickname\":\"老李\",\"userId\":\"u1001\","
                + "\"targetNum\":\"30\",\"prpNum\":\"12\",\"metNum\":\"4\",\"reSize\":\"2\",\"totalStudyTime\":\"95\"}]}");
        TestSupport.signIn("TL");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellorActivity.startIntent(tasks, "T01");
        CounsellorActivity coach = Robolectric.buildActivity(CounsellorActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        ViewPager pages = coach.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, coach.findViewById(R.id.tabLayout).getVisibility());
        assertEquals("我的指标统计", pages.getAdapter().getPageTitle(1).toString());
        // The fragment is looked up only after switching to page 1.
        pages.setCurrentItem(1);
        View mine = fragment(coach, MyCounsellorFragment.class).getView();
        TestSupport.idleUntil("my stats", () -> texts(mine).contains("95"));
        // These are targetNum 30, prpNum 12, metNum 4 and reSize 2, shown next to totalStudyTime
        // 95.
        assertTrue(texts(mine).containsAll(Arrays.asList("30", "12", "4", "2")));
        JsonObject sent = body(backend.last("jt/training/tlTrainingTlList"));
        assertEquals("1", sent.get("queryType").getAsString());
        assertEquals("T01", sent.get("number").getAsString());
        // radio_alll sends queryType 0. Afterwards tv_content4 of the user's own row opens
        // AnalysisActivity with that queryType and the user's own id.
        mine.findViewById(R.id.radio_alll).performClick();
        TestSupport.idleUntil("all time", () -> backend.calls("jt/training/tlTrainingTlList").size() >= 2);
        assertEquals("0", body(backend.last("jt/training/tlTrainingTlList")).get("queryType").getAsString());
        settle();
        ((RecyclerView) mine.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content4).performClick();
        Intent started = shadowOf(coach).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1001", started.getStringExtra("userid"));
        assertEquals("0", started.getStringExtra("queryType"));
    }

    @Test
    public void theLearningReportScreenShowsMyReportOnceTheServerHasItAndReloadsAfterATask() {
        BackendStandIn backend = TestSupport.backend();
        // The first load is answered with code 1, which leaves kpi1 empty and the refresh
        // indicator stopped.
        backend.answer("jt/taskTrain/tsrManyTaskReport", "{\"code\":\"1\"}");
        TestSupport.signIn("TL");
        // as the task details' learning report button starts it
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        StatisticalReportActivity.startIntent(details);
        StatisticalReportActivity learning = Robolectric.buildActivity(StatisticalReportActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("学习报告", text(learning, R.id.title_title));
        TestSupport.idleUntil("the report", () -> backend.last("jt/taskTrain/tsrManyTaskReport") != null);
        settle();
        assertEquals("", text(learning, R.id.kpi1));
        assertTrue(!((SwipeRefreshLayout) learning.findViewById(R.id.container)).isRefreshing());

        backend.answer("jt/taskTrain/tsrManyTaskReport", "{\"code\":\"0\",\"response\":{\"userTotalReport\":{\"kpi1\":\"7\"},\"userDayReportList\":[]}}");
        int asked = backend.calls("jt/taskTrain/tsrManyTaskReport").size();
        // The broadcast action ref_Task makes the screen ask again. Exactly one more request
        // follows, and kpi1 7 then shows as 7个.
        learning.sendBroadcast(new Intent("ref_Task"));
        // Advances the main looper's clock by two seconds before the wait, so that delayed work
        // posted after the broadcast gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestSupport.idleUntil("the report again", () -> "7个".equals(text(learning, R.id.kpi1)));
        assertEquals(asked + 1, backend.calls("jt/taskTrain/tsrManyTaskReport").size());
        // title_back finishes the screen.
        learning.findViewById(R.id.title_back).performClick();
        assertTrue(learning.isFinishing());
    }

    @Test
    public void aDayWithoutTasksSaysSoAndTodayComesBackWithItsReport() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY);
        backend.answer("jt/taskTrainManage/tsrReport", TEAM);
        TestSupport.signIn("TL");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        View page = studyView(fragment(main, TeamDataAndStudyReportFragment.class).getView());
        TestSupport.idleUntil("today's report", () -> texts(page).contains("出勤人数：4人"));
        // A failing answer for another day makes the study view fall back to its empty state.
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", "{\"code\":\"1\"}");
        Calendar other = Calendar.getInstance();
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : -1);
        tapDay(page.findViewById(R.id.slidelayout), other.get(Calendar.DAY_OF_MONTH));
        TestSupport.idleUntil("no tasks", () -> texts(page).contains("暂无任务"));
        // The empty state's attendance line uses a plain colon, 出勤人数:0人, while a loaded day shows
        // 出勤人数：4人, so the text waited on tells the two states apart.
        assertTrue(texts(page).containsAll(Arrays.asList("出勤人数:0人", "0%")));
        drain(main);
        TestSupport.clicksEnabled();
        // With no task that day, the title strip shows a toast and starts no drill.
        page.findViewById(R.id.rl_title_top).performClick();
        assertEquals("今日无任务", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY);
        // tv_today returns to today. It makes a new request with today's trainDate, and the loaded
        // view comes back without 暂无任务.
        tap(page.findViewById(R.id.tv_today));
        TestSupport.idleUntil("today's report again", () -> texts(page).contains("出勤人数：4人"));
        assertTrue(!texts(page).contains("暂无任务"));
        assertEquals(TimeUtil.getTime(), body(backend.last("jt/taskTrainManage/tsrTaskFinishGroupRatio")).get("trainDate").getAsString());
    }

    @Test
    public void aMembersReportAsksForThatMemberAndOffersNoLeave() {
        BackendStandIn backend = TestSupport.backend();
        // Only queryKpi is answered: kpi6 800 shows as 800元, and the unanswered lists show 0 of 0.
        backend.answer("jt/kpi/queryKpi", "{\"code\":\"0\",\"response\":{\"kpi6\":\"800\"}}");
        TestSupport.signIn("TL");
        // as a member row of the team's task report starts it
        Activity team = Robolectric.buildActivity(Activity.class).setup().get();
        TaskReportActivity.startIntent(team, "p9", "d9", "2024-07-02", "u2", "1", "小王");
        // Opened for u2 straight from startIntent, the report is titled with that member's name
        // and hides the leave button.
        TaskReportActivity report = Robolectric.buildActivity(TaskReportActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        View screen = report.findViewById(android.R.id.content);
        TestSupport.idleUntil("the member's report", () -> texts(screen).contains("800元") && texts(screen).contains("学习：（0/0)"));
        assertEquals("小王任务报告", text(report, R.id.title_title));
        assertEquals(View.GONE, report.findViewById(R.id.tv_setleave).getVisibility());
        assertTrue(texts(screen).containsAll(Arrays.asList("训练：（0/0)", "已完成:0项    未完成:0项")));
        // The study list, chart and kpi requests all name u2, the member, rather than the
        // signed-in user.
        for (String asked : new String[]{"taskTrain/queryManyStudyInfoList", "taskTrain/queryStudyTimeChart", "kpi/queryKpi"}) {
            assertEquals("u2", body(backend.last("jt/" + asked)).get("userId").getAsString());
        }
        // userType 1 is sent for the member's report, whereas the leader's own report sent 2.
        assertEquals("1", body(backend.last("jt/taskTrain/queryManyStudyInfoList")).get("userType").getAsString());
        assertEquals("1", body(backend.last("jt/kpi/queryKpi")).get("userType").getAsString());
    }

    @Test
    public void aManagersDrillAsksForTheChosenTeamLeadersMembers() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/tsrTaskFinishGroupRatio", STUDY);
        TestSupport.signIn("CCM");
        // as a team row of the manager's report starts it
        Activity teams = Robolectric.buildActivity(Activity.class).setup().get();
        // startIntent is given the date, the team's name, the leader's id tl1, the tab study and
        // an empty string. The title joins the team name with 团队进度详情.
        TeamDataAndStudyReportActivity.startIntent(teams, "2024-07-02", "一组", "tl1", "study", "");
        TeamDataAndStudyReportActivity drill = Robolectric.buildActivity(TeamDataAndStudyReportActivity.class,
                shadowOf(teams).getNextStartedActivity()).setup().get();
        View screen = drill.findViewById(android.R.id.content);
        TestSupport.idleUntil("the team's members", () -> texts(screen).contains("小王"));
        assertEquals("一组团队进度详情", text(drill, R.id.title_title));
        for (String asked : new String[]{"teamKpiGroupReport", "tsrTaskFinishGroupRatio"}) {
            JsonObject sent = body(backend.last("jt/taskTrainManage/" + asked));
            assertEquals("tl1", sent.get("userId").getAsString());
            assertEquals("2024-07-02", sent.get("trainDate").getAsString());
        }
        // the download is the export of that day, for the user's organisation
        tap(drill.findViewById(R.id.iv_down));
        Uri export = shadowOf(drill).getNextStartedActivity().getData();
        assertEquals("ORG1", export.getQueryParameter("orgCode"));
        assertEquals("2024-07-02 ~ 2024-07-02", export.getQueryParameter("startend"));
    }

    @Test
    public void theCoachingListSaysWhenThereAreNoMembersOrNoTeam() {
        BackendStandIn backend = TestSupport.backend();
        // An empty response array shows ll_bg and hides the list. The later answer with no
        // response field at all shows ll_norteam instead.
        backend.answer("jt/training/tlTrainingTsrList", "{\"code\":\"0\",\"response\":[]}");
        TestSupport.signIn("TL");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellorActivity.startIntent(tasks, "T01", "16");
        CounsellorActivity coach = Robolectric.buildActivity(CounsellorActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil("no members", () -> coach.findViewById(R.id.ll_bg).isShown());
        assertEquals(View.GONE, coach.findViewById(R.id.xrecyclerview).getVisibility());
        backend.answer("jt/training/tlTrainingTsrList", "{\"code\":\"0\"}");
        // The month filter sends queryType 3.
        coach.findViewById(R.id.radio_thismonth).performClick();
        TestSupport.idleUntil("no team", () -> coach.findViewById(R.id.ll_norteam).isShown());
        assertEquals("3", body(backend.last("jt/training/tlTrainingTsrList")).get("queryType").getAsString());
    }

    @Test
    public void leavingTheCoachingScreenRecordsTheVisitAndTheNextVisitSendsIt() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("telephone-operator/deed/recordStudyClass.do", "{\"code\":\"0\"}");
        TestSupport.signIn("TL");
        // The stored visit list is reset to an empty string so the test starts with no kept
        // visits.
        MyApplication.spUtil.put("buriedpointinfo", "");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        CounsellorActivity.startIntent(tasks, "T01", "16");
        Intent coaching = shadowOf(tasks).getNextStartedActivity();
        // Destroying the screen stores a visit with clickType 13 for u1001 under buriedpointinfo.
        Robolectric.buildActivity(CounsellorActivity.class, coaching).setup().destroy();
        BuriedPointInfo kept = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
        assertEquals("13", kept.modularJson.get(0).clickType);
        assertEquals("u1001", kept.modularJson.get(0).userId);

        // The same intent builds a second screen, and setting it up sends the kept visits to
        // recordStudyClass.do.
        Robolectric.buildActivity(CounsellorActivity.class, coaching).setup();
        TestSupport.idleUntil("the visits sent", () -> backend.last("deed/recordStudyClass.do") != null);
        JsonObject sent = body(backend.last("deed/recordStudyClass.do"));
        assertEquals("13", sent.getAsJsonArray("modularJson").get(0).getAsJsonObject().get("clickType").getAsString());
        // The stored list becomes empty only after the send, so the test polls for that rather
        // than checking once.
        TestSupport.idleUntil("the sent visits forgotten", () -> new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"),
                BuriedPointInfo.class).modularJson.isEmpty());
    }

    /** The screen said it saved the picture, and the gallery holds it at the report's size. */
    static void assertPictureSaved(int width, int height) {
        // The toast confirming the save is checked first, then the picture in the gallery.
        assertEquals("截图成功,已经保存到相册，可以去分享啦~", ShadowToast.getTextOfLatestToast());
        ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        // Only _ID and DISPLAY_NAME are queried. The first row must be named date.jpg, and its id
        // builds the content Uri used to read the image bytes.
        try (Cursor pictures = gallery.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertTrue(pictures.moveToFirst());
            assertEquals("date.jpg", pictures.getString(1));
            try (InputStream picture = gallery.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.getLong(0)))) {
                // Decoding the stored image checks its pixel size, so a picture cut to the visible
                // area would fail against the full report size.
                Bitmap saved = BitmapFactory.decodeStream(picture);
                assertEquals(width, saved.getWidth());
                assertEquals(height, saved.getHeight());
            }
        } catch (IOException e) {
            // IOException is wrapped in AssertionError so that callers need no throws clause and
            // the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }
}
