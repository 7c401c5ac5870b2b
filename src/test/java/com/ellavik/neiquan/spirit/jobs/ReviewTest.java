/*
 * Robolectric tests that drive the daily review flow end to end: the analysis questionnaire,
 * choosing and publishing an improvement package, a package's task details, the review status for
 * a member and for a team leader, the feedback asked for once every package is done, and the
 * written review opened from a task. Each test first scripts per-endpoint answers on the backend
 * from TestSupport.backend() and signs in with a role. It then builds each activity from the
 * intent the previous screen started, read through shadowOf(...).getNextStartedActivity(). Because
 * answers arrive asynchronously, the tests wait with idleUntil on visible text, call counts or
 * isFinishing. They then check the request bodies the backend recorded and the next intent
 * started. The private helpers open the screens directly, standing in for the screens that
 * normally start them, and row and tapText locate list rows by the text they show.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.body;
import static com.ellavik.neiquan.spirit.TestSupport.broadcast;
import static com.ellavik.neiquan.spirit.TestSupport.findText;
import static com.ellavik.neiquan.spirit.TestSupport.fragment;
import static com.ellavik.neiquan.spirit.TestSupport.settle;
import static com.ellavik.neiquan.spirit.TestSupport.texts;
import static com.ellavik.neiquan.spirit.jobs.TasksTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.NewTaskLookDetailsActivity;
import com.ellavik.neiquan.spirit.activity.TSRCheckingActivity;
import com.ellavik.neiquan.spirit.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.spirit.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.spirit.activity.VerticleTaskListActivity;
import com.ellavik.neiquan.spirit.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.MainFragment;
import com.ellavik.neiquan.spirit.info.TeamInfo;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** The daily review (复盘): analyse the day, build and publish an improvement package, see the review status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReviewTest extends AppJob {

    /**
     * Two single-choice questions (patter_type "1"): the first with options o1 and o2, the second
     * with o3 to o5. The analysis test and the feedback test both use them, and the feedback test
     * expects the ids o2 and o4 back as the chosen optionIds.
     */
    private static final String QUESTIONS = "{\"code\":\"0\",\"response\":{\"questionList\":["
            + "{\"id\":\"q1\",\"title\":\"今天业绩如何\",\"patter_type\":\"1\",\"content\":[{\"id\":\"o1\",\"content\":\"达标\"},{\"id\":\"o2\",\"content\":\"未达标\"}]},"
            + "{\"id\":\"q2\",\"title\":\"主要原因\",\"patter_type\":\"1\",\"content\":[{\"id\":\"o3\",\"content\":\"通数不足\"},"
            + "{\"id\":\"o4\",\"content\":\"邀约少\"},{\"id\":\"o5\",\"content\":\"面谈少\"}]}]}}";

    /**
     * Sign-in as TSR, the MainFragment entry opens the analysis step for today, and a paper
     * switch, one answer and submit must save the review and move on to the package list.
     */
    @Test
    public void todaysReviewIsAnsweredAndSubmitted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("track/queryQuestionnaire.do", QUESTIONS);
        backend.answer("jt/replay/updateReplay", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle and drain run before the fragment's view is read, so the entry view is in place
        // when it is looked up and clicked.
        settle();
        TestSupport.drain(main);
        fragment(main, MainFragment.class).getView().findViewById(R.id.rl_zhichi).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TSRCheckingActivity.class.getName(), started.getComponent().getClassName());
        // The time extra must equal this string exactly, so the test depends on TasksTest.day
        // producing the same date format the app uses.
        String today = day(Calendar.getInstance());
        assertEquals(today, started.getStringExtra("time"));

        TSRCheckingActivity review = Robolectric.buildActivity(TSRCheckingActivity.class, started).setup().get();
        assertEquals("第一步  分析业绩", ((TextView) review.findViewById(R.id.title_title)).getText().toString());
        View questions = review.findViewById(R.id.recyclerView_problem);
        // The questionnaire arrives asynchronously; waiting for an option of the second question
        // shows the whole list has been bound.
        TestSupport.idleUntil("the questionnaire", () -> texts(questions).contains("通数不足"));
        // The first request names the default paper; the next check shows that the radio choice
        // changes it.
        assertEquals("8aad66a78c3cf61a018c8f2400a50a6b", body(backend.last("track/queryQuestionnaire.do")).get("paperId").getAsString());
        View submit = review.findViewById(R.id.btn_subment);

        // The radio button switches to a second paper, which sends a second questionnaire request.
        review.findViewById(R.id.radio_jianjun).performClick();
        // This waits on the count rather than on last(), because last() is already non-null from
        // the first request.
        TestSupport.idleUntil("the other paper", () -> backend.calls("track/queryQuestionnaire.do").size() >= 2);
        assertEquals("8aad66a78c3cf61a018c8f244e0c0a6c", body(backend.last("track/queryQuestionnaire.do")).get("paperId").getAsString());
        TestSupport.idleUntil("its questions", () -> texts(questions).contains("面谈少"));
        // Submit stays hidden until an answer is chosen, so the test can only submit after tapping
        // an option.
        assertEquals(View.GONE, submit.getVisibility());
        tapText(questions, "面谈少");
        settle();
        assertEquals(View.VISIBLE, submit.getVisibility());

        submit.performClick();
        // The activity finishing after the update answer is the signal that the save has
        // completed.
        TestSupport.idleUntil("the review to be saved", review::isFinishing);
        JsonObject sent = body(backend.last("jt/replay/updateReplay"));
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("1", sent.get("userType").getAsString());
        assertEquals(today, sent.get("replayTime").getAsString());
        assertEquals("今日已复盘", sent.get("improve").getAsString());
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(broadcast("refush_performancetracking"));
        // The package list is opened with type "2" and positionType "3", the same values
        // openPackages passes to startIntent, so the package tests start where this one ends.
        started = shadowOf(review).getNextStartedActivity();
        assertEquals(VerticleTaskListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("type"));
        assertEquals("3", started.getStringExtra("positionType"));
        assertEquals(today, started.getStringExtra("time"));
    }

    /**
     * Publishing a ticked template package sends its details, saves it for the signed-in member,
     * records the review and opens the review status.
     */
    @Test
    public void improvementPackageIsChosenAndPublished() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrainManage/taskPackageInfo", "{\"code\":\"0\",\"response\":{\"taskPackageTitle\":\"邀约七日提升\",\"info\":\"七天练邀约\","
                + "\"taskDayChildList\":[{\"processList\":[{\"type\":\"27\"}]},{\"studyTrainList\":[{\"type\":\"0\"},{\"type\":\"1\"}]}]}}");
        backend.answer("jt/taskTrainManage/saveTaskPackage", "{\"code\":\"0\"}");
        backend.answer("jt/replay/createReplay", "{\"code\":\"0\"}");
        backend.answer("jt/taskTrainManage/deleteReplayPackage", "{\"code\":\"0\"}");
        String today = day(Calendar.getInstance());
        VerticleTaskListActivity packages = openPackages(backend, today);
        View right = packages.findViewById(R.id.recyclerViewRight);
        assertTrue(texts(packages.findViewById(R.id.recyclerViewLeft)).contains("面谈"));
        // The category request carries performanceType "2" and improveType "3", which equal the
        // two values openPackages passes to startIntent.
        JsonObject sent = body(backend.last("jt/channel/product/queryTeacherCategory"));
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("2", sent.get("performanceType").getAsString());
        assertEquals("3", sent.get("improveType").getAsString());
        // Templates are requested for g1, the first category in the answer, so the right list
        // starts on the first category.
        assertEquals("g1", body(backend.last("jt/taskTrainManage/systemTemplate")).get("categoryId").getAsString());

        // nothing chosen: nothing is published
        packages.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请勾选任务包"));

        // The check image inside the package's own row is ticked; tapping the row itself opens the
        // details instead, as the next test shows.
        row(right, "邀约七日提升").findViewById(R.id.iv_check).performClick();
        packages.findViewById(R.id.tv_submit).performClick();
        // Publishing sends several requests; the test waits only for the activity to finish and
        // then reads the last recorded body of each endpoint.
        TestSupport.idleUntil("the package to be published", packages::isFinishing);
        assertEquals("tp1", body(backend.last("jt/taskTrainManage/taskPackageInfo")).get("taskPackageId").getAsString());
        sent = body(backend.last("jt/taskTrainManage/saveTaskPackage"));
        assertEquals("u1001", sent.get("userId").getAsString());
        // commitType "1" and a tsrMembers list holding only the signed-in user u1001 are what a
        // member publishing for themself sends here.
        assertEquals("1", sent.get("commitType").getAsString());
        assertEquals("邀约七日提升", sent.get("taskPackageTitle").getAsString());
        assertEquals("u1001", sent.getAsJsonArray("tsrMembers").get(0).getAsJsonObject().get("userId").getAsString());
        // the package's days run from the review day on
        Calendar next = Calendar.getInstance();
        // The scripted package has two day entries: the first is dated today and the second today
        // plus one day. For example, a review on the 9th gives trainDate values for the 9th and
        // the 10th.
        next.add(Calendar.DATE, 1);
        assertEquals(today, sent.getAsJsonArray("taskDayChildList").get(0).getAsJsonObject().get("trainDate").getAsString());
        assertEquals(day(next), sent.getAsJsonArray("taskDayChildList").get(1).getAsJsonObject().get("trainDate").getAsString());
        assertEquals(today, body(backend.last("jt/replay/createReplay")).get("replayTime").getAsString());
        assertEquals(today, body(backend.last("jt/taskTrainManage/deleteReplayPackage")).get("dayTime").getAsString());
        assertTrue(ShadowToast.showedToast("发布成功"));
        // After publishing, the review status for the same day opens.
        Intent started = shadowOf(packages).getNextStartedActivity();
        assertEquals(TSRDailyCheckingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today, started.getStringExtra("time"));
    }

    /**
     * Tapping a template row opens the package's task details, which list tasks from both its
     * study and its process lists.
     */
    @Test
    public void aTaskPackageShowsItsTasks() {
        BackendStandIn backend = TestSupport.backend();
        // The package info answer is scripted after the list opens; it only has to be in place
        // before the details screen asks for it.
        VerticleTaskListActivity packages = openPackages(backend, day(Calendar.getInstance()));
        backend.answer("jt/taskTrainManage/taskPackageInfo", "{\"code\":\"0\",\"response\":{\"taskPackageTitle\":\"话术三日练\","
                + "\"taskDayChildList\":[{\"studyTrainList\":[{\"type\":\"1\",\"taskDetailsTitle\":\"开场白演练\"}]},"
                + "{\"processList\":[{\"type\":\"27\",\"taskDetailsTitle\":\"回访两位客户\"}]}]}}");
        // The tap lands on the row rather than its check image, so the details screen opens with
        // the package id instead of ticking it.
        row(packages.findViewById(R.id.recyclerViewRight), "话术三日练").performClick();
        Intent started = shadowOf(packages).getNextStartedActivity();
        assertEquals("tp2", started.getStringExtra("id"));
        NewTaskLookDetailsActivity details = Robolectric.buildActivity(NewTaskLookDetailsActivity.class, started).setup().get();
        View list = details.findViewById(R.id.recyclerView);
        // One task comes from studyTrainList and one from processList, and both must appear in the
        // same list.
        TestSupport.idleUntil("the package's tasks", () -> texts(list).contains("回访两位客户"));
        assertTrue(texts(list).contains("开场白演练"));
        assertEquals("话术三日练", ((TextView) details.findViewById(R.id.title_title)).getText().toString());
        assertEquals("tp2", body(backend.last("jt/taskTrainManage/taskPackageInfo")).get("taskPackageId").getAsString());
    }

    @Test
    public void reviewStatusShowsTheDaysPackagesAndRedoesTheDiagnosis() {
        BackendStandIn backend = TestSupport.backend();
        // One package is unfinished (1 of 7) and one finished (3 of 3). doneFeedback is "1" here,
        // whereas "0" or a missing flag in finishingEveryPackageAsksForFeedback is followed by the
        // feedback questionnaire.
        backend.answer("jt/taskTrain/replayTaskPackageDetail", "{\"code\":\"0\",\"response\":{\"ratioName\":\"50%\",\"doneFeedback\":\"1\","
                + "\"notFinishList\":[{\"title\":\"邀约七日提升\",\"finishNum\":\"1\",\"totalNum\":\"7\",\"taskPackageId\":\"tp1\"}],"
                + "\"finishList\":[{\"title\":\"话术三日练\",\"finishNum\":\"3\",\"totalNum\":\"3\",\"taskPackageId\":\"tp2\"}]}}");
        TestSupport.signIn("TSR");
        String today = day(Calendar.getInstance());
        // Empty type and number give the member's own editable status for today.
        TSRDailyCheckingActivity status = openStatus(today, "", "");
        ViewPager2 pages = status.findViewById(R.id.viewpager);
        TestSupport.idleUntil("the day's packages", () -> texts(pages).contains("邀约七日提升"));
        // Page 0 lists unfinished packages with finishNum/totalNum, for example 1 and 7 giving
        // "1/7".
        assertTrue(texts(pages).contains("完成状态： 1/7"));
        JsonObject sent = body(backend.last("jt/taskTrain/replayTaskPackageDetail"));
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("1", sent.get("userType").getAsString());
        assertEquals(today, sent.get("dayTime").getAsString());

        // tv_class moves the pager to page 1 (finished packages) and tv_comment moves it back to
        // page 0.
        status.findViewById(R.id.tv_class).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(texts(pages).contains("话术三日练"));
        status.findViewById(R.id.tv_comment).performClick();
        assertEquals(0, pages.getCurrentItem());
        // Tapping an unfinished package opens its details with the package id and type "study".
        tapText(pages, "邀约七日提升");
        Intent started = shadowOf(status).getNextStartedActivity();
        assertEquals(NewTaskLookDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tp1", started.getStringExtra("id"));
        assertEquals("study", started.getStringExtra("type"));

        // tv_toto asks for confirmation; confirming reopens the analysis step for the same day.
        status.findViewById(R.id.tv_toto).performClick();
        AlertDialog redo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(redo.isShowing());
        redo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        started = shadowOf(status).getNextStartedActivity();
        assertEquals(TSRCheckingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today, started.getStringExtra("time"));
    }

    /**
     * A team leader's status shows per-member review figures for the day and the week, and lists
     * who has not reviewed. Tapping a member opens that member's status read-only.
     */
    @Test
    public void teamLeaderSeesWhoReviewedTodayAndThisWeek() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/taskTrain/queryTeamReplayRatio", "{\"code\":\"0\",\"response\":{"
                + "\"allMemberList\":[{\"userId\":\"u2002\",\"nickname\":\"小王\",\"replayNum\":\"3\",\"numRatioName\":\"60%\"},"
                + "{\"userId\":\"u2004\",\"nickname\":\"小赵\",\"replayNum\":\"2\",\"numRatioName\":\"40%\",\"replayAvg\":\"0.8\",\"avgRatioName\":\"16%\"}],"
                + "\"notReplayMemberList\":[{\"userId\":\"u2003\",\"nickname\":\"小张\"}]}}");
        TestSupport.signIn("TL");
        String today = day(Calendar.getInstance());
        TSRDailyCheckingActivity status = openStatus(today, "", "");
        ViewPager2 pages = status.findViewById(R.id.viewpager);
        // The member list arrives asynchronously, so the test waits for a member's name before
        // reading the rows.
        TestSupport.idleUntil("the team's review", () -> texts(pages).contains("小王"));
        assertTrue(texts(pages).contains("今日未诊断人员"));
        assertTrue(texts(pages).contains("小张"));
        // every member's row shows its figures; the column titles head the first row only
        RecyclerView members = pages.findViewById(R.id.recyclerView);
        // The second member's row shows name, count and ratio, then the name again with average
        // and its ratio: six texts, with no column titles.
        assertEquals(Arrays.asList("小赵", "2", "40%", "小赵", "0.8", "16%"), texts(row(members, "小赵")));
        // The first row starts with the three column titles before its figures; subList keeps only
        // the first six texts because the row shows more.
        assertEquals(Arrays.asList("组员", "重播量", "占比", "小王", "3", "60%"), texts(row(members, "小王")).subList(0, 6));
        // The team figures are requested twice on open: type "1" for the day (with userType "2"
        // and the day) and type "2" for the week.
        assertEquals(2, backend.calls("jt/taskTrain/queryTeamReplayRatio").size());
        JsonObject day = body(backend.calls("jt/taskTrain/queryTeamReplayRatio").get(0));
        assertEquals("1", day.get("type").getAsString());
        assertEquals("2", day.get("userType").getAsString());
        assertEquals(today, day.get("dayTime").getAsString());
        assertEquals("2", body(backend.last("jt/taskTrain/queryTeamReplayRatio")).get("type").getAsString());
        // The week page carries its own heading for members who have not reviewed.
        status.findViewById(R.id.tv_class).performClick();
        assertTrue(texts(pages).contains("本周未诊断人员"));
        status.findViewById(R.id.tv_comment).performClick();

        // a member's own review, read only
        backend.answer("jt/taskTrain/replayTaskPackageDetail", "{\"code\":\"0\",\"response\":{\"ratioName\":\"50%\",\"doneFeedback\":\"1\","
                + "\"notFinishList\":[{\"title\":\"邀约七日提升\",\"finishNum\":\"2\",\"totalNum\":\"7\"}]}}");
        // Tapping a member starts the status screen with type "noEdit"; the test builds that
        // screen from the intent.
        tapText(pages, "小王");
        Intent started = shadowOf(status).getNextStartedActivity();
        assertEquals("noEdit", started.getStringExtra("type"));
        TSRDailyCheckingActivity member = Robolectric.buildActivity(TSRDailyCheckingActivity.class, started).setup().get();
        assertEquals("小王", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        TestSupport.idleUntil("the member's packages", () -> texts(member.findViewById(R.id.viewpager)).contains("完成状态： 2/7"));
        JsonObject sent = body(backend.last("jt/taskTrain/replayTaskPackageDetail"));
        // The request names the tapped member's id with userType "1", the member form of the
        // request, not the leader's.
        assertEquals("u2002", sent.get("userId").getAsString());
        assertEquals("1", sent.get("userType").getAsString());
    }

    @Test
    public void finishingEveryPackageAsksForFeedback() {
        BackendStandIn backend = TestSupport.backend();
        // doneFeedback "0" with everything in finishList is the state that brings up the feedback
        // questions.
        String allDone = "{\"code\":\"0\",\"response\":{\"ratioName\":\"100%\",\"doneFeedback\":\"0\","
                + "\"finishList\":[{\"title\":\"话术三日练\",\"finishNum\":\"3\",\"totalNum\":\"3\"}]}}";
        backend.answer("jt/taskTrain/replayTaskPackageDetail", allDone);
        backend.answer("track/queryQuestionnaire.do", QUESTIONS);
        backend.answer("track/saveQuestionnaire.do", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        String today = day(Calendar.getInstance());
        TSRDailyCheckingActivity status = openStatus(today, "", "");
        // The questionnaire request is the first sign the popup is coming; it names a third paper,
        // different from both analysis papers.
        TestSupport.idleUntil("the feedback questions", () -> backend.last("track/queryQuestionnaire.do") != null);
        assertEquals("8aad66a78caf8e5b018cb003efe30081", body(backend.last("track/queryQuestionnaire.do")).get("paperId").getAsString());
        // The popup is not part of the activity's layout, so its content is taken from the
        // application's latest popup window.
        View feedback = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.idleUntil("the questions shown", () -> texts(feedback).contains("未达标"));
        // One option is tapped per question, in question order, and the saved body must list the
        // ids in that same order.
        tapText(feedback, "未达标");
        tapText(feedback, "邀约少");
        feedback.findViewById(R.id.tv_send).performClick();
        TestSupport.idleUntil("the feedback to be saved", status::isFinishing);
        JsonObject sent = body(backend.last("track/saveQuestionnaire.do"));
        assertEquals("8aad66a78caf8e5b018cb003efe30081", sent.get("paperId").getAsString());
        // The day string is sent as mealId.
        assertEquals(today, sent.get("mealId").getAsString());
        assertEquals("o2", sent.getAsJsonArray("questionList").get(0).getAsJsonObject().get("optionIds").getAsString());
        assertEquals("o4", sent.getAsJsonArray("questionList").get(1).getAsJsonObject().get("optionIds").getAsString());
        assertEquals(4, shadowOf(status).getResultCode());

        // an answer without the feedback flag asks for the feedback too; a question shows its first six options
        backend.answer("jt/taskTrain/replayTaskPackageDetail", allDone.replace("\"doneFeedback\":\"0\",", ""));
        // One question with seven options, the last one marked isSelect, to check how many options
        // the popup shows.
        backend.answer("track/queryQuestionnaire.do", "{\"code\":\"0\",\"response\":{\"questionList\":[{\"id\":\"q3\",\"title\":\"最想提升\","
                + "\"patter_type\":\"1\",\"content\":[{\"id\":\"a1\",\"content\":\"选项1\"},{\"id\":\"a2\",\"content\":\"选项2\"},"
                + "{\"id\":\"a3\",\"content\":\"选项3\"},{\"id\":\"a4\",\"content\":\"选项4\"},{\"id\":\"a5\",\"content\":\"选项5\"},"
                + "{\"id\":\"a6\",\"content\":\"选项6\"},{\"id\":\"a7\",\"content\":\"选项7\",\"isSelect\":true}]}]}}");
        // The count is taken before opening, because last() would already be non-null from the
        // first half of the test.
        int asked = backend.calls("track/queryQuestionnaire.do").size();
        TSRDailyCheckingActivity again = openStatus(today, "", "");
        TestSupport.idleUntil("the feedback questions again", () -> backend.calls("track/queryQuestionnaire.do").size() > asked);
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.idleUntil("the seven options", () -> texts(more).contains("选项1"));
        assertTrue(texts(more).containsAll(Arrays.asList("选项2", "选项3", "选项4", "选项5", "选项6")));
        // Only the first six options are shown, so the seventh is absent even though it is marked
        // selected.
        assertTrue(!texts(more).contains("选项7"));
        // Nothing is sent in this half, so the screen must still be open.
        assertTrue(!again.isFinishing());
    }

    /**
     * %s is inserted at the start of the response object, so the argument must be empty or end
     * with a comma. kpiRemarkList holds five empty entries.
     */
    private static final String BANK_REPLAY = "{\"code\":\"0\",\"response\":{%s\"kpi1\":\"30\",\"kpi2\":\"80\",\"kpi8\":\"5\",\"kpi9\":\"2\","
            + "\"kpiRemarkList\":[{},{},{},{},{}]}}";

    @Test
    public void newReviewIsWrittenFromItsTaskAndSubmitted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bankReplay/queryBankReplay", String.format(BANK_REPLAY, ""));
        backend.answer("jt/follow/queryReplayFollowListByDate", "{\"code\":\"0\",\"response\":[{\"id\":\"f1\",\"followStep\":\"2\"}]}");
        backend.answer("jt/replay/createReplay", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        String today = day(Calendar.getInstance());
        // Task type "9" with isWrite "0" must lead to TSRNewCheckingActivity.
        TSRNewCheckingActivity review = openFromTask("{\"type\":\"9\",\"isWrite\":\"0\",\"taskChildId\":\"c9\",\"finishType\":\"2\"}", today);
        View kpis = review.findViewById(R.id.recyclerView_kpi);
        // "80" is the kpi2 value in BANK_REPLAY, so its appearance shows the figures are bound.
        TestSupport.idleUntil("the day's figures", () -> texts(kpis).contains("80"));
        assertEquals(today, body(backend.last("jt/bankReplay/queryBankReplay")).get("replayTime").getAsString());
        // The follow-up with followStep "2" is shown with a step label in the person list.
        TestSupport.idleUntil("the follow-ups", () -> texts(review.findViewById(R.id.recycleview_person)).contains("待面谈"));
        // this task asks what went well; what went badly opens on demand
        assertEquals(View.GONE, review.findViewById(R.id.ll_badjob).getVisibility());
        // The bad-job section is hidden at first, and this tap opens it so its field can be
        // filled.
        review.findViewById(R.id.tv_badjob_put).performClick();
        ((EditText) review.findViewById(R.id.et_goodjob)).setText("邀约成功两位");
        ((EditText) review.findViewById(R.id.et_badjob)).setText("通数不够");
        // Typing into the good-job field stores a draft under "goodjob" at once; the draft is
        // cleared to "" after a successful submit.
        assertEquals("邀约成功两位", MyApplication.spUtil.get("goodjob"));

        settle();
        review.findViewById(R.id.btn_subment).performClick();
        TestSupport.idleUntil("the review to be saved", review::isFinishing);
        JsonObject sent = body(backend.last("jt/replay/createReplay"));
        assertEquals("邀约成功两位", sent.get("goodJob").getAsString());
        assertEquals("通数不够", sent.get("badJob").getAsString());
        assertEquals(today, sent.get("replayTime").getAsString());
        assertEquals("c9", sent.get("taskChildId").getAsString());
        // followIds carries the id of every follow-up returned for the day; here that is only f1.
        assertEquals("f1", sent.getAsJsonArray("followIds").get(0).getAsString());
        assertEquals("今日复盘", sent.get("improve").getAsString());
        // Result code 1 is what the task list receives after a new review is saved.
        assertEquals(1, shadowOf(review).getResultCode());
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals("", MyApplication.spUtil.get("goodjob"));
    }

    @Test
    public void changingAWrittenReviewAsksFirstAndNeedsContent() {
        BackendStandIn backend = TestSupport.backend();
        // The answer carries an id and a good-job text, which mark the review as already written.
        backend.answer("jt/bankReplay/queryBankReplay", String.format(BANK_REPLAY, "\"id\":\"rp1\",\"goodJob\":\"原来的亮点\","));
        backend.answer("jt/follow/queryReplayFollowListByDate", "{\"code\":\"0\",\"response\":[]}");
        backend.answer("jt/replay/updateReplay", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        String today = day(Calendar.getInstance());
        // a review task already written opens the review to change it
        TSRNewCheckingActivity review = openFromTask("{\"type\":\"10\",\"isWrite\":\"1\",\"taskChildId\":\"c10\",\"finishType\":\"2\"}", today);
        EditText good = review.findViewById(R.id.et_goodjob);
        TestSupport.idleUntil("the written review", () -> good.getText().toString().equals("原来的亮点"));
        // the review is asked for on create and on resume: let both answers land before typing
        TestSupport.idleFor(1100);
        review.findViewById(R.id.tv_goodjob_put).performClick();
        // Clearing the text and submitting must stop after the confirmation, with a toast and no
        // update request.
        good.setText("");
        settle();
        review.findViewById(R.id.btn_subment).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("请填写内容"));
        // last() returns null when the endpoint was never called, which proves nothing was sent.
        assertEquals(null, backend.last("jt/replay/updateReplay"));

        good.setText("新的亮点");
        TestSupport.idleFor(1100);
        review.findViewById(R.id.btn_subment).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil("the change to be saved", review::isFinishing);
        JsonObject sent = body(backend.last("jt/replay/updateReplay"));
        // The update carries rp1, the id loaded with the written review.
        assertEquals("rp1", sent.get("id").getAsString());
        assertEquals("新的亮点", sent.get("goodJob").getAsString());
    }

    /** Taps the task in the day's list (a review task) and opens the review it starts. */
    private static TSRNewCheckingActivity openFromTask(String taskJson, String today) {
        // A bare Activity hosts the adapter so the intent its row click starts can be read from
        // that activity's shadow.
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson fills the task from JSON, so only the fields the test names are set on it.
        TeamInfo.Info task = new Gson().fromJson(taskJson, TeamInfo.Info.class);
        TaskItemListAdapter rows = new TaskItemListAdapter(tasks, new ArrayList<>(Collections.singletonList(task)), today);
        // The row is created and bound by hand with view type 0 and a throwaway parent, as a
        // RecyclerView would do.
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(tasks), 0);
        rows.onBindViewHolder(row, 0);
        row.itemView.performClick();
        Intent started = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TSRNewCheckingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TSRNewCheckingActivity.class, started).setup().get();
    }

    /** The review status as the improvement step opens it once a package is published. */
    private static TSRDailyCheckingActivity openStatus(String time, String type, String number) {
        // startIntent is called from a bare activity, and the intent it starts is then built into
        // the status screen.
        Activity packages = Robolectric.buildActivity(Activity.class).setup().get();
        TSRDailyCheckingActivity.startIntent(packages, time, type, number);
        return Robolectric.buildActivity(TSRDailyCheckingActivity.class, shadowOf(packages).getNextStartedActivity()).setup().get();
    }

    /** The improvement packages as the analysis step opens them: the paper chosen (简均), the last answer (the third), the day. */
    private static VerticleTaskListActivity openPackages(BackendStandIn backend, String today) {
        // Two categories and two templates are scripted before the screen opens, since it asks for
        // both on start.
        backend.answer("jt/channel/product/queryTeacherCategory", "{\"code\":\"0\",\"response\":[{\"id\":\"g1\",\"title\":\"邀约\"},{\"id\":\"g2\",\"title\":\"面谈\"}]}");
        backend.answer("jt/taskTrainManage/systemTemplate", "{\"code\":\"0\",\"response\":[{\"taskPackageId\":\"tp1\",\"title\":\"邀约七日提升\"},"
                + "{\"taskPackageId\":\"tp2\",\"title\":\"话术三日练\"}]}");
        TestSupport.signIn("TSR");
        Activity review = Robolectric.buildActivity(Activity.class).setup().get();
        // "2" and "3" are the values the analysis step passes when it opens the packages after
        // submitting.
        VerticleTaskListActivity.startIntent(review, "2", "3", today);
        VerticleTaskListActivity packages = Robolectric.buildActivity(VerticleTaskListActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        // The second template's title appearing shows the right list is bound before any test
        // reads it.
        TestSupport.idleUntil("the packages", () -> texts(packages.findViewById(R.id.recyclerViewRight)).contains("话术三日练"));
        return packages;
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        // settle lets pending binding run so the text can be found in the list.
        settle();
        View found = findText(list, text);
        // The view holding the text is climbed until its parent is the list itself, so the result
        // is the item view, and findViewById on it searches that row only. The text must lie
        // inside the list.
        while (found.getParent() != list) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Taps the row that shows the text, as a user taps an answer. */
    static void tapText(View root, String text) {
        // settle lets pending binding run before the lookup.
        settle();
        View found = findText(root, text);
        // The climb stops at the first clickable view, which is the text view itself when it is
        // clickable, so the click reaches the same handler a user's tap would.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }
}
