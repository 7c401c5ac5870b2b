/*
 * Robolectric tests that drive the speech-practice screens end to end: the stage list, the scene
 * list, the intro, the step-by-step robot dialogue, the finish screen's submit and save, the exam
 * gate in the task list, and the practice report. Each test first registers canned JSON for
 * request paths with backend.answer, then builds an activity, then polls with
 * TestSupport.idleUntil, because answers arrive off the main thread. It then reads the request
 * bodies back through backend.last. The steps and the finish screen share the MyApplication
 * singleton's lists of recordings and answered topics, which answersLeftBehind fills directly when
 * a test skips the dialogue. playersAndMicrophone installs static media and microphone hooks,
 * which tearDown partly resets, and rowWithText forces list layout so that rows can be found.
 */
package com.ellavik.neiquan.spirit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.spirit.activity.FinishExerciseActivity;
import com.ellavik.neiquan.spirit.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.spirit.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.spirit.activity.StartPracticingActivity;
import com.ellavik.neiquan.spirit.activity.TaskActivity;
import com.ellavik.neiquan.spirit.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.ReportRecordsFrigment;
import com.ellavik.neiquan.spirit.fragment.SpeechPracticeReportFrigment;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Speech practice: stages, scenes, the robot dialogue, the submit, the exam gate and the report. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPracticeTest extends AppJob {
    /** A scene of two steps: the robot's line, the suggested answer and tip, the time allowed. */
    static final String SCENE = "{\"code\":\"0\",\"response\":{"
            + "\"sceneTitleInfo\":{\"title\":\"客户说再考虑(练习)\",\"introduction\":\"先认同再引导\",\"type\":\"2\"},"
            + "\"sceneContentList\":["
            + "{\"title\":\"认同客户\",\"contents\":\"我再考虑考虑吧。\",\"countDown\":\"30\",\"sceneTemplate\":\"理解您的谨慎\","
            + "\"sceneTips\":\"先认同\",\"topicId\":\"t1\",\"sceneCategoryId\":\"c1\",\"systemAudioUrl\":\"http://media.example/robot1.mp3\"},"
            + "{\"title\":\"引导成交\",\"contents\":\"那你说说优惠吧。\",\"countDown\":\"30\",\"sceneTemplate\":\"今天下单有礼\","
            + "\"sceneTips\":\"给理由\",\"topicId\":\"t2\",\"sceneCategoryId\":\"c2\"}]}}";

    /**
     * Fresh for each test from setUp; it collects every request the app sends and serves the JSON
     * answers registered per path, so a later answer for the same path replaces the earlier one.
     */
    private BackendStandIn backend;

    /**
     * Runs before each test: it takes the backend and signs in. Requests made afterwards are
     * expected to carry userId u1001 and, for the stage list, orgCode ORG1.
     */
    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.signIn("TSR");
    }

    @After
    public void tearDown() {
        // Robolectric keeps a microphone source from one test to the next
        ShadowAudioRecord.clearSource();
    }

    /**
     * A type 1 task opens the stage list through stageListByOrg.do; tapping a stage row opens
     * PracticeTemplateActivity for that stage.
     */
    @Test
    public void choosingAStageOpensItsScenes() throws Exception {
        backend.answer("aiTopic/stageListByOrg.do", "{\"code\":\"0\",\"response\":{\"hasNext\":false,\"list\":["
                + "{\"id\":\"st1\",\"title\":\"开场破冰\",\"num\":\"3\",\"introduction\":\"开场\"},"
                + "{\"id\":\"st2\",\"title\":\"异议处理\",\"num\":\"5\",\"introduction\":\"异议\"}]}}");
        // a practice task without a target, as the task list opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpeechPracticeReportActivity.class)
                .putExtra("type", "1").putExtra("id", "").putExtra("title", "话术演练").putExtra("fenshu", "");
        // setup() runs create, start and resume, so the first page request is already sent; the
        // rows appear only once the answer arrives, which rowWithText waits for.
        SpeechPracticeReportActivity screen = Robolectric.buildActivity(SpeechPracticeReportActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        View row = rowWithText(list, "异议处理");

        // The first page is requested with pageIndex 1, type 1 from the intent, and the
        // organisation code of the signed-in user.
        JSONObject sent = new JSONObject(backend.last("aiTopic/stageListByOrg.do").body);
        assertEquals("1", sent.getString("type"));
        assertEquals("ORG1", sent.getString("orgCode"));
        assertEquals("1", sent.getString("pageIndex"));
        assertEquals("话术背诵", ((TextView) screen.findViewById(R.id.title_title)).getText().toString());
        // The row shows the stage's num field (5) followed by a suffix, so the second stage reads
        // "5个练习".
        assertEquals("5个练习", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        row.findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PracticeTemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st2", next.getStringExtra("id"));
        assertEquals("异议处理", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("type"));
    }

    /**
     * After a submit, the app's refresh broadcast moves the stage screen's ViewPager from page 0
     * to page 1, which lists the user's practice records with their scores.
     */
    @Test
    public void afterASubmitTheStageScreenTurnsToThePracticeRecordsWithTheirScores() throws Exception {
        backend.answer("aiTopic/stageListByOrg.do", "{\"code\":\"0\",\"response\":{\"list\":[{\"id\":\"st1\",\"title\":\"开场破冰\"}]}}");
        backend.answer("aiUserTopic/sceneToppicList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"list\":[]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpeechPracticeReportActivity.class)
                .putExtra("type", "1").putExtra("id", "").putExtra("title", "话术演练").putExtra("fenshu", "");
        SpeechPracticeReportActivity screen = Robolectric.buildActivity(SpeechPracticeReportActivity.class, open).setup().get();
        // The records page loads its list in the background as soon as the screen opens; the test
        // waits for that first request so that the answer registered next is the one used by the
        // reload.
        TestSupport.idleUntil("the records", () -> backend.last("aiUserTopic/sceneToppicList.do") != null);
        ViewPager pages = screen.findViewById(R.id.viewpager);
        assertEquals(0, pages.getCurrentItem());

        backend.answer("aiUserTopic/sceneToppicList.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"list\":["
                + "{\"title\":\"客户说再考虑(练习)\",\"dtCreat\":\"2024-05-06 10:00\",\"auditStatus\":\"3\",\"systemScore\":\"85\"},"
                + "{\"title\":\"客户说太贵(练习)\",\"dtCreat\":\"2024-05-07 10:00\",\"auditStatus\":\"2\"}]}}");
        // The broadcast action is the one the app listens for after a submit; it both switches the
        // page and refetches the records.
        screen.sendBroadcast(new Intent("ref_topic_practice"));
        // idleFor(0) lets pending main-thread work run, including the receiver that sets the pager
        // to 1.
        TestSupport.idleFor(0);
        assertEquals(1, pages.getCurrentItem());
        View records = null;
        // The records page is found among the fragments by its class, since the pager holds more
        // than one fragment.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof SpeechPracticeReportFrigment) {
                records = page.getView();
            }
        }
        View row = rowWithText(records.findViewById(R.id.xrecyclerview), "客户说再考虑(练习)");
        // A record with auditStatus 3 and systemScore 85 shows its score with a unit, "85分". The
        // record with auditStatus 2 and no score shows a visible under-review label instead.
        assertEquals("85分", ((TextView) row.findViewById(R.id.state)).getText().toString());
        TextView underReview = rowWithText(records.findViewById(R.id.xrecyclerview), "客户说太贵(练习)").findViewById(R.id.state);
        assertTrue(underReview.isShown());
        assertEquals("审核中", underReview.getText().toString());
        JSONObject sent = new JSONObject(backend.last("aiUserTopic/sceneToppicList.do").body);
        assertEquals("u1001", sent.getString("userId"));
        assertEquals("1", sent.getString("pageIndex"));
    }

    /**
     * The scene list of a stage: each row can be added to the study plan or opened at its intro,
     * and scrolling to the end fetches the next page and appends it.
     */
    @Test
    public void choosingASceneOpensItsIntroAndAddingOneGoesOnTheStudyList() throws Exception {
        backend.answer("aiTopic/sceneTitle.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":true,\"list\":["
                + "{\"id\":\"sc1\",\"title\":\"客户说太贵\"},{\"id\":\"sc2\",\"title\":\"客户说再考虑\"}]}}");
        backend.answer("jt/bigLecture/saveStudyPlan", "{\"code\":\"0\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PracticeTemplateActivity.class).putExtra("img", "")
                .putExtra("id", "st2").putExtra("title", "异议处理").putExtra("content", "异议").putExtra("type", "1");
        PracticeTemplateActivity screen = Robolectric.buildActivity(PracticeTemplateActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        View row = rowWithText(list, "客户说再考虑");
        JSONObject sent = new JSONObject(backend.last("aiTopic/sceneTitle.do").body);
        assertEquals("st2", sent.getString("stageId"));
        assertEquals("u1001", sent.getString("userId"));
        assertEquals("异议处理", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // The add button posts saveStudyPlan with the scene id as targetId and studyPlanType 4,
        // then confirms with a toast.
        row.findViewById(R.id.tv_addStudy).performClick();
        TestSupport.idleUntil("the study plan saved", () -> "已加入学习训练清单".equals(ShadowToast.getTextOfLatestToast()));
        sent = new JSONObject(backend.last("jt/bigLecture/saveStudyPlan").body);
        assertEquals("sc2", sent.getString("targetId"));
        assertEquals("4", sent.getString("studyPlanType"));
        assertEquals("u1001", sent.getString("userId"));

        // The row is looked up again because the list may have rebound its children since the add.
        row = rowWithText(list, "客户说再考虑");
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc2", next.getStringExtra("id"));
        assertEquals("客户说再考虑", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("type"));

        // the end of the list brings the next page under it
        TestSupport.answersDelivered();
        backend.answer("aiTopic/sceneTitle.do", "{\"code\":\"0\",\"response\":{\"currentPage\":2,\"hasNext\":false,\"list\":["
                + "{\"id\":\"sc3\",\"title\":\"客户说不需要\"}]}}");
        ((XRecyclerView) list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        rowWithText(list, "客户说不需要");
        assertEquals("2", new JSONObject(backend.last("aiTopic/sceneTitle.do").body).getString("pageIndex"));
        // The page-1 row is still there, so page 2 was appended rather than replacing the list.
        rowWithText(list, "客户说太贵");
    }

    /**
     * The intro loads the scene by id, lists its steps, and asks about the microphone in a dialog.
     * Only after RECORD_AUDIO is granted does it hand over to the first robot step and close
     * itself.
     */
    @Test
    public void startingAPracticeShowsTheSceneAndOpensTheRobotOnceTheMicrophoneIsAllowed() throws Exception {
        backend.answer("aiTopic/sceneInfoList.do", SCENE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BeginSpeakingExerciseActivity.class)
                .putExtra("title", "客户说再考虑").putExtra("id", "sc2").putExtra("type", "1");
        BeginSpeakingExerciseActivity screen = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, open).setup().get();
        TextView intro = screen.findViewById(R.id.tv_content);
        TestSupport.idleUntil("the scene", () -> "先认同再引导".equals(intro.getText().toString()));
        assertEquals("sc2", new JSONObject(backend.last("aiTopic/sceneInfoList.do").body).getString("sceneTitleId"));
        assertEquals("客户说再考虑(练习)", ((TextView) screen.findViewById(R.id.title_title)).getText().toString());
        rowWithText(screen.findViewById(R.id.recyclerView), "认同客户");

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(0);
        // The positive button leads to a runtime request for RECORD_AUDIO, which the shadow
        // records but never answers.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded and the result callback is invoked by hand, as the system would
        // after the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartPracticingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc2", next.getStringExtra("id"));
        // The first step opens with position 0 and an elapsed time of 0, since no answer has been
        // timed yet.
        assertEquals("0", next.getStringExtra("position"));
        assertEquals("0", next.getStringExtra("time"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The full two-step dialogue: the robot plays its line, the user records an answer after a cue
     * sound, the next step follows, and the last step opens the finish screen. The finish screen
     * then submits both recordings with their times.
     */
    @Test
    public void practisingTheDialogueWithTheRobot() throws Exception {
        backend.answer("aiTopic/sceneInfoList.do", SCENE);
        // The hooks are installed before the activity so that every player it creates is captured,
        // each lasting 2000 ms.
        List<ShadowMediaPlayer> players = playersAndMicrophone();
        // as the intro screen opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StartPracticingActivity.class).putExtra("id", "sc2")
                .putExtra("position", "0").putExtra("title", "").putExtra("time", "0").putExtra("fenshu", (String) null);
        ActivityController<StartPracticingActivity> shown = Robolectric.buildActivity(StartPracticingActivity.class, open).setup();
        StartPracticingActivity step = shown.get();
        TextView robotLine = step.findViewById(R.id.tv_content);
        TestSupport.idleUntil("the robot's first line", () -> "我再考虑考虑吧。".equals(robotLine.getText().toString()));
        assertEquals("话术对练机器人", ((TextView) step.findViewById(R.id.title_title)).getText().toString());
        assertEquals("认同客户", ((TextView) step.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("sc2", new JSONObject(backend.last("aiTopic/sceneInfoList.do").body).getString("sceneTitleId"));
        // the robot says its line
        TestSupport.idleUntil("the robot speaking", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://media.example/robot1.mp3"), players.get(0).getDataSource());
        // Three seconds pass the 2000 ms line; the voice line stays hidden because no answer is
        // being recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, step.findViewById(R.id.voicLine).getVisibility());

        // the answer: the cue sound, then recording until the user taps again
        Button answer = step.findViewById(R.id.btn_next);
        // The first tap plays the cue sound and starts recording; the button text switches to the
        // stop prompt.
        answer.performClick();
        assertEquals("点击结束录音", answer.getText().toString());
        TestSupport.idleUntil("the cue sound", () -> players.size() == 2 && players.get(1).isReallyPlaying());
        // The cue is a packaged raw resource played by URI, and it is the second player created.
        assertEquals("android.resource://" + step.getPackageName() + "/2131755010", players.get(1).getSourceUri().toString());
        // Recording reads the microphone source on a background thread, so background time is let
        // run before main-looper time is advanced; the submit below expects these answers to count
        // as 7 and 9 seconds.
        TestSupport.idleFor(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        answer.performClick();
        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(StartPracticingActivity.class.getName(), next.getComponent().getClassName());
        // Tapping again stops recording and opens the same activity for position 1; the current
        // step finishes.
        assertEquals("1", next.getStringExtra("position"));
        assertTrue(step.isFinishing());
        // The old step is taken through pause, stop and destroy before the next is built, so its
        // players and recorder are released as on a device.
        shown.pause().stop().destroy();

        // the second line has no recording of the robot's voice; tapping the voice line ends the answer
        shown = Robolectric.buildActivity(StartPracticingActivity.class, next).setup();
        step = shown.get();
        // The second step has no systemAudioUrl, so no robot player is needed before answering.
        assertEquals("那你说说优惠吧。", ((TextView) step.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("今天下单有礼", ((TextView) step.findViewById(R.id.tv_huashu)).getText().toString());
        step.findViewById(R.id.btn_next).performClick();
        TestSupport.idleFor(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        // While recording, the voice line is shown; tapping it ends the answer the same way as the
        // button.
        assertTrue(step.findViewById(R.id.voicLine).isShown());
        step.findViewById(R.id.voicLine).performClick();
        next = shadowOf(step).getNextStartedActivity();
        // After the last step the finish screen is opened with the scene id, the scene title from
        // sceneTitleInfo and type 1.
        assertEquals(FinishExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc2", next.getStringExtra("id"));
        assertEquals("客户说再考虑(练习)", next.getStringExtra("title"));
        assertEquals("1", next.getStringExtra("type"));
        shown.pause().stop().destroy();

        // Each step appends the path of its recording to this application-wide list, which the
        // finish screen later uploads.
        List<String> answers = MyApplication.getIntance().submitLuYin;
        assertEquals(2, answers.size());
        for (String file : answers) {
            // Each WAV file must hold more than its 44-byte header plus 16000 bytes of samples; at
            // 32 bytes per millisecond from the microphone source, that is over half a second of
            // audio.
            assertTrue(file, new File(file).length() > 44 + 16000);
        }

        // each answer is timed, the first too: 7 s and 9 s, 16 s in all, a valid run
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"0\",\"response\":{\"userTopicId\":\"ut9\"}}");
        FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class, next).setup().get();
        // The finish screen shows the summed time: 7 + 9 = 16.
        assertEquals("16", ((TextView) finish.findViewById(R.id.tv_time)).getText().toString());
        finish.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil("the practice sent", () -> backend.last("aiTopic/submitSceneList.do") != null);
        JSONObject sent = new JSONObject(backend.last("aiTopic/submitSceneList.do").body);
        // A 16-second run is sent with validType 2; the 6-second run in a later test gets 1.
        assertEquals("2", sent.getString("validType"));
        for (int i = 0; i < 2; i++) {
            JSONObject sentAnswer = sent.getJSONArray("sceneContentIds").getJSONObject(i);
            assertEquals("t" + (i + 1), sentAnswer.getString("topicId"));
            assertEquals(i == 0 ? "7" : "9", sentAnswer.getString("audioTime"));
        }
    }

    /**
     * Keeps every media player the app makes (each source plays two seconds) and gives the microphone a
     * steady tone at the pace of a real one.
     */
    static List<ShadowMediaPlayer> playersAndMicrophone() {
        // Each ShadowMediaPlayer is added in creation order, so index 0 is the first player the
        // app made.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The ring stream is given volume 5 before any player is created; the 0 flag shows no
        // volume UI.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // MediaInfo(2000, 0) gives every data source a 2000 ms duration and no preparation delay,
        // so a play ends after 2000 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The create listener is static on ShadowMediaPlayer, so it also collects players made
        // later in the same test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The source replaces what every AudioRecord read returns until tearDown clears it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeping size/32 ms paces reads at 32 bytes per millisecond: a 3200-byte
                    // read waits 100 ms, so the length of a recording follows the time the test
                    // lets pass.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Only the odd byte of each 2-byte sample is written, the high byte of a
                // little-endian 16-bit sample. The stop condition keeps i + 1 inside the requested
                // range even when size is odd.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    // The value flips between 40 and -40 every 32 byte positions, so 16 samples
                    // high then 16 low: a square tone with a 32-sample period.
                    data[i + 1] = (byte) (i % 64 < 32 ? 40 : -40);
                }
                // Every read reports the full requested size, so the recorder never sees a short
                // or failed read.
                return size;
            }
        });
        return players;
    }

    /**
     * An exam row in today's task list first checks the attempt limit with
     * checkPaperRestrictCount. paperType 0 shows the server's message and opens nothing, while
     * paperType 1 opens the exam intro with the marks and attempts left.
     */
    @Test
    public void anExamStartsFromTheTaskListOnlyWhileAttemptsAreLeft() throws Exception {
        // The calendar answer uses today's date in the app's format, so the task list shows this
        // day's tasks.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + today
                + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"p1\"}]}");
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"studyTrainList\":["
                + "{\"type\":\"6\",\"taskChildId\":\"c9\",\"targetId\":\"paper7\",\"studyType\":\"3\","
                + "\"taskDetailsTitle\":\"月度话术考试\",\"finishType\":\"1\"}]}}");
        backend.answer("jt/taskTrain/checkPaperRestrictCount", "{\"code\":\"0\",\"response\":{\"paperType\":\"0\","
                + "\"msgInfo\":\"今日考试次数已用完\"}}");
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View exam = rowWithText(tasks.findViewById(R.id.recyclerViewStudy), "月度话术考试");

        exam.performClick();
        TestSupport.idleUntil("the attempts checked", () -> "今日考试次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.last("jt/taskTrain/checkPaperRestrictCount").body);
        assertEquals("c9", sent.getString("childId"));
        assertEquals("u1001", sent.getString("userId"));
        // With paperType 0 only the toast appears; no activity is started.
        assertEquals(null, shadowOf(tasks).getNextStartedActivity());

        backend.answer("jt/taskTrain/checkPaperRestrictCount", "{\"code\":\"0\",\"response\":{\"paperType\":\"1\","
                + "\"paperPassMark\":\"60\",\"paperFullMark\":\"100\",\"userPaperCount\":\"1\",\"restrictCount\":\"3\"}}");
        exam.performClick();
        Intent[] next = new Intent[1];
        // The array lets the lambda store the started intent, since getNextStartedActivity
        // consumes it when read.
        TestSupport.idleUntil("the exam screen", () -> (next[0] = shadowOf(tasks).getNextStartedActivity()) != null);
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), next[0].getComponent().getClassName());
        BeginSpeakingExerciseActivity intro = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, next[0]).setup().get();
        assertEquals("考试", ((TextView) intro.findViewById(R.id.title_title)).getText().toString());
        String rules = ((TextView) intro.findViewById(R.id.tv_content)).getText().toString();
        // The rules text is built from the answer: full mark 100, pass mark 60, and attempts left
        // 3 - 1 = 2 from restrictCount and userPaperCount.
        assertTrue(rules, rules.startsWith("本次考试满分100 分，60分通关。"));
        assertTrue(rules, rules.endsWith("今日您还有 2次考试机会，相信自己，加油！"));

        // the microphone allowed later, 开始考试 starts the exam
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestSupport.tap(intro, R.id.tv_start);
        // The exam starts the robot steps with the paper's targetId as the id, and the intro
        // closes.
        assertEquals("paper7", TestSupport.started(intro, StartPracticingActivity.class).getStringExtra("id"));
        assertTrue(intro.isFinishing());
    }

    /**
     * The submit uploads each recording with an HTTP PUT, then posts submitSceneList with each
     * step's topic id and upload URL. The local files are deleted and the report of the returned
     * userTopicId is opened.
     */
    @Test
    public void submittingAPracticeUploadsEachAnswerAndOpensItsReport() throws Exception {
        List<String> answers = answersLeftBehind();
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"0\",\"response\":{\"userTopicId\":\"ut9\"}}");
        FinishExerciseActivity screen = finishScreen("24");
        assertEquals("24", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("秒", ((TextView) screen.findViewById(R.id.tv_fen)).getText().toString());

        screen.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        TestSupport.idleUntil("the report", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        List<BackendStandIn.Call> uploads = new ArrayList<>();
        // The PUT calls are picked out of every recorded call; they are the file uploads, one per
        // recording.
        for (BackendStandIn.Call call : backend.calls()) {
            if ("PUT".equals(call.method)) {
                uploads.add(call);
            }
        }
        assertEquals(2, uploads.size());
        // The first upload body is the whole first file: 44 + 32000 × 1 = 32044 bytes.
        assertEquals(32044, uploads.get(0).body.length());
        assertTrue(uploads.get(0).url, uploads.get(0).url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/audio/"));
        JSONObject sent = new JSONObject(backend.last("aiTopic/submitSceneList.do").body);
        assertEquals("u1001", sent.getString("userId"));
        assertEquals("2", sent.getString("type"));
        assertEquals("sc2", sent.getString("sceneTitleId"));
        assertEquals("2", sent.getString("validType"));
        // Answers are sent in recording order; topicId t1 and t2 come from answersLeftBehind and
        // each audioUrl equals its upload's URL.
        for (int i = 0; i < 2; i++) {
            JSONObject answer = sent.getJSONArray("sceneContentIds").getJSONObject(i);
            assertEquals("t" + (i + 1), answer.getString("topicId"));
            assertEquals(uploads.get(i).url, answer.getString("audioUrl"));
            assertTrue(!new File(answers.get(i)).exists());
        }
        assertEquals(TeacherPracticeAuditReviewedActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ut9", next[0].getStringExtra("id"));
        // The report is opened with the new userTopicId ut9 and type 102.
        assertEquals("102", next[0].getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The report plays a step's robot line, then the answer to it. A seek bar tracks the answer,
     * pausing and resuming keep the position, and when an answer ends the next step's answer plays
     * by itself.
     */
    @Test
    public void listeningToEachAnswerOfTheReport() throws Exception {
        List<ShadowMediaPlayer> players = playersAndMicrophone();
        TeacherPracticeAuditReviewedActivity report = openReport();
        assertEquals("练习报告", ((TextView) report.findViewById(R.id.title_title)).getText().toString());
        RecyclerView answers = report.findViewById(R.id.xrecyclerview);
        View first = rowWithText(answers, "我再考虑考虑吧。");
        assertEquals("小李", ((TextView) report.findViewById(R.id.tv_name)).getText().toString());
        // The total is the sum of sceneChartList audioTime values, 11 + 13 = 24, shown with a
        // seconds mark.
        assertEquals("24\"", ((TextView) report.findViewById(R.id.tv_center)).getText().toString());
        assertEquals("先认同", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // A step's audioTime 11 is shown as minutes and seconds, 0:11.
        assertEquals("0:11", ((TextView) first.findViewById(R.id.time2)).getText().toString());
        JSONObject sent = new JSONObject(backend.last("aiUserTopic/sceneToppicContentInfo.do").body);
        assertEquals("ut9", sent.getString("userTopicId"));
        assertEquals("u1001", sent.getString("userId"));

        // the robot's line, then the answer to it
        first.findViewById(R.id.iv_play).performClick();
        TestSupport.idleUntil("the robot's line", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://media.example/robot1.mp3"), players.get(0).getDataSource());
        // 2100 ms passes the robot line's 2000 ms, so the answer's player is created next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestSupport.idleUntil("the answer", () -> players.size() == 2 && players.get(1).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://audio.example/a1.wav"), players.get(1).getDataSource());

        // the bar follows the answer; pausing and playing again goes on from the bar
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        SeekBar bar = first.findViewById(R.id.seekbar);
        // The bar's max is the answer's 2000 ms duration, and after 1000 ms of play its progress
        // is 1000.
        assertEquals(2000, bar.getMax());
        assertEquals(1000, bar.getProgress());
        first.findViewById(R.id.iv_play).performClick();
        assertTrue(!players.get(1).isReallyPlaying());
        // While paused, 3000 ms of looper time must not move the bar, which stays at the player's
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int paused = bar.getProgress();
        assertEquals(players.get(1).getCurrentPositionRaw(), paused);
        first.findViewById(R.id.iv_play).performClick();
        TestSupport.idleFor(0);
        assertTrue(players.get(1).isReallyPlaying());
        int at = players.get(1).getCurrentPositionRaw();
        // After the resume the player is within 500 ms of where it paused, so it neither restarted
        // nor skipped.
        assertTrue("went on from " + at, at >= paused && at < paused + 500);

        // then the next answer follows by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestSupport.idleUntil("the next answer", () -> players.size() == 3 && players.get(2).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://audio.example/a2.wav"), players.get(2).getDataSource());
    }

    /**
     * The report's title menu has a delete item; after confirming, deleteAudioStatus.do is posted
     * for ut9, a toast confirms it and the report closes.
     */
    @Test
    public void deletingAPracticeRecord() throws Exception {
        backend.answer("aiUserTopic/deleteAudioStatus.do", "{\"code\":\"0\"}");
        TeacherPracticeAuditReviewedActivity report = openReport();
        rowWithText(report.findViewById(R.id.xrecyclerview), "我再考虑考虑吧。");

        report.findViewById(R.id.title_iv).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_delete).performClick();
        // The confirmation is a platform AlertDialog, unlike the appcompat dialog the intro uses.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil("the record deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(backend.last("aiUserTopic/deleteAudioStatus.do").body);
        assertEquals("ut9", sent.getString("userTopicId"));
        assertEquals("u1001", sent.getString("userId"));
        assertTrue(report.isFinishing());
    }

    /** The report of practice ut9 as the submit opens it, its two answers answered by the backend. */
    TeacherPracticeAuditReviewedActivity openReport() {
        // The answer is registered before the activity is built, because the screen requests it at
        // creation.
        backend.answer("aiUserTopic/sceneToppicContentInfo.do", REPORT);
        TeacherPracticeAuditReviewedActivity report = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class, reportIntent()).setup().get();
        // The lambda returns true once the list view exists; the rows themselves are awaited by
        // rowWithText.
        TestSupport.idleUntil("the report page", () -> report.findViewById(R.id.xrecyclerview) != null);
        return report;
    }

    /**
     * The intent the submit builds: type 102, the practice id ut9, the scene title, and an empty
     * userId.
     */
    static Intent reportIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), TeacherPracticeAuditReviewedActivity.class)
                .putExtra("type", "102").putExtra("id", "ut9").putExtra("title", "客户说再考虑(练习)").putExtra("userId", "");
    }

    /**
     * Two answered steps of 11 and 13 seconds, 24 in all. Only the first has a robot recording.
     * auditStatus is empty, and the AI-report tests replace it with 11.
     */
    static final String REPORT = "{\"code\":\"0\",\"response\":{"
                + "\"userTopicInfo\":{\"auditStatus\":\"\",\"dtCreat\":\"2024-05-06 10:00\",\"practiceName\":\"小李\","
                + "\"sceneTitleAlias\":\"客户说再考虑\"},\"sceneContentList\":["
                + "{\"sceneContentTitle\":\"认同客户\",\"topicTitle\":\"我再考虑考虑吧。\",\"sceneTips\":\"先认同\",\"audioTime\":\"11\","
                + "\"systemAudioUrl\":\"http://media.example/robot1.mp3\",\"audioUrl\":\"http://audio.example/a1.wav\"},"
                + "{\"sceneContentTitle\":\"引导成交\",\"topicTitle\":\"那你说说优惠吧。\",\"sceneTips\":\"给理由\",\"audioTime\":\"13\","
                + "\"audioUrl\":\"http://audio.example/a2.wav\"}],"
                + "\"sceneChartList\":[{\"sceneContentTitle\":\"认同客户\",\"audioTime\":\"11\"},"
                + "{\"sceneContentTitle\":\"引导成交\",\"audioTime\":\"13\"}]}}";

    /**
     * The AI report, chosen here by auditStatus 11, loads its details from
     * queryPracticeDetails.do. Leaving the screen before that answer arrives must not break a
     * later report, and a chart step with an empty audioTime must not stop the total from showing.
     */
    @Test
    public void anAiReportLeftBeforeItArrivesOrWithAnUntimedStepStillShows() throws Exception {
        backend.answer("aiUserTopic/sceneToppicContentInfo.do", REPORT.replace("\"auditStatus\":\"\"", "\"auditStatus\":\"11\""));
        backend.answer("analogTopic/queryPracticeDetails.do", "{\"code\":\"0\",\"response\":{"
                + "\"userTopicInfo\":{\"dtCreat\":\"2024-05-06 10:00\",\"practiceName\":\"小李\",\"sceneTitle\":\"客户说再考虑\"},"
                + "\"sceneContentList\":[{\"flowTitle\":\"认同客户\",\"sceneList\":[{\"topicTitle\":\"我再考虑考虑吧。\",\"audioTime\":\"11\"}]}],"
                + "\"sceneChartList\":[{\"topicTitle\":\"我再考虑考虑吧。\",\"audioTime\":\"11\"},{\"topicTitle\":\"那你说说优惠吧。\",\"audioTime\":\"\"}]}}");
        // left while the AI report is on its way: the stand-in answers no one while the test holds it
        ActivityController<TeacherPracticeAuditReviewedActivity> left = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class, reportIntent()).setup();
        // The first request is awaited by polling every 10 ms from the test thread, since it is
        // sent off the main thread.
        while (backend.last("aiUserTopic/sceneToppicContentInfo.do") == null) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        // While the test holds the backend's monitor, answers are not delivered. The type 2 page
        // is awaited and the screen destroyed inside that hold, so the details answer can only
        // arrive after the screen is gone.
        synchronized (backend) {
            TestSupport.idleUntil("the AI report page", () -> left.get().getSupportFragmentManager().getFragments().stream()
                    .anyMatch(page -> page instanceof ReportRecordsFrigment && "2".equals(page.getArguments().getString("type"))));
            left.pause().stop().destroy();
        }
        // The held answers are delivered now, to a destroyed screen; the next report must still
        // open normally.
        TestSupport.answersDelivered();

        TeacherPracticeAuditReviewedActivity report = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class, reportIntent()).setup().get();
        TestSupport.idleUntil("the AI report", () -> report.findViewById(R.id.tv_center) != null
                && "11\"".equals(((TextView) report.findViewById(R.id.tv_center)).getText().toString()));
        assertEquals("小李", ((TextView) report.findViewById(R.id.tv_name)).getText().toString());

        // the same for a report that is not the AI's
        backend.answer("aiUserTopic/sceneToppicContentInfo.do", REPORT.replace("{\"sceneContentTitle\":\"引导成交\",\"audioTime\":\"13\"}]",
                "{\"sceneContentTitle\":\"引导成交\",\"audioTime\":\"13\"},{\"sceneContentTitle\":\"结束语\",\"audioTime\":\"\"}]"));
        TeacherPracticeAuditReviewedActivity plain = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class, reportIntent()).setup().get();
        TestSupport.idleUntil("the report", () -> plain.findViewById(R.id.tv_center) != null
                && "24\"".equals(((TextView) plain.findViewById(R.id.tv_center)).getText().toString()));
    }

    /**
     * Play-all on the AI page plays each step's answer in turn. When the first 2000 ms answer
     * ends, the second step's answer starts even though a step title row lies between them.
     */
    @Test
    public void playingAllOfAnAiReportGoesOnPastTheTitleOfEachStep() throws Exception {
        List<ShadowMediaPlayer> players = playersAndMicrophone();
        backend.answer("aiUserTopic/sceneToppicContentInfo.do", REPORT.replace("\"auditStatus\":\"\"", "\"auditStatus\":\"11\""));
        backend.answer("analogTopic/queryPracticeDetails.do", "{\"code\":\"0\",\"response\":{"
                + "\"userTopicInfo\":{\"dtCreat\":\"2024-05-06 10:00\",\"practiceName\":\"小李\",\"sceneTitle\":\"客户说再考虑\"},\"sceneContentList\":["
                + "{\"flowTitle\":\"认同客户\",\"sceneList\":[{\"topicTitle\":\"我再考虑考虑吧。\",\"audioTime\":\"11\",\"audioUrl\":\"http://audio.example/a1.wav\"}]},"
                + "{\"flowTitle\":\"引导成交\",\"sceneList\":[{\"topicTitle\":\"那你说说优惠吧。\",\"audioTime\":\"13\",\"audioUrl\":\"http://audio.example/a2.wav\"}]}],"
                + "\"sceneChartList\":[{\"topicTitle\":\"我再考虑考虑吧。\",\"audioTime\":\"11\"},{\"topicTitle\":\"那你说说优惠吧。\",\"audioTime\":\"13\"}]}}");
        TeacherPracticeAuditReviewedActivity report = Robolectric.buildActivity(TeacherPracticeAuditReviewedActivity.class, reportIntent()).setup().get();
        TestSupport.idleUntil("the AI report page", () -> report.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof ReportRecordsFrigment && "2".equals(page.getArguments().getString("type"))));
        // The AI page is taken from the fragment manager by class and its type argument 2, the
        // same test as the wait above.
        View page = report.getSupportFragmentManager().getFragments().stream()
                .filter(each -> each instanceof ReportRecordsFrigment && "2".equals(each.getArguments().getString("type"))).findFirst().get().getView();
        rowWithText(page.findViewById(R.id.xrecyclerview), "那你说说优惠吧。");

        page.findViewById(R.id.rl_playAll).performClick();
        TestSupport.idleUntil("the first step's answer", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://audio.example/a1.wav"), players.get(0).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestSupport.idleUntil("the next step's answer", () -> players.size() == 2 && players.get(1).isReallyPlaying());
        assertEquals(DataSource.toDataSource("http://audio.example/a2.wav"), players.get(1).getDataSource());
    }

    /**
     * A type 2 task reads stageList.do without orgCode, and a tapped stage goes straight to the
     * intro. The intro shows the stage's introduction and fetches no scene.
     */
    @Test
    public void aStageOfTheOtherKindGoesStraightToItsIntro() throws Exception {
        backend.answer("aiTopic/stageList.do", "{\"code\":\"0\",\"response\":{\"list\":["
                + "{\"id\":\"st5\",\"title\":\"电话邀约\",\"introduction\":\"先问候，再说明来意\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpeechPracticeReportActivity.class)
                .putExtra("type", "2").putExtra("id", "").putExtra("title", "专项互动").putExtra("fenshu", "");
        SpeechPracticeReportActivity screen = Robolectric.buildActivity(SpeechPracticeReportActivity.class, open).setup().get();
        View row = rowWithText(screen.findViewById(R.id.xrecyclerview), "电话邀约");
        JSONObject sent = new JSONObject(backend.last("aiTopic/stageList.do").body);
        assertEquals("2", sent.getString("type"));
        assertTrue(!sent.has("orgCode"));

        row.findViewById(R.id.layout_content).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BeginSpeakingExerciseActivity.class.getName(), next.getComponent().getClassName());
        BeginSpeakingExerciseActivity intro = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, next).setup().get();
        assertEquals("先问候，再说明来意", ((TextView) intro.findViewById(R.id.tv_content)).getText().toString());
        // No sceneInfoList.do request was recorded, so the intro's text came from the stage row
        // alone.
        assertEquals(null, backend.last("aiTopic/sceneInfoList.do"));
    }

    /**
     * With the microphone already granted and both attempt counts at 3, the intro states that no
     * attempts remain. Its start button only shows a toast and neither starts an activity nor
     * closes.
     */
    @Test
    public void anExamWithNoAttemptsLeftCannotBeStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // as the task list opens it when the server still lets the exam open
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BeginSpeakingExerciseActivity.class).putExtra("title", "")
                .putExtra("id", "paper7").putExtra("type", "3").putExtra("thisfenshu", "60").putExtra("xitongfenshu", "100")
                .putExtra("cishu", "3").putExtra("zcishu", "3");
        BeginSpeakingExerciseActivity intro = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, open).setup().get();
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        String rules = ((TextView) intro.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(rules, rules.endsWith("今日您已经没有考试机会了。"));

        intro.findViewById(R.id.tv_start).performClick();
        assertEquals("您已没有考试机会", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        assertTrue(!intro.isFinishing());
    }

    /**
     * The back button during the dialogue asks before leaving, since leaving drops the recordings;
     * only the positive answer finishes the step.
     */
    @Test
    public void leavingTheRobotMidwayAsksFirst() {
        backend.answer("aiTopic/sceneInfoList.do", SCENE);
        playersAndMicrophone();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StartPracticingActivity.class).putExtra("id", "sc2")
                .putExtra("position", "0").putExtra("title", "").putExtra("time", "0");
        StartPracticingActivity step = Robolectric.buildActivity(StartPracticingActivity.class, open).setup().get();
        step.findViewById(R.id.title_back).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("现在退出不保存练习记录，确定要退出练习吗？", shadowOf(ask).getMessage().toString());
        assertTrue(!step.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(0);
        assertTrue(step.isFinishing());
    }

    /**
     * A 6-second run warns about failed recordings, is submitted with validType 1 and triggers the
     * scoring call with scene, user and record id. Because taskId is set, the task log is posted
     * with type 4 and the new record id.
     */
    @Test
    public void aShortPracticeForATaskIsMarkedAndScoredAndTheTaskLogged() throws Exception {
        answersLeftBehind();
        // as a practice task of the task list leaves it
        MyApplication.getIntance().taskId = "c5";
        MyApplication.getIntance().dataId = "sc2";
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"0\",\"response\":{\"userTopicId\":\"ut9\"}}");
        backend.answer("practice_verbal_trick", "{\"code\":\"0\",\"sim_level\":\"B\"}");
        backend.answer("jt/taskTrain/addUserTaskLog", "{\"code\":\"0\"}");
        FinishExerciseActivity screen = finishScreen("6");
        android.app.AlertDialog warning = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(warning).getMessage().toString().startsWith("您的练习记录中存在不合格的录音"));
        // The warning must be dismissed before submit; it is shown on creation for a short total.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        screen.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil("the task logged", () -> backend.last("jt/taskTrain/addUserTaskLog") != null);
        assertEquals("1", new JSONObject(backend.last("aiTopic/submitSceneList.do").body).getString("validType"));
        // The scoring request is a GET whose query carries scene_id from dataId, the user id, and
        // record_id ut9 from the submit's answer.
        assertEquals("http://nlp.example:8080/practice_verbal_trick?scene_id=sc2&user_id=u1001&record_id=ut9",
                backend.last("practice_verbal_trick").url);
        JSONObject log = new JSONObject(backend.last("jt/taskTrain/addUserTaskLog").body);
        assertEquals("c5", log.getString("taskChildId"));
        assertEquals("4", log.getString("type"));
        assertEquals("ut9", log.getString("targetId"));
    }

    /**
     * Stopping the upload popup during a save re-enables save. Even after 40 s of looper time and
     * 500 ms of background time, no submitSceneList.do is posted.
     */
    @Test
    public void aSaveStoppedWhileUploadingPostsNoRecordLater() throws Exception {
        answersLeftBehind();
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"0\",\"response\":{\"userTopicId\":\"ut9\"}}");
        FinishExerciseActivity screen = finishScreen("24");

        screen.findViewById(R.id.tv_save).performClick();
        PopupWindow upload = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The upload popup is the latest popup window the application showed after the save tap.
        upload.getContentView().findViewById(R.id.tv_stop).performClick();
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        // The long idle covers any delayed or retried work that could still post the record after
        // the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        TestSupport.idleFor(500);
        assertEquals(null, backend.last("aiTopic/submitSceneList.do"));
    }

    /**
     * When one recording file is missing, its upload fails, a failure toast is shown, save is
     * re-enabled, and no record is posted afterwards.
     */
    @Test
    public void aSaveWhoseUploadFailsPostsNoRecordLater() throws Exception {
        new File(answersLeftBehind().get(0)).delete();
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"0\",\"response\":{\"userTopicId\":\"ut9\"}}");
        FinishExerciseActivity screen = finishScreen("24");

        screen.findViewById(R.id.tv_save).performClick();
        TestSupport.idleUntil("the failure", () -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        TestSupport.idleFor(500);
        assertEquals(null, backend.last("aiTopic/submitSceneList.do"));
    }

    /**
     * With no recordings, save posts the record directly; with a failing code 1 answer, save comes
     * back enabled and the record is still posted only once after 40 s.
     */
    @Test
    public void aSaveWithNoAnswersPostsItsRecordOnce() throws Exception {
        answersLeftBehind();
        MyApplication.getIntance().submitLuYin.clear();
        backend.answer("aiTopic/submitSceneList.do", "{\"code\":\"1\"}");
        FinishExerciseActivity screen = finishScreen("24");

        screen.findViewById(R.id.tv_save).performClick();
        TestSupport.idleUntil("the record", () -> backend.last("aiTopic/submitSceneList.do") != null);
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        TestSupport.idleFor(500);
        assertEquals(1, backend.calls("aiTopic/submitSceneList.do").size());
    }

    /** The save screen of scene sc2 as the robot's last step opens it, after answers of this many seconds. */
    static FinishExerciseActivity finishScreen(String time) {
        // time is the seconds total the finish screen shows and judges; type 1 is the practice
        // kind.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FinishExerciseActivity.class).putExtra("id", "sc2")
                .putExtra("title", "客户说再考虑(练习)").putExtra("time", time).putExtra("type", "1");
        return Robolectric.buildActivity(FinishExerciseActivity.class, open).setup().get();
    }

    /** What the robot's steps leave behind: two recorded answers and what each answered. */
    static List<String> answersLeftBehind() throws Exception {
        // Both lists are cleared first, since the application object and its lists carry over from
        // earlier tests.
        MyApplication app = MyApplication.getIntance();
        app.submitLuYin.clear();
        app.submitContent.clear();
        for (int i = 1; i <= 2; i++) {
            File wav = new File(MyApplication.appPath, "wav/answer" + i + ".wav");
            wav.getParentFile().mkdirs();
            // The files are zero-filled: a 44-byte header space plus 32000 × i bytes, so 32044 and
            // 64044 bytes.
            Files.write(wav.toPath(), new byte[44 + 32000 * i]);
            app.submitLuYin.add(wav.getAbsolutePath());
            PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
            info.topicId = "t" + i;
            // Answer i is credited 10 + i seconds, so 11 and 12.
            info.audioTime = "" + (10 + i);
            app.submitContent.add(info);
        }
        // A copy is returned, so paths stay available after the app empties its list during a
        // submit.
        return new ArrayList<>(app.submitLuYin);
    }

    /** The row of the list that shows the text, once the answer has arrived and the list is laid out. */
    static View rowWithText(RecyclerView list, String text) {
        // A one-element array lets the polling lambda hand back the row it found.
        View[] found = new View[1];
        TestSupport.idleUntil("a row showing " + text, () -> {
            // Each poll measures and lays out the list at an exact 1080 × 1920. A RecyclerView
            // binds child views only during layout, and answers that arrive later must be laid out
            // again before their rows exist.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Only attached children are searched, so the text must be within the first 1920
            // pixels; the first matching row is returned.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestSupport.findText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
