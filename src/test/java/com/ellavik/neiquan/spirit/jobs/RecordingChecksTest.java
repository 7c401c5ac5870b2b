/*
 * Drives the recording-check flow across its screens. These are the list of checks, the choice of
 * templates, member and recording, the progress screen with its popup player, question answering,
 * resuming an unfinished check, and the report page. Each test registers JSON answers per backend
 * path, signs in a role, and builds each activity from the intent the previous screen started,
 * using shadowOf(...).getNextStartedActivity or getNextStartedActivityForResult. Results are
 * handed back by hand with receiveResult, and assertions read the form fields or JSON bodies the
 * backend recorded. Rows are found by their text through row, which returns null while a row is
 * not bound, so most steps wait with idleUntil.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.jobs.ScriptsAndRecordingsTest.loadedUrl;
import static com.ellavik.neiquan.spirit.TestSupport.ok;
import static com.ellavik.neiquan.spirit.jobs.ScriptsAndRecordingsTest.row;
import static com.ellavik.neiquan.spirit.jobs.ScriptsAndRecordingsTest.slideOpen;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AnalysisActivity;
import com.ellavik.neiquan.spirit.activity.ChooseTapeActivity;
import com.ellavik.neiquan.spirit.activity.ProblemActivity;
import com.ellavik.neiquan.spirit.activity.ProblemResultActivity;
import com.ellavik.neiquan.spirit.activity.RecordingProgressActivity;
import com.ellavik.neiquan.spirit.activity.TempletActivity;
import com.ellavik.neiquan.spirit.activity.TempletNoStartActivity;
import com.ellavik.neiquan.spirit.activity.TempletReportActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Checks of call recordings: the list of checks, choosing templates, answering them, the report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RecordingChecksTest extends AppJob {

    /**
     * Q1 has no score and, when opened, resumes as an unfinished check. Q2 has score 86 and a
     * report url, so it opens as a report. The rows show "86分" for the scored check and "未完成" for
     * the other.
     */
    private static final String CHECKS = ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"Q1\",\"title\":\"张先生回访核查\",\"isShelves\":\"1\",\"isValid\":\"1\",\"dtCreat\":\"2024-05-03\"},"
            + "{\"dataId\":\"Q2\",\"title\":\"王女士首呼核查\",\"isShelves\":\"0\",\"score\":\"86\",\"url\":\"http://report.example/r/Q2\"}]}");
    /**
     * Defines one member, u2002 小王, and two first-level labels. Choosing 开场 (L1) brings its two
     * templates M1 and M2, which together with head H0 give the ids "H0,M1,M2" sent later.
     */
    private static final String LABELS = "{\"code\":\"0\",\"response\":{\"head\":{\"dataId\":\"H0\",\"title\":\"总体评价\"},"
            + "\"tsrList\":[{\"name\":\"小王\",\"userId\":\"u2002\"}],\"labelList\":["
            + "{\"title\":\"开场\",\"dataId\":\"L1\",\"twoLabelList\":[{\"dataId\":\"M1\",\"title\":\"自我介绍\"},{\"dataId\":\"M2\",\"title\":\"需求挖掘\"}]},"
            + "{\"title\":\"异议处理\",\"dataId\":\"L2\",\"twoLabelList\":[{\"dataId\":\"M3\",\"title\":\"价格异议\"}]}]}}";
    /**
     * Deliberately left without its closing brace. The leader test appends a questionlogId field
     * and the brace to make the chooselist answer; the progress test appends only "}" to parse it
     * as BaseInfo.
     */
    private static final String TEMPLATES = "{\"head\":{\"dataId\":\"H0\",\"title\":\"总体评价\",\"isCache\":\"0\"},"
            + "\"selectmoodule\":[{\"dataId\":\"M1\",\"title\":\"自我介绍\",\"isCache\":\"0\"}]";
    /**
     * Options are listed in content, split by '#', and answers are sent as 1-based positions.
     * Picking 是 in P1 sends "1"; picking 健康 and 教育 in P2 sends "1,3".
     */
    private static final String QUESTIONS = ok("{\"list\":["
            + "{\"dataId\":\"P1\",\"title\":\"是否报出姓名\",\"type\":\"1\",\"content\":\"是#否\",\"uanswer\":\"\"},"
            + "{\"dataId\":\"P2\",\"title\":\"提到了哪些需求\",\"type\":\"2\",\"content\":\"健康#养老#教育\",\"uanswer\":\"\"}]}");

    @Before
    public void fingerOnTheScreen() {
        // Turns on touch mode, as on a phone, before any activity is built.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Every media source reports 95 000 ms, which the player shows as "1:35" (95 s is 1 min 35
        // s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
    }

    @Test
    public void myChecksShowTheirStateAndOpenAsReportOrToGoOn() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("question/listNewTSR.do", CHECKS);
        backend.answer("question/delete.do", ok("{}"));
        TestSupport.signIn("TSR");
        AnalysisActivity checks = startChecks();
        RecyclerView list = checks.findViewById(R.id.xrecyclerview);
        // Rows bind after the asynchronous list call, so the test waits for the last row before
        // reading any of them.
        TestSupport.idleUntil("the checks", () -> row(list, "王女士首呼核查") != null);

        assertEquals("问题核查", text(checks, R.id.title_title));
        // The list query is form-encoded. It sends the signed-in account and page 1, and no
        // queryType when loading one's own checks.
        Map<String, String> sent = backend.last("question/listNewTSR.do").form();
        assertEquals("u1001", sent.get("account"));
        assertEquals("1", sent.get("pageIndex"));
        assertNull(sent.get("queryType"));
        assertNotNull(row(list, "未完成"));
        assertNotNull(row(list, "86分"));
        // The add button shows on one's own checks.
        assertTrue(checks.findViewById(R.id.worklog_addworklog).isShown());

        // Clicking the scored Q2 row opens its report rather than resuming the check.
        row(list, "王女士首呼核查").findViewById(R.id.layout_content).performClick();
        Intent report = shadowOf(checks).getNextStartedActivity();
        assertEquals(TempletReportActivity.class.getName(), report.getComponent().getClassName());
        TempletReportActivity page = Robolectric.buildActivity(TempletReportActivity.class, report).setup().get();
        assertEquals("核查报告", text(page, R.id.title_title));
        assertEquals("http://report.example/r/Q2", loadedUrl(page.findViewById(R.id.webview)));
        // The title icon shares the report. The started intent is a chooser whose EXTRA_INTENT
        // carries the report url as EXTRA_TEXT.
        tap(page, R.id.title_iv);
        Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://report.example/r/Q2", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The unscored Q1 resumes in TempletNoStartActivity, and passListId T3 is carried through
        // from startChecks.
        row(list, "张先生回访核查").findViewById(R.id.layout_content).performClick();
        Intent goOn = shadowOf(checks).getNextStartedActivity();
        assertEquals(TempletNoStartActivity.class.getName(), goOn.getComponent().getClassName());
        assertEquals("Q1", goOn.getStringExtra("dataId"));
        assertEquals("T3", goOn.getStringExtra("passListId"));

        // The delete button sits under the row and is reached by sliding the row open first.
        slideOpen(row(list, "张先生回访核查"));
        row(list, "张先生回访核查").findViewById(R.id.delete).performClick();
        // The row disappears once delete.do has answered.
        TestSupport.idleUntil("the row to go", () -> row(list, "张先生回访核查") == null);
        // The delete request names the check by its dataId.
        assertEquals("Q1", backend.last("question/delete.do").form().get("dataId"));
    }

    @Test
    public void aMembersChecksCanBeReadButNotStartedOrDeleted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("question/listNewTSR.do", CHECKS);
        TestSupport.signIn("TL");
        // as the team statistics open a member's checks
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisActivity.class)
                .putExtra("userid", "u2002").putExtra("queryType", "2").putExtra("taskType", "18");
        // These extras decide whose list is loaded: userid is sent as account, and queryType is
        // passed on.
        AnalysisActivity checks = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        RecyclerView list = checks.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the checks", () -> row(list, "王女士首呼核查") != null);
        Map<String, String> sent = backend.last("question/listNewTSR.do").form();
        assertEquals("u2002", sent.get("account"));
        assertEquals("2", sent.get("queryType"));
        // Viewing a member's checks hides both the add button and each row's delete button.
        assertEquals(View.GONE, checks.findViewById(R.id.worklog_addworklog).getVisibility());
        assertEquals(View.GONE, row(list, "张先生回访核查").findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void aLeaderStartsACheckOfAMembersRecordingWithChosenTemplates() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("question/listNewTSR.do", CHECKS);
        backend.answer("questionLabel/questionOneLabelList", LABELS);
        backend.answer("recording/listOfMe.do", ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"R1\",\"title\":\"张先生回访\",\"content\":\"http://media.example/r1.mp3\",\"type\":\"5\",\"dtCreat\":\"2024-05-03\"}]}"));
        // TEMPLATES is closed here with questionlogId QL5, the id the progress screen later
        // receives as report_id.
        backend.answer("question/chooselist.do", ok(TEMPLATES + ",\"questionlogId\":\"QL5\"}"));
        TestSupport.signIn("TL");
        AnalysisActivity checks = startChecks();
        tap(checks, R.id.worklog_addworklog);
        TempletActivity templates = Robolectric.buildActivity(TempletActivity.class, shadowOf(checks).getNextStartedActivity()).setup().get();
        RecyclerView labels = templates.findViewById(R.id.xrecyclerview);
        RecyclerView members = templates.findViewById(R.id.recyclerView);
        // The label list and the member strip both load from the single questionOneLabelList
        // answer.
        TestSupport.idleUntil("the templates", () -> row(labels, "开场") != null && row(members, "小王") != null);
        JSONObject asked = new JSONObject(backend.last("questionLabel/questionOneLabelList").body);
        // The label query is a JSON body holding the signed-in user's orgCode.
        assertEquals("ORG1", asked.getString("orgCode"));

        // Confirming before any template is chosen only raises a toast and starts nothing.
        tap(templates, R.id.sure);
        assertEquals("请先选择分析模板", ShadowToast.getTextOfLatestToast());
        // Clicking the 开场 title selects that label together with its templates M1 and M2.
        row(labels, "开场").findViewById(R.id.title).performClick();
        // Picking 小王 prefills the name field with "小王: ", which the test then completes into the
        // check's title.
        row(members, "小王").performClick();
        assertEquals("小王: ", text(templates, R.id.name));
        ((EditText) templates.findViewById(R.id.name)).setText("小王: 张先生回访");
        // Recordings are picked on a screen started for a result, and the request carries isOut
        // "false".
        tap(templates, R.id.open_tape);
        ShadowActivity.IntentForResult pick = shadowOf(templates).getNextStartedActivityForResult();
        assertEquals("false", pick.intent.getStringExtra("isOut"));

        ChooseTapeActivity choose = Robolectric.buildActivity(ChooseTapeActivity.class, pick.intent).setup().get();
        RecyclerView tapes = choose.findViewById(R.id.xrecyclerview);
        RecyclerView strip = choose.findViewById(R.id.recyclerView);
        TestSupport.idleUntil("the recordings", () -> row(tapes, "张先生回访") != null && row(strip, "小王") != null);
        // The answer is swapped before tapping the member, so the reload for u2002 returns three
        // recordings where the first load returned one.
        backend.answer("recording/listOfMe.do", ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"R1\",\"title\":\"张先生回访\",\"content\":\"http://media.example/r1.mp3\",\"type\":\"5\"},"
                + "{\"dataId\":\"R2\",\"title\":\"王女士首呼\",\"content\":\"http://media.example/r2.mp3\",\"type\":\"5\"},"
                + "{\"dataId\":\"R3\",\"title\":\"李女士续保\",\"content\":\"http://media.example/r3.mp3\",\"type\":\"5\"}]}"));
        row(strip, "小王").performClick();
        // Waits first for the reload to be for u2002, then for the list to refill, then for its
        // third row to bind.
        TestSupport.idleUntil("the member's recordings", () -> "u2002".equals(backend.last("recording/listOfMe.do").form().get("account")));
        TestSupport.idleUntil("the list again", () -> row(tapes, "张先生回访") != null);
        TestSupport.idleUntil("the member's three recordings", () -> row(tapes, "李女士续保") != null);
        // R3 is picked first; the search below removes it from the list.
        row(tapes, "李女士续保").findViewById(R.id.linear).performClick();
        // a search narrows the list to one recording: the third row picked before is gone
        backend.answer("recording/listOfMe.do", ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"R1\",\"title\":\"张先生回访\",\"content\":\"http://media.example/r1.mp3\",\"type\":\"5\"}]}"));
        EditText search = choose.findViewById(R.id.et_content);
        search.setText("张先生");
        // The search runs on the keyboard's search action, which sends the typed text as keywords.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until R3 is gone and R1 is still listed.
        TestSupport.idleUntil("the search", () -> row(tapes, "李女士续保") == null && row(tapes, "张先生回访") != null);
        assertEquals("张先生", backend.last("recording/listOfMe.do").form().get("keywords"));
        row(tapes, "张先生回访").findViewById(R.id.linear).performClick();
        // Sure returns result code 4 with R1, the only recording that is both still listed and
        // picked.
        tap(choose, R.id.sure);
        assertEquals(4, shadowOf(choose).getResultCode());
        assertEquals("R1", shadowOf(choose).getResultIntent().getStringExtra("dataId"));

        // Hands the pick back to TempletActivity under the same request intent it started.
        shadowOf(templates).receiveResult(pick.intent, 4, shadowOf(choose).getResultIntent());
        // With the template, member, title and recording all set, the returned result finishes the
        // screen and starts the check.
        TestSupport.idleUntil("the check to start", templates::isFinishing);
        Map<String, String> sent = backend.last("question/chooselist.do").form();
        // The head comes first, then the chosen label's templates, giving "H0,M1,M2".
        assertEquals("H0,M1,M2", sent.get("ids"));
        assertEquals("R1", sent.get("relevanceRecordingId"));
        assertEquals("u2002", sent.get("tsrUserId"));
        assertEquals("小王: 张先生回访", sent.get("title"));
        // The progress screen receives the check id QL5 from the chooselist answer and the
        // recording R1 from the pick.
        Intent progress = shadowOf(templates).getNextStartedActivity();
        assertEquals(RecordingProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("QL5", progress.getStringExtra("report_id"));
        assertEquals("R1", progress.getStringExtra("_id"));
        // the list of checks behind reloads
        TestSupport.idleUntil("the list to reload", () -> backend.calls("question/listNewTSR.do").size() >= 2);
    }

    @Test
    public void aCheckIsWorkedThroughWhileTheRecordingPlaysAndItsReportMade() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/details.do", ok("{\"details\":{\"content\":\"http://media.example/r1.mp3\"}}"));
        backend.answer("question/banklist.do", QUESTIONS);
        backend.answer("question/addallproblem.do", ok("{}"));
        backend.answer("question/generate.do", ok("{\"url\":\"http://report.example/r/QL5\"}"));
        TestSupport.signIn("TSR");
        // as TempletActivity opens it once the templates are chosen
        ArrayList<SaleItemInfo> templates = new ArrayList<>();
        // TEMPLATES closed with "}" parses into BaseInfo. Head H0 and then module M1 make up the
        // tile list, in that order.
        BaseInfo chosen = new Gson().fromJson(TEMPLATES + "}", BaseInfo.class);
        templates.add(chosen.getHead());
        templates.addAll(chosen.getSelectmoodule());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingProgressActivity.class)
                .putExtra("saleiteminfos", templates).putExtra("report_id", "QL5").putExtra("_id", "R1")
                .putExtra("_title", "张先生回访").putExtra("passListId", "T3").putExtra("type", "task");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer as it is created, so the player's data source and state can be
        // checked later.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        RecordingProgressActivity progress = Robolectric.buildActivity(RecordingProgressActivity.class, intent).setup().get();
        RecyclerView tiles = progress.findViewById(R.id.xrecyclerview);
        assertEquals("问题核查进度", text(progress, R.id.title_title));
        // The report tile is present before any template has been answered.
        assertNotNull(row(tiles, "生成核查报告"));

        // The recording's media url is fetched by the _id extra, R1.
        TestSupport.idleUntil("the recording", () -> backend.last("recording/details.do") != null);
        assertEquals("R1", backend.last("recording/details.do").form().get("dataId"));
        // The title icon opens the player in a popup window, which is found through the
        // application shadow.
        tap(progress, R.id.title_iv);
        View player = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The total time shows only once the 95 000 ms duration is known.
        TestSupport.idleUntil("the player", () -> "1:35".equals(((TextView) player.findViewById(R.id.total)).getText().toString()));
        player.findViewById(R.id.play).performClick();
        // Two seconds of main-looper time let the player's prepare and start steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DataSource.toDataSource("http://media.example/r1.mp3"), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Asking for the report while templates are still open is refused with a toast.
        row(tiles, "生成核查报告").performClick();
        assertEquals("还有未完成的模板，提交后才能生成报告", ShadowToast.getTextOfLatestToast());
        // Both tiles are answered, M1 and then head H0; drain then runs whatever their results
        // queued.
        answer(progress, tiles, "自我介绍");
        answer(progress, tiles, "总体评价");
        TestSupport.drain(progress);
        row(tiles, "生成核查报告").performClick();
        TestSupport.idleUntil("the report", () -> backend.last("question/generate.do") != null);
        assertEquals("QL5", backend.last("question/generate.do").form().get("questionlogId"));
        Intent[] report = new Intent[1];
        // A one-slot array lets the lambda store the started intent, because locals captured by a
        // lambda must be effectively final.
        TestSupport.idleUntil("the report page", () -> (report[0] = shadowOf(progress).getNextStartedActivity()) != null);
        assertEquals(TempletReportActivity.class.getName(), report[0].getComponent().getClassName());
        assertEquals("QL5", report[0].getStringExtra("reportId"));
        TempletReportActivity page = Robolectric.buildActivity(TempletReportActivity.class, report[0]).setup().get();
        assertEquals("http://report.example/r/QL5", loadedUrl(page.findViewById(R.id.webview)));
    }

    @Test
    public void theOverallTemplateIsSubmittedOnlyWhenEveryQuestionIsAnswered() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("question/banklist.do", QUESTIONS);
        backend.answer("question/addallproblem.do", ok("{}"));
        TestSupport.signIn("TSR");
        // as the progress screen opens the first tile: ProblemActivity.startIntent(..., 1, recordingId, "0")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemActivity.class).putExtra("reportid", "QL5")
                .putExtra("dataid", "H0").putExtra("relevanceRecordingId", "").putExtra("templet_name", "总体评价").putExtra("position", "0");
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
        RecyclerView questions = problem.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("the questions", () -> row(questions, "提到了哪些需求") != null);
        assertEquals("总体评价", text(problem, R.id.title_title));
        // Questions are fetched by the dataid extra, H0, which is sent as moduleId.
        assertEquals("H0", backend.last("question/banklist.do").form().get("moduleId"));

        // With only P1 answered, submit is refused with a toast.
        option(questions, "是否报出姓名", "是").performClick();
        tap(problem, R.id.submit);
        assertEquals("还有未完成的题目，请答完后再提交", ShadowToast.getTextOfLatestToast());
        option(questions, "提到了哪些需求", "健康").performClick();
        // Two picks on P2, its first and third options, are later sent as "1,3".
        option(questions, "提到了哪些需求", "教育").performClick();
        View first = row(questions, "是否报出姓名");
        // tv_addedit opens P1's remark field, which is focused before the text is typed.
        first.findViewById(R.id.tv_addedit).performClick();
        first.findViewById(R.id.et_yijian).requestFocus();
        ((EditText) first.findViewById(R.id.et_yijian)).setText("语速\"偏快\"");
        // Lets a little over a second of looper time pass before the submit tap.
        TestSupport.idleFor(1100);
        tap(problem, R.id.submit);
        // A complete submit finishes the screen once addallproblem.do has answered.
        TestSupport.idleUntil("the answers", problem::isFinishing);

        Map<String, String> sent = backend.last("question/addallproblem.do").form();
        JSONObject answers = new JSONObject(sent.get("answers"));
        assertEquals("1", answers.getString("P1"));
        assertEquals("1,3", answers.getString("P2"));
        // Each straight quote in a remark becomes “, so 语速"偏快" is sent as 语速“偏快“.
        assertEquals("语速“偏快“", new JSONObject(sent.get("remarks")).getString("P1"));
        assertEquals("QL5", sent.get("questionlogId"));
        assertEquals("H0", sent.get("mooduleId"));
        // The result carries position "0" back, so the caller can tell which tile was answered.
        assertEquals(Activity.RESULT_OK, shadowOf(problem).getResultCode());
        assertEquals("0", shadowOf(problem).getResultIntent().getStringExtra("position"));
    }

    @Test
    public void anUnfinishedCheckIsTakenUpAgainAndItsReportMade() {
        BackendStandIn backend = TestSupport.backend();
        // Head H0 and M1 carry isCache "1" and count as done. Only M3, with isCache "0", is
        // answered before the report is requested.
        backend.answer("question/chooseloglist.do", ok("{\"relevanceRecordingId\":\"R1\",\"head\":{\"dataId\":\"H0\",\"title\":\"总体评价\",\"isCache\":\"1\"},"
                + "\"selectmoodule\":[{\"dataId\":\"M1\",\"title\":\"自我介绍\",\"isCache\":\"1\"},{\"dataId\":\"M3\",\"title\":\"价格异议\",\"isCache\":\"0\"}]}"));
        backend.answer("recording/details.do", ok("{\"details\":{\"content\":\"http://media.example/r1.mp3\"}}"));
        backend.answer("question/banklist.do", QUESTIONS);
        backend.answer("question/addallproblem.do", ok("{}"));
        // generate.do answers without a url, and the report page still starts.
        backend.answer("question/generate.do", ok("{}"));
        TestSupport.signIn("TSR");
        // as the list of checks opens an unfinished one
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempletNoStartActivity.class).putExtra("dataId", "Q1")
                .putExtra("TempletNoStartActivity", "Q1").putExtra("passListId", "T3").putExtra("type", "1").putExtra("traceType", "task");
        TempletNoStartActivity check = Robolectric.buildActivity(TempletNoStartActivity.class, intent).setup().get();
        RecyclerView tiles = check.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the templates", () -> row(tiles, "价格异议") != null);
        // The check is reloaded by its dataId, which is sent as questionlogId.
        assertEquals("Q1", backend.last("question/chooseloglist.do").form().get("questionlogId"));
        TestSupport.idleUntil("the recording", () -> backend.last("recording/details.do") != null);
        // The recording comes from the answer's relevanceRecordingId, R1.
        assertEquals("R1", backend.last("recording/details.do").form().get("dataId"));
        // For this check, title_complete is shown and tv_guoqi stays hidden.
        assertTrue(check.findViewById(R.id.title_complete).isShown());
        assertEquals(View.GONE, check.findViewById(R.id.tv_guoqi).getVisibility());

        // Lets a little over a second of looper time pass before the first tile tap.
        TestSupport.idleFor(1100);
        // A tile already done opens its answers in ProblemResultActivity instead of
        // ProblemActivity.
        row(tiles, "自我介绍").performClick();
        Intent done = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(ProblemResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("M1", done.getStringExtra("dataid"));
        assertEquals("Q1", done.getStringExtra("reportid"));
        answer(check, tiles, "价格异议");
        TestSupport.drain(check);
        TestSupport.idleFor(1100);
        row(tiles, "生成核查报告").performClick();
        TestSupport.idleUntil("the report", () -> backend.last("question/generate.do") != null);
        assertEquals("Q1", backend.last("question/generate.do").form().get("questionlogId"));
        Intent[] report = new Intent[1];
        TestSupport.idleUntil("the report page", () -> (report[0] = shadowOf(check).getNextStartedActivity()) != null);
        assertEquals(TempletReportActivity.class.getName(), report[0].getComponent().getClassName());
        // The report page is keyed by the check id Q1.
        assertEquals("Q1", report[0].getStringExtra("reportId"));
    }

    /** Opens a template's questions from its tile, answers each with its first option and hands the answers back. */
    private static void answer(Activity progress, RecyclerView tiles, String template) {
        // Each tile tap follows 1.1 s of looper time, which also spaces out consecutive calls of
        // this helper.
        TestSupport.idleFor(1100);
        row(tiles, template).performClick();
        // The tile starts ProblemActivity for a result, and its intent is built into a real
        // activity below.
        ShadowActivity.IntentForResult asked = shadowOf(progress).getNextStartedActivityForResult();
        assertEquals(ProblemActivity.class.getName(), asked.intent.getComponent().getClassName());
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, asked.intent).setup().get();
        RecyclerView questions = problem.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("the questions", () -> row(questions, "提到了哪些需求") != null);
        // P1 gets 是 and P2 gets 养老, which is enough for every question to count as answered.
        option(questions, "是否报出姓名", "是").performClick();
        option(questions, "提到了哪些需求", "养老").performClick();
        TestSupport.idleFor(1100);
        tap(problem, R.id.submit);
        TestSupport.idleUntil("the answers", problem::isFinishing);
        // Delivers the screen's own result code and intent back to the caller, as the system would
        // when it finishes.
        shadowOf(progress).receiveResult(asked.intent, shadowOf(problem).getResultCode(), shadowOf(problem).getResultIntent());
        // The tile counts as done once its tv_title reads 已完成.
        TestSupport.idleUntil("the tile done", () -> holdsDone(row(tiles, template)));
    }

    private static boolean holdsDone(View tile) {
        // An exact text match, so any other wording or extra spacing reads as not done.
        return "已完成".equals(((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The row of an answer to a question. */
    private static View option(RecyclerView questions, String question, String answer) {
        // Each question row holds its own options list, recyclerView_item, and the option is found
        // by its text inside it. If the question row is not yet bound, row returns null and this
        // line throws NullPointerException.
        return row(row(questions, question).findViewById(R.id.recyclerView_item), answer);
    }

    /**
     * passListId T3 is the value the resumed-check intent is later expected to carry.
     */
    private static AnalysisActivity startChecks() {
        // as the task list opens it: AnalysisActivity.startIntent(context, "task", taskChildId)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisActivity.class)
                .putExtra("type", "task").putExtra("passListId", "T3");
        return Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
    }
}
