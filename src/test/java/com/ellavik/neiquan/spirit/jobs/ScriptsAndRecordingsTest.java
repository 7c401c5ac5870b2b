/*
 * Robolectric tests that drive the speech-script and call-recording screens end to end against a
 * stubbed backend. Each test programs BackendStandIn answers per endpoint and signs in a role. It
 * then builds activities from intents shaped the way the app starts them, works their views, and
 * checks the forms and bodies the backend recorded, the intents started and the result codes set.
 * The helpers at the end find list rows by visible text, synthesize a swipe, reach into the
 * rich-text editor and create media-store entries for shared or picked audio. Tests share static
 * state: ShadowMediaPlayer providers, PhoneMedia entries, HeadImgUtil's selection list and,
 * briefly, the http.proxyPort system property.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.ok;
import static com.ellavik.neiquan.spirit.TestSupport.pictureFile;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ellavik.neiquan.spirit.PhoneMedia;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.ChooseTapeActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MySpeechActivity;
import com.ellavik.neiquan.spirit.activity.MyTapeActivity;
import com.ellavik.neiquan.spirit.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.spirit.activity.headimg.ImageActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Speech scripts and call recordings: the lists, writing a script, recording or taking a recording. */
@RunWith(RobolectricTestRunner.class)
public class ScriptsAndRecordingsTest extends AppJob {

    /**
     * Runs before every test, so slideOpen's synthetic drags always start from touch mode.
     */
    @Before
    public void fingerOnTheScreen() {
        // a phone in use is in touch mode, so a dragged row does not scroll back to a focused view
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Data id of the first script in SCRIPTS; tests expect it back as the delete form's dataId, as
     * the detail screen's intent_to_des_dataid extra and as the id sent to selectOneWords.do.
     */
    private static final String S1 = "8aad66a78239a1720182491704de0001";
    /**
     * A single page of two type-3 scripts, with currentPage 1 and hasNext false; the first has an
     * HTML remark and the second an empty one, so both a filled and a blank remark are bound.
     */
    private static final String SCRIPTS = ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"" + S1 + "\",\"title\":\"开场白\",\"remark\":\"<p>您好，我是小李</p>\",\"type\":\"3\",\"dtCreat\":\"2024-05-01\",\"accountType\":\"1\"},"
            + "{\"dataId\":\"S2\",\"title\":\"价格异议\",\"remark\":\"\",\"type\":\"3\",\"dtCreat\":\"2024-05-02\",\"accountType\":\"1\"}]}");

    /**
     * A team leader opens one member's scripts, switches the period and opens a script read-only.
     */
    @Test
    public void aMembersScriptsShowForThePeriodAndOneOpens() {
        BackendStandIn backend = TestSupport.backend();
        // Every listOfMe.do call gets this same answer, however many times the screen asks.
        backend.answer("recording/listOfMe.do", SCRIPTS);
        TestSupport.signIn("TL");
        // as CounsellorFragment opens it for a row of the team list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySpeechActivity.class)
                .putExtra("userid", "u2002").putExtra("queryType", "2").putExtra("taskType", "18");
        // setup() takes the activity through create, start and resume, so the first list request
        // is already sent.
        MySpeechActivity screen = Robolectric.buildActivity(MySpeechActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // Waiting for the second title rather than the first makes sure both rows are bound before
        // anything is checked.
        TestSupport.idleUntil("the scripts", () -> row(list, "价格异议") != null);

        assertEquals("我的灵感库", text(screen, R.id.title_title));
        // With a member's userid extra the period radio group is shown; the own list in the next
        // test hides it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.radiogroup).getVisibility());
        // The queryType extra "2" selects the this-week radio, and the same "2" goes out as
        // queryType.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_thisweek)).isChecked());
        // The form of the most recent list call carries the member's id as account, the period as
        // queryType, type 3 for scripts and page 1.
        Map<String, String> sent = backend.last("recording/listOfMe.do").form();
        assertEquals("u2002", sent.get("account"));
        assertEquals("2", sent.get("queryType"));
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("pageIndex"));
        // Another member's row keeps its delete button hidden.
        assertEquals(View.GONE, row(list, "开场白").findViewById(R.id.delete).getVisibility());

        // The this-month radio sends queryType "3", so for scripts week maps to 2 and month to 3.
        screen.findViewById(R.id.radio_thismonth).performClick();
        TestSupport.idleUntil("the month's scripts", () -> "3".equals(backend.last("recording/listOfMe.do").form().get("queryType")));

        // The tap goes to the row's inner item_sale_linear, which holds the click listener that
        // opens the detail.
        row(list, "开场白").findViewById(R.id.item_sale_linear).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(S1, next.getStringExtra("intent_to_des_dataid"));
        assertEquals("3", next.getStringExtra("des_type"));
        // isme is passed as the string "false", not a boolean, because the list belongs to someone
        // else.
        assertEquals("false", next.getStringExtra("isme"));
    }

    /**
     * A counsellor's own script list lets a row be swiped open and deleted.
     */
    @Test
    public void myOwnScriptSlidesOpenAndIsDeleted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/listOfMe.do", SCRIPTS);
        backend.answer("recording/delete.do", ok("{}"));
        TestSupport.signIn("TSR");
        // MySpeechActivity.startIntent(context): the own list, with no member
        MySpeechActivity screen = Robolectric.buildActivity(MySpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpeechActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // the screen asks twice for page 1; the later answer builds the list the user works on
        TestSupport.idleUntil("both answers", () -> backend.calls("recording/listOfMe.do").size() >= 2);
        // Extra idle time after the second call, so its answer has rebuilt the rows before a row
        // view is kept in a local.
        TestSupport.idleFor(300);

        // Without a userid extra the period radio group stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.radiogroup).getVisibility());
        View row = row(list, "开场白");
        // Delete is reached only after the swipe, as a user would do it; the click itself does not
        // depend on the swipe.
        slideOpen(row);
        row.findViewById(R.id.delete).performClick();
        // The row leaves the list without another list request being needed.
        TestSupport.idleUntil("the row to go", () -> row(list, "开场白") == null);
        Map<String, String> sent = backend.last("recording/delete.do").form();
        // The delete form carries the script's dataId and type 3, the same type the list was asked
        // for.
        assertEquals(S1, sent.get("dataId"));
        assertEquals("3", sent.get("type"));
        // Only the deleted row goes; the other script stays bound.
        assertNotNull(row(list, "价格异议"));
    }

    /**
     * Two type-5 recordings with no remark field, a single page again.
     */
    private static final String RECORDINGS = ok("{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"dataId\":\"R1\",\"title\":\"张先生回访\",\"type\":\"5\",\"dtCreat\":\"2024-05-03\",\"accountType\":\"1\"},"
            + "{\"dataId\":\"R2\",\"title\":\"王女士首呼\",\"type\":\"5\",\"dtCreat\":\"2024-05-04\",\"accountType\":\"1\"}]}");

    /**
     * A team leader opens a member's recordings and one recording's playback page.
     */
    @Test
    public void aMembersRecordingsShowAndOneOpensToPlay() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/listOfMe.do", RECORDINGS);
        TestSupport.signIn("TL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTapeActivity.class)
                .putExtra("userid", "u2002").putExtra("queryType", "4").putExtra("taskType", "18");
        MyTapeActivity screen = Robolectric.buildActivity(MyTapeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the recordings", () -> row(list, "王女士首呼") != null);

        Map<String, String> sent = backend.last("recording/listOfMe.do").form();
        assertEquals("u2002", sent.get("account"));
        assertEquals("4", sent.get("queryType"));
        // Recordings are listed with type 5 where scripts use type 3.
        assertEquals("5", sent.get("type"));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_thisday)).isChecked());
        // The add-recording button is hidden on a member's list.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_addluyin).getVisibility());
        assertEquals(View.GONE, row(list, "张先生回访").findViewById(R.id.delete).getVisibility());

        row(list, "张先生回访").findViewById(R.id.item_sale_linear).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DesActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("R1", next.getStringExtra("intent_to_des_dataid"));
        assertEquals("5", next.getStringExtra("des_type"));
        assertEquals("false", next.getStringExtra("isme"));
        // the detail page that plays it
        DesActivity_ detail = Robolectric.buildActivity(DesActivity_.class, next).setup().get();
        // The detail page plays through a web page, so the check looks for the URL the page loaded
        // rather than a media player.
        String page = loadedUrl(detail.findViewById(R.id.webview));
        // The page address carries the recording's id as relevanceId together with type 5.
        assertTrue(page, page.contains("chain/queryDetail.do?relevanceId=R1&type=5"));
    }

    /**
     * The backend refuses one delete and accepts the next two, which leaves the list empty.
     */
    @Test
    public void myOwnRecordingSlidesOpenAndIsDeleted() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/listOfMe.do", RECORDINGS);
        // A failure answer with code "1" and an errorMessage, given raw rather than through
        // ok(...); the screen shows its errorMessage as a toast.
        backend.answer("recording/delete.do", "{\"code\":\"1\",\"errorMessage\":\"录音已用于核查，不能删除\"}");
        TestSupport.signIn("TSR");
        MyTapeActivity screen = Robolectric.buildActivity(MyTapeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTapeActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the recordings", () -> row(list, "王女士首呼") != null);
        assertEquals("我的录音", text(screen, R.id.title_title));
        // The add button is shown only on the user's own list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_addluyin).getVisibility());

        slideOpen(row(list, "王女士首呼"));
        row(list, "王女士首呼").findViewById(R.id.delete).performClick();
        TestSupport.idleUntil("the refusal", () -> "录音已用于核查，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused delete the row stays in place.
        assertNotNull(row(list, "王女士首呼"));
        // Re-stubbing replaces the answer, so the next delete.do call succeeds.
        backend.answer("recording/delete.do", ok("{}"));
        // No second swipe: the row is still slid open from the refused attempt.
        row(list, "王女士首呼").findViewById(R.id.delete).performClick();
        TestSupport.idleUntil("the row to go", () -> row(list, "王女士首呼") == null);
        // The delete form names R2 and type 5.
        assertEquals("R2", backend.last("recording/delete.do").form().get("dataId"));
        assertEquals("5", backend.last("recording/delete.do").form().get("type"));
        slideOpen(row(list, "张先生回访"));
        row(list, "张先生回访").findViewById(R.id.delete).performClick();
        // Deleting the last row brings up the ll_bg empty-list background.
        TestSupport.idleUntil("the empty list", () -> screen.findViewById(R.id.ll_bg).isShown());
    }

    /**
     * A call is recorded in the app, uploaded as WAV, saved with title and remark, and the list
     * reloads.
     */
    @Test
    public void aCallIsRecordedUploadedAndSavedWithItsRemark() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/listOfMe.do", RECORDINGS);
        backend.answer("recording/addrecording.do", ok("{\"id\":\"R9\"}"));
        TestSupport.signIn("TSR");
        // Recording needs RECORD_AUDIO granted; without it the recording popup would not be the
        // path tested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every AudioRecord read from here on is served by this source.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // The 20 ms pause per read keeps the recording thread from spinning through
                    // reads with no delay.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // On interruption the read reports 0 bytes, ending the data for that read.
                    return 0;
                }
                // Fills exactly the requested slice with the byte 7 and reports it all as read.
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 7);
                return sizeInBytes;
            }
        });
        // Every MediaPlayer reports a 75,000 ms duration, which the screen shows as 01:15.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75_000, 0));
        MyTapeActivity tapes = Robolectric.buildActivity(MyTapeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTapeActivity.class)).setup().get();
        tapes.findViewById(R.id.iv_addluyin).performClick();
        // The list starts the add screen for a result, and that result is fed back at the end.
        ShadowActivity.IntentForResult asked = shadowOf(tapes).getNextStartedActivityForResult();
        assertEquals(AddTapeKeepActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddTapeKeepActivity screen = Robolectric.buildActivity(AddTapeKeepActivity.class, asked.intent).setup().get();
        assertEquals("添加录音", text(screen, R.id.title_title));
        // Before anything is recorded the playback block rl_record is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_record).getVisibility());

        screen.findViewById(R.id.iv_addluyin).performClick();
        // The recording controls live in a popup window, not in the activity's own views.
        View recording = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Seventy-five one-second steps of the main looper move the timer to 1 minute 15 seconds.
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("01", ((TextView) recording.findViewById(R.id.minute)).getText().toString());
        assertEquals("15", ((TextView) recording.findViewById(R.id.second)).getText().toString());
        recording.findViewById(R.id.tv_stop).performClick();
        // After stop the recorded file is loaded, and its 75,000 ms shows as "/01:15" beside the
        // player.
        TestSupport.idleUntil("the recording to load", () -> "/01:15".equals(text(screen, R.id.total)));
        assertTrue(screen.findViewById(R.id.rl_record).isShown());
        assertTrue(screen.findViewById(R.id.et_title).isShown());

        ((EditText) screen.findViewById(R.id.et_title)).setText("李女士续保");
        ((EditText) screen.findViewById(R.id.notice)).setText("客户嫌贵，第二次回访");
        screen.findViewById(R.id.title_complete).performClick();
        TestSupport.idleUntil("the save", screen::isFinishing);

        // The first PUT call is the upload of the recorded file.
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        // The upload goes under the audio/ path of the storage host and ends in .wav.
        assertTrue(upload.url, upload.url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/audio/"));
        assertTrue(upload.url.endsWith(".wav"));
        // The body starts with the RIFF header and names WAVE, so the recorded PCM bytes were
        // wrapped as a WAV file.
        assertTrue(upload.body.startsWith("RIFF") && upload.body.contains("WAVE"));
        Map<String, String> saved = backend.last("recording/addrecording.do").form();
        // The saved record points at the uploaded address and sends 01:15 as timeLength.
        assertEquals(upload.url, saved.get("content"));
        assertEquals("01:15", saved.get("timeLength"));
        assertEquals("李女士续保", saved.get("title"));
        assertEquals("客户嫌贵，第二次回访", saved.get("remark"));
        // No audio conversion is asked for when the recording is not for a task.
        assertTrue(backend.calls("recording/audioConversion").isEmpty());
        // The add screen finishes with result code 4.
        assertEquals(4, shadowOf(screen).getResultCode());

        // Handing result 4 back to the list makes it fetch its page again, which gives a second
        // listOfMe.do call.
        shadowOf(tapes).receiveResult(asked.intent, 4, null);
        TestSupport.idleUntil("the list to reload", () -> backend.calls("recording/listOfMe.do").size() >= 2);
    }

    /**
     * A recording already on the phone is picked for a task, uploaded, converted and logged
     * against the task.
     */
    @Test
    public void aRecordingOnThePhoneIsChosenForATaskAndSaved() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/addrecording.do", ok("{\"id\":\"R10\"}"));
        backend.answer("recording/audioConversion", "{\"code\":\"0\"}");
        backend.answer("taskTrain/addUserTaskLog", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String file = audioFile("call.aac");
        // A media-store entry with id 7 and a 95,000 ms duration, which is 01:35.
        PhoneMedia.add("7", "与张先生通话", file, 95_000);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        // as the task list starts it: AddTapeKeepActivity.startIntent(context, "", "", "task", taskId)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTapeKeepActivity.class)
                .putExtra("soundpath", "").putExtra("time_length", "").putExtra("type", "task").putExtra("passListId", "T7");
        AddTapeKeepActivity screen = Robolectric.buildActivity(AddTapeKeepActivity.class, intent).setup().get();

        // The local-file button starts ChooseTapeActivity with request code 2.
        screen.findViewById(R.id.tv_add_bendi).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2, asked.requestCode);
        ChooseTapeActivity choose = Robolectric.buildActivity(ChooseTapeActivity.class, asked.intent).setup().get();
        RecyclerView list = choose.findViewById(R.id.xrecyclerview);
        // The chooser lists audio from the media store, so the PhoneMedia entry appears by its
        // title.
        TestSupport.idleUntil("the phone's recordings", () -> row(list, "与张先生通话") != null);
        // The same row shows the duration as 01:35.
        assertNotNull(row(list, "01:35"));
        tap(choose, R.id.sure);
        // Confirming with nothing selected only toasts and keeps the chooser open.
        assertEquals("请先选择录音", ShadowToast.getTextOfLatestToast());
        row(list, "与张先生通话").findViewById(R.id.linear).performClick();
        tap(choose, R.id.sure);
        assertTrue(choose.isFinishing());
        // After a selection the chooser finishes with result code 2 and returns the file path in
        // the "file" extra.
        assertEquals(2, shadowOf(choose).getResultCode());
        assertEquals(file, shadowOf(choose).getResultIntent().getStringExtra("file"));

        // The chooser's result intent is handed to the add screen as its onActivityResult.
        shadowOf(screen).receiveResult(asked.intent, 2, shadowOf(choose).getResultIntent());
        TestSupport.idleUntil("the chosen recording", () -> "/01:35".equals(text(screen, R.id.total)));
        ((EditText) screen.findViewById(R.id.et_title)).setText("张先生首呼");
        screen.findViewById(R.id.title_complete).performClick();
        // Waits for both the conversion and the task log; either could arrive first.
        TestSupport.idleUntil("the task log", () -> backend.last("taskTrain/addUserTaskLog") != null && backend.last("recording/audioConversion") != null);

        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        // The upload keeps the picked file's .aac extension.
        assertTrue(upload.url, upload.url.endsWith(".aac"));
        Map<String, String> saved = backend.last("recording/addrecording.do").form();
        assertEquals("01:35", saved.get("timeLength"));
        assertEquals(upload.url, saved.get("content"));
        JSONObject converted = new JSONObject(backend.last("recording/audioConversion").body);
        // The conversion body is JSON, and its dataId is the id R10 that addrecording.do returned.
        assertEquals("R10", converted.getString("dataId"));
        // The passListId extra T7 is logged as taskChildId, with type 2 for a recording and R10 as
        // target.
        assertTaskLogged(backend, "T7", "2", "R10");
        assertTrue(screen.isFinishing());
    }

    /**
     * An audio file shared from another app opens the add screen ready to save.
     */
    @Test
    public void aRecordingSharedToTheAppIsSaved() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/addrecording.do", ok("{\"id\":\"R11\"}"));
        TestSupport.signIn("TSR");
        // 130,000 ms is 2 minutes 10 seconds, so "/02:10" is expected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(130_000, 0));
        AddTapeKeepActivity screen = share(audioFile("wang.mp3"));
        TestSupport.idleUntil("the shared recording", () -> "/02:10".equals(text(screen, R.id.total)));
        // A shared file skips recording and shows the playback block at once.
        assertTrue(screen.findViewById(R.id.rl_record).isShown());

        ((EditText) screen.findViewById(R.id.et_title)).setText("王女士异议");
        screen.findViewById(R.id.title_complete).performClick();
        TestSupport.idleUntil("the save", screen::isFinishing);
        Map<String, String> saved = backend.last("recording/addrecording.do").form();
        // The uploaded address keeps the .mp3 extension of the shared file.
        assertTrue(saved.get("content").endsWith(".mp3"));
        assertEquals("02:10", saved.get("timeLength"));
        assertEquals("王女士异议", saved.get("title"));
        // Without a task, nothing is converted.
        assertTrue(backend.calls("recording/audioConversion").isEmpty());
    }

    /**
     * Saving is refused without a recording, under a minute, without a title, and for a file from
     * the app's own storage.
     */
    @Test
    public void aRecordingIsKeptOnlyWithATitleAndOverAMinuteAndNotFromTheAppsOwnFiles() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        AddTapeKeepActivity empty = Robolectric.buildActivity(AddTapeKeepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTapeKeepActivity.class)).setup().get();
        // With no recording at all, save only toasts.
        empty.findViewById(R.id.title_complete).performClick();
        assertEquals("请添加录音", ShadowToast.getTextOfLatestToast());

        // 40,000 ms shows as 00:40, below the one-minute floor.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40_000, 0));
        AddTapeKeepActivity shortOne = share(audioFile("short.mp3"));
        TestSupport.idleUntil("the short recording", () -> "/00:40".equals(text(shortOne, R.id.total)));
        ((EditText) shortOne.findViewById(R.id.et_title)).setText("太短");
        shortOne.findViewById(R.id.title_complete).performClick();
        assertEquals("音频时长不能小于一分钟", ShadowToast.getTextOfLatestToast());

        // 90,000 ms is 01:30, long enough, so the missing title is what gets refused.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90_000, 0));
        AddTapeKeepActivity untitled = share(audioFile("untitled.mp3"));
        TestSupport.idleUntil("the recording", () -> "/01:30".equals(text(untitled, R.id.total)));
        untitled.findViewById(R.id.title_complete).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        // A file in the app's own files directory, shared back to the app.
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "own.mp3");
        Files.write(own.toPath(), new byte[]{1, 2, 3});
        AddTapeKeepActivity refused = share(own.getPath());
        // It is refused as soon as it is shared, and the playback block stays hidden.
        assertEquals("该录音不可用，请重新选择或重新录制", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, refused.findViewById(R.id.rl_record).getVisibility());
        TestSupport.idleFor(300);
        // After a short idle no upload was made by any step of this test.
        assertTrue(backend.calls().stream().noneMatch(c -> c.method.equals("PUT")));
    }

    /**
     * A script whose text holds a picture from the album: one failed save, then a saved one, and
     * the list reloads.
     */
    @Test
    public void aScriptWithAPictureIsWrittenAndSaved() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("recording/listOfMe.do", SCRIPTS);
        backend.answer("recording/addwords.do", ok("{\"id\":\"S9\"}"));
        TestSupport.signIn("TSR");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String picture = pictureFile("whiteboard.png");
        // A media-store picture in a bucket named Camera, which the album screen lists as its
        // first bucket.
        PhoneMedia.addPicture("11", "Camera", picture);
        MySpeechActivity scripts = Robolectric.buildActivity(MySpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpeechActivity.class)).setup().get();
        // The title bar's add icon starts the script editor for a result.
        tap(scripts, R.id.title_iv);
        ShadowActivity.IntentForResult asked = shadowOf(scripts).getNextStartedActivityForResult();
        ActivityController<AddTextSpeechActivity> controller = Robolectric.buildActivity(AddTextSpeechActivity.class, asked.intent).setup();
        AddTextSpeechActivity screen = controller.get();
        assertEquals("添加文本话术", text(screen, R.id.title_title));

        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("开场三句话");
        // Focus marks the first text field as the spot where the picture is inserted.
        editor(screen).getChildAt(0).requestFocus();
        ((EditText) editor(screen).getChildAt(0)).setText("您好，我是小李\n耽误您一分钟");
        // the picture: from the album, as the picker screens hand it back
        tap(screen, R.id.iv_addImage);
        // The picture popup offers album and other sources; this taps the album.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_album).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        AllAlbumActivity albums = Robolectric.buildActivity(AllAlbumActivity.class, album).setup().get();
        ListView buckets = albums.findViewById(R.id.lv);
        // Opens the first bucket, the one holding the added picture.
        shadowOf(buckets).performItemClick(0);
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        RecyclerView grid = images.findViewById(R.id.image_recyclerview);
        // The grid should hold just the one picture.
        TestSupport.idleUntil("the pictures", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        // Picking a picture finishes both picker screens at once.
        assertTrue(images.isFinishing() && albums.isFinishing());
        // Pausing and resuming the editor is what brings the chosen picture into the text.
        controller.pause().resume();
        // The editor then holds three children, with the picture view as child 1 tagged with its
        // file path.
        TestSupport.idleUntil("the picture in the text", () -> editor(screen).getChildCount() == 3);
        assertEquals(picture, editor(screen).getChildAt(1).getTag());

        // a picture that can't be uploaded, while its server can't be reached, says so, and the script can be saved again
        String proxyPort = System.getProperty("http.proxyPort");
        // Binds a free loopback port and closes it at once, so nothing listens on the port that
        // http.proxyPort now names.
        try (ServerSocket unreachable = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(unreachable.getLocalPort()));
        }
        try {
            TestSupport.idleFor(1100);
            tap(screen, R.id.title_complete);
            // With the proxy port unreachable, saving ends in the failure toast.
            TestSupport.idleUntil("the failure", () -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The old proxy port is put back even if the failure toast never shows.
            System.setProperty("http.proxyPort", proxyPort);
        }
        // After the failure the save button is enabled again, so the user can retry.
        assertTrue(screen.findViewById(R.id.title_complete).isEnabled());
        TestSupport.idleFor(1100);
        tap(screen, R.id.title_complete);
        TestSupport.idleUntil("the save", screen::isFinishing);
        // Only one PUT reached the backend, from the successful retry.
        assertEquals(1, backend.calls().stream().filter(c -> c.method.equals("PUT")).count());
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        // Pictures upload under the tempimage/ path.
        assertTrue(upload.url, upload.url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/tempimage/"));
        Map<String, String> saved = backend.last("recording/addwords.do").form();
        assertEquals("开场三句话", saved.get("title"));
        // A text script is saved with wordsType 1.
        assertEquals("1", saved.get("wordsType"));
        String remark = saved.get("remark");
        // Each text line ends with <br/> inside one paragraph, so the newline becomes <br/> and a
        // trailing <br/> follows the last line.
        assertTrue(remark, remark.contains("<p>您好，我是小李<br/>耽误您一分钟<br/></p>"));
        // The picture goes into the remark as an img tag with a tab before src and the uploaded
        // address.
        assertTrue(remark, remark.contains("<img\tsrc=\"" + upload.url + "\">"));
        // Like the recording screen, a saved script finishes with result code 4.
        assertEquals(4, shadowOf(screen).getResultCode());

        TestSupport.idleFor(200);
        // The list calls made so far are counted first, so the reload shows up as a new call.
        int loads = backend.calls("recording/listOfMe.do").size();
        shadowOf(scripts).receiveResult(asked.intent, 4, null);
        TestSupport.idleUntil("the list to reload", () -> backend.calls("recording/listOfMe.do").size() > loads);
    }

    /**
     * A script task picked from today's training list is written, saved and logged against the
     * task child.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aScriptWrittenForATaskIsSavedAndTheTaskLogged() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        // The calendar answer marks today, in the format TasksTest.day gives, with task day d1 in
        // package p1.
        backend.answer("jt/taskTrain/indexCalendar", "{\"code\":\"0\",\"response\":[{\"trainDate\":\"" + TasksTest.day(Calendar.getInstance())
                + "\",\"taskDayId\":\"d1\",\"taskPackageId\":\"p1\"}]}");
        // The day holds one type-1 study item, c1, with finishType 2, and its row is what gets
        // tapped.
        backend.answer("jt/taskTrain/ratioTaskDetail", "{\"code\":\"0\",\"response\":{\"id\":\"r1\",\"studyTrainList\":["
                + "{\"type\":\"1\",\"taskChildId\":\"c1\",\"taskDetailsTitle\":\"开场白演练\",\"finishType\":\"2\"}]}}");
        backend.answer("recording/addwords.do", ok("{\"id\":\"S9\"}"));
        backend.answer("taskTrain/addUserTaskLog", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        MainActivity main = TestSupport.mainScreen(R.id.main_tab_help);
        RecyclerView tasks = main.findViewById(R.id.recyclerViewStudy);
        TestSupport.idleUntil("the script task", () -> TestSupport.texts(tasks).contains("开场白演练"));
        row(tasks, "开场白演练").performClick();
        // The started intent for the editor is taken from the main screen and built.
        AddTextSpeechActivity screen = Robolectric.buildActivity(AddTextSpeechActivity.class, TestSupport.started(main, AddTextSpeechActivity.class)).setup().get();

        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("开场三句话");
        ((EditText) editor(screen).getChildAt(0)).setText("您好，我是小李");
        // Every save tap in these tests follows more than a second of idle time.
        TestSupport.idleFor(1100);
        tap(screen, R.id.title_complete);
        TestSupport.idleUntil("the task log", () -> backend.last("taskTrain/addUserTaskLog") != null);
        assertEquals("开场三句话", backend.last("recording/addwords.do").form().get("title"));
        // The task log carries c1, type 1 for a script, and the id S9 that addwords.do returned.
        assertTaskLogged(backend, "c1", "1", "S9");
        assertTrue(screen.isFinishing());
    }

    /**
     * An own script with a slow picture and a voice recording is opened, played, given a second
     * picture and saved.
     */
    @Test
    public void aScriptIsOpenedFromMyListEditedAndSavedAgain() throws IOException {
        BackendStandIn backend = TestSupport.backend();
        // its picture takes longer than a second to come
        byte[] png = Files.readAllBytes(new File(pictureFile("slow.png")).toPath());
        // A local server that waits 1.5 seconds before each response, so the picture arrives only
        // after the script's text.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", exchange -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the picture is still sent.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        String picture = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/slow.png";
        backend.answer("recording/listOfMe.do", SCRIPTS);
        // with a voice recording of its own
        backend.answer("recording/selectOneWords.do", ok("{\"title\":\"开场白\",\"remark\":\"<p>您好，我是小李</p><img src='" + picture + "'/>\","
                + "\"content\":\"http://media.example/s1.mp3\",\"timeLength\":\"00:05\"}"));
        // The recording's address reports 5,000 ms to MediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/s1.mp3"), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected, so the one used for playback can be
        // checked and later seen ended.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        backend.answer("recording/updateWords.do", ok("{}"));
        TestSupport.signIn("TSR");
        MySpeechActivity scripts = Robolectric.buildActivity(MySpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpeechActivity.class)).setup().get();
        RecyclerView list = scripts.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("both answers", () -> backend.calls("recording/listOfMe.do").size() >= 2);
        TestSupport.idleFor(300);
        row(list, "开场白").findViewById(R.id.item_sale_linear).performClick();
        DesActivity_ detail = Robolectric.buildActivity(DesActivity_.class, shadowOf(scripts).getNextStartedActivity()).setup().get();
        // The edit button shows on the detail of one's own script.
        assertTrue(detail.findViewById(R.id.title_complete_tv).isShown());
        tap(detail, R.id.title_complete_tv);
        ActivityController<AddTextSpeechActivity> controller = Robolectric.buildActivity(AddTextSpeechActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        AddTextSpeechActivity screen = controller.get();
        assertEquals("编辑文本话术", text(screen, R.id.title_title));
        TestSupport.idleUntil("the script", () -> "开场白".equals(text(screen, R.id.addtextspeech_name)));
        // The editor fetches the script by the list row's id, S1.
        assertEquals(S1, backend.last("recording/selectOneWords.do").form().get("id"));
        TestSupport.idleUntil("its text", () -> editorText(screen).contains("您好，我是小李"));
        // The picture view is found by a tag equal to its address.
        TestSupport.idleUntil("its picture", () -> editor(screen).findViewWithTag(picture) != null);
        // The server stops only after the picture view exists, so the bitmap check below reads
        // what was already fetched.
        pictures.stop(0);
        assertNotNull(((BitmapDrawable) ((ImageView) editor(screen).findViewWithTag(picture)).getDrawable()).getBitmap());
        tap(screen, R.id.play);
        // Play creates exactly one player and starts it.
        TestSupport.idleUntil("the recording", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        // a picture from the phone goes in just above the saved one
        editor(screen).getChildAt(editor(screen).indexOfChild(editor(screen).findViewWithTag(picture)) - 1).requestFocus();
        String added = pictureFile("added.png");
        // Puts the path straight into HeadImgUtil's selection list instead of walking the picker
        // screens; the resume below inserts it.
        HeadImgUtil.getSelectImgInfos().add(added);
        controller.pause().resume();
        TestSupport.idleUntil("the added picture", () -> editor(screen).findViewWithTag(added) != null);

        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("开场白（新）");
        TestSupport.idleFor(1100);
        tap(screen, R.id.title_complete);
        TestSupport.idleUntil("the save", screen::isFinishing);
        // An edited script is saved through updateWords.do under its old id, not added again.
        Map<String, String> saved = backend.last("recording/updateWords.do").form();
        assertEquals(S1, saved.get("id"));
        assertEquals("开场白（新）", saved.get("title"));
        String remark = saved.get("remark");
        assertTrue(remark, remark.contains("您好，我是小李"));
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        // The new picture's uploaded address comes before the saved picture's address in the
        // remark.
        assertTrue(remark, remark.indexOf(upload.url) >= 0 && remark.indexOf(upload.url) < remark.indexOf(picture));
        // my list shows the new title
        TestSupport.idleUntil("the list row", () -> row(list, "开场白（新）") != null);
        // the recording stops with the screen
        controller.pause().stop().destroy();
        // Destroying the editor releases the player, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /**
     * Saving a script needs a title and then some text, and each refusal makes no backend call.
     */
    @Test
    public void aScriptNeedsATitleAndSomeText() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        AddTextSpeechActivity screen = Robolectric.buildActivity(AddTextSpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTextSpeechActivity.class)).setup().get();
        TestSupport.idleFor(1100);
        tap(screen, R.id.title_complete);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("空话术");
        TestSupport.idleFor(1100);
        tap(screen, R.id.title_complete);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // After the refusals the save button stays enabled.
        assertTrue(screen.findViewById(R.id.title_complete).isEnabled());
        TestSupport.idleFor(300);
        // No request of any kind was made.
        assertTrue(backend.calls().isEmpty());
    }

    /** The task the save was for is logged for the signed-in user (u1001) with what was saved. */
    private static void assertTaskLogged(BackendStandIn backend, String taskChildId, String type, String targetId) throws JSONException {
        JSONObject log = new JSONObject(backend.last("taskTrain/addUserTaskLog").body);
        assertEquals(taskChildId, log.getString("taskChildId"));
        assertEquals(type, log.getString("type"));
        assertEquals(targetId, log.getString("targetId"));
        assertEquals("u1001", log.getString("userId"));
    }

    /**
     * The editor's content view is the first child of et_new_content and holds the text fields and
     * picture views in order.
     */
    private static ViewGroup editor(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.et_new_content)).getChildAt(0);
    }

    /**
     * Concatenates only the EditText children, with no separator, so pictures add nothing and
     * lines "ab" and "cd" give "abcd".
     */
    private static String editorText(Activity screen) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < editor(screen).getChildCount(); i++) {
            if (editor(screen).getChildAt(i) instanceof EditText) {
                text.append(((EditText) editor(screen).getChildAt(i)).getText());
            }
        }
        return text.toString();
    }

    /** Shares the file to the app as another app's share sheet does (a media store entry). */
    private static AddTapeKeepActivity share(String path) {
        String id = String.valueOf(Math.abs(path.hashCode()));
        PhoneMedia.add(id, new File(path).getName(), path, 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/mpeg")
                .setClassName(RuntimeEnvironment.getApplication(), AddTapeKeepActivity.class.getName())
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/audio/media/" + id));
        return Robolectric.buildActivity(AddTapeKeepActivity.class, send).setup().get();
    }

    /** A small audio file on the phone's storage, outside the app's own folders. */
    private static String audioFile(String name) throws IOException {
        // Each call makes a fresh temporary directory, so names never clash; the content is a few
        // bytes of text, not real audio.
        File dir = Files.createTempDirectory("phone").toFile();
        File file = new File(dir, name);
        Files.write(file.toPath(), "ID3 audio".getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** The address the page's web view (the X5 view holds a system one) was last asked to load. */
    static String loadedUrl(View view) {
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = loadedUrl(((ViewGroup) view).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    /** Drags a list row from right to left, as a finger does to show its buttons. */
    static void slideOpen(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 5;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 12f, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x - row.getWidth() * 10 / 12f, y, 0));
    }

    /** The row of a list whose texts include the given one, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A TextView counts only if its own visibility is VISIBLE; the visibility of its parents is
     * not checked.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
