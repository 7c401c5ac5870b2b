/*
 * Exercises the lesson screen, both DesActivity_ and the older DesActivity, under Robolectric. It
 * covers loading details and comments, playing linked sounds, posting text and voice notes, liking
 * and collecting, and reporting study time. Each test registers BackendStandIn answers and signs
 * in before building the activity, because its requests start during setup. It then waits with
 * TestSupport.idleUntil on recorded calls, toasts or list rows before asserting on request bodies
 * or forms. ShadowMediaPlayer and ShadowAudioRecord must be primed with media info or a source
 * before playback or recording starts. The study-time tests use real Thread.sleep because the
 * elapsed time is measured on the wall clock, so they take seconds to run.
 */
package com.ellavik.neiquan.spirit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.spirit.activity.MealDetailsActivity;
import com.ellavik.neiquan.spirit.activity.MyTapeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** A lesson (DesActivity_): its details and player, notes, comments, collecting, study time. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest extends AppJob {

    /**
     * A video lesson (type "6") with iscoll "0", so it opens uncollected. The player is expected
     * to load the address in remark.
     */
    private static final String VIDEO = "{\"code\":\"0\",\"response\":{\"details\":{\"title\":\"开场白示范\",\"type\":\"6\","
            + "\"content\":\"<p>三句话开场</p>\",\"cover\":\"http://media.example/c.png\",\"remark\":\"http://media.example/v1.mp4\",\"iscoll\":\"0\"}}}";
    /**
     * One comment page with hasNext false; K1 is the id that the like and thread tests expect to
     * be sent.
     */
    private static final String COMMENTS = "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
            + "{\"id\":\"K1\",\"content\":\"讲得很清楚\",\"nickname\":\"老王\",\"isFab\":\"1\",\"replyNum\":\"2\",\"zanNum\":\"3\",\"userId\":\"u2\"}]}}";

    /** The intent the course list gives (ClassRightAdapter through DesActivity.startIntent). */
    static Intent lesson(String dataId, String title, String type) {
        // Sets the data id, title, type and des_can_share false. Callers change extras or the
        // target class on a copy of this intent.
        return new Intent(MyApplication.applicationContext, DesActivity_.class)
                .putExtra("intent_to_des_dataid", dataId).putExtra("des_name", title)
                .putExtra("des_type", type).putExtra("des_can_share", false);
    }

    @Test
    public void openingAVideoLessonShowsItsDetailsPlaysItAndListsComments() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("consultation/consultationComment.do", COMMENTS);
        TestSupport.signIn("TSR");

        // Built after the answers and sign-in, so the details and comment requests made during
        // setup find their answers.
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        TextView videoTitle = des.findViewById(R.id.title_video_title);
        RecyclerView comments = des.findViewById(R.id.xrecyclerviewComment);
        // Details and comments arrive separately, so this waits for both the title and the K1 row.
        TestSupport.idleUntil("the lesson", () -> videoTitle.isShown() && TestSupport.row(comments, "讲得很清楚") != null);

        assertEquals("开场白示范", videoTitle.getText().toString());
        // The player is checked by finding the video address as text anywhere in its view tree.
        assertTrue(TestSupport.findText(des.findViewById(R.id.video_player), "http://media.example/v1.mp4") != null);
        JSONObject details = new JSONObject(backend.last("jt/bigLecture/details").body);
        // Details are requested by dataId C9 with the signed-in account u1001.
        assertEquals("C9", details.getString("dataId"));
        assertEquals("u1001", details.getString("account"));
        JSONObject list = new JSONObject(backend.last("consultation/consultationComment.do").body);
        assertEquals("C9", list.getString("consultationId"));
        // The first comment request asks for page "1" of the lesson's comments.
        assertEquals("1", list.getString("pageNum"));
    }

    @Test
    public void aSoundLinkInTheLessonPlaysItAndThePlayButtonPausesIt() {
        BackendStandIn backend = TestSupport.backend();
        // A text lesson (type "3") with no content or remark, so its page comes through the
        // webview.
        backend.answer("jt/bigLecture/details", "{\"code\":\"0\",\"response\":{\"details\":{\"title\":\"促成话术\",\"type\":\"3\",\"iscoll\":\"0\"}}}");
        TestSupport.signIn("TSR");
        String sound = "http://media.example/a1.mp3";
        // Gives the sound address a 65000 ms duration, so ShadowMediaPlayer can prepare it. 65000
        // ms is 1 min 5 s, shown below as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(65000, 0));

        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C2", "促成话术", "3")).setup().get();
        TestSupport.idleUntil("the lesson page", () -> des.findViewById(R.id.webview) != null);
        WebView page = des.findViewById(R.id.webview);
        // The webview page is keyed by the lesson's relevanceId C2 and type 3.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("relevanceId=C2&type=3"));

        // Calls the page's WebViewClient directly, as if the page navigated to the sound link; the
        // screen is expected to play it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, sound);
        ImageView play = des.findViewById(R.id.play);
        TextView total = des.findViewById(R.id.total111);
        TextView current = des.findViewById(R.id.current111);
        TestSupport.idleUntil("the sound to play", () -> "01:05".equals(total.getText().toString())
                && current.getText().length() > 0);
        // The seek bar's maximum is the duration in milliseconds, not in seconds.
        assertEquals(65000, ((SeekBar) des.findViewById(R.id.seekbar)).getMax());
        assertTrue(des.findViewById(R.id.cardView).isShown());
        // a drag of the card (by its own area, not its buttons) that slows down before the finger lifts is no tap
        View card = des.findViewById(R.id.cardView);
        TestSupport.settle();
        // Each pair is {action, coordinate}, and the coordinate is used for both x and y. The
        // finger goes 10, 40, 11 and lifts at 11, ending only 1 px from where it started after a
        // 30 px drag.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 11}, {MotionEvent.ACTION_UP, 11}}) {
            card.onTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], e[1], 0));
        }
        TestSupport.idleFor(0);
        // After the drag the controls stay hidden; total is used as the marker for them.
        assertFalse(total.isShown());
        // A down event followed by performClick counts as a tap and brings the controls back.
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        des.findViewById(R.id.cardView).performClick();
        assertTrue(total.isShown());
        TestSupport.idleFor(0);
        // While the sound plays, the play button shows icon_zhanting.
        assertEquals(R.mipmap.icon_zhanting, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        // One click pauses, and the button switches to icon_bofang_des.
        assertEquals(R.mipmap.icon_bofang_des, shadowOf(play.getDrawable()).getCreatedFromResId());

        // holding the talk button while the sound plays, with no notes listed, stops it and records
        TestSupport.idleFor(0);
        // A second click resumes playback, so the talk button is pressed while the sound is
        // playing.
        play.performClick();
        assertEquals(R.mipmap.icon_zhanting, shadowOf(play.getDrawable()).getCreatedFromResId());
        TextView talk = des.findViewById(R.id.des_sound);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The label change on des_sound is taken as the sign that recording started.
        assertEquals("松开 结束", talk.getText().toString());
    }

    @Test
    public void aTextNoteAndACommentArePostedAsCommentsOfTheLesson() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("recording/info.do", "{\"code\":\"0\",\"response\":{}}");
        backend.answer("consultation/consultationComment.do", COMMENTS);
        backend.answer("consultation/saveComment.do", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        TestSupport.idleUntil("the comments", () -> backend.last("consultation/consultationComment.do") != null);

        // Posting with des_word empty only shows 请输入内容 and sends nothing to saveComment.do.
        des.findViewById(R.id.des_post).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.last("consultation/saveComment.do"));

        TestSupport.idleFor(0);
        ((EditText) des.findViewById(R.id.des_word)).setText("先问需求再讲产品");
        des.findViewById(R.id.des_post).performClick();
        TestSupport.idleUntil("the note", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A text note is posted as a comment: the lesson id goes as consultationId, along with the
        // user id and the typed content.
        JSONObject note = new JSONObject(backend.last("consultation/saveComment.do").body);
        assertEquals("C9", note.getString("consultationId"));
        assertEquals("u1001", note.getString("userId"));
        assertEquals("先问需求再讲产品", note.getString("content"));
        // A successful post clears the input; the refused-comment test below expects the text to
        // be kept.
        assertEquals("", ((EditText) des.findViewById(R.id.des_word)).getText().toString());

        TestSupport.idleFor(0);
        des.findViewById(R.id.iv_add).performClick();
        // iv_add opens a popup window, whose content view is taken from the application shadow's
        // latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_content)).setText("同意");
        popup.findViewById(R.id.tv_send).performClick();
        // Waits for a second saveComment call, since the first one was the note above.
        TestSupport.idleUntil("the comment", () -> backend.calls("consultation/saveComment.do").size() >= 2);
        assertEquals("同意", new JSONObject(backend.last("consultation/saveComment.do").body).getString("content"));
        // Waits for at least three comment list calls, counting the initial load.
        TestSupport.idleUntil("the comments again", () -> backend.calls("consultation/consultationComment.do").size() >= 3);
    }

    @Test
    public void likingACommentAndOpeningItsThread() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("consultation/consultationComment.do", COMMENTS);
        backend.answer("consultation/commentFab.do", "{\"code\":\"0\"}");
        backend.answer("consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"1\",\"hasNext\":false,"
                + "\"list\":[{\"id\":\"K2\",\"content\":\"我也觉得\",\"parentType\":\"0\",\"isFab\":\"0\",\"nickname\":\"小张\"}]}}");
        TestSupport.signIn("TSR");
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        RecyclerView comments = des.findViewById(R.id.xrecyclerviewComment);
        TestSupport.idleUntil("the comments", () -> TestSupport.row(comments, "讲得很清楚") != null);

        // The like button inside the K1 row is expected to call commentFab.do.
        TestSupport.row(comments, "讲得很清楚").findViewById(R.id.item_comment_like).performClick();
        TestSupport.idleUntil("the like", () -> backend.last("consultation/commentFab.do") != null);
        JSONObject like = new JSONObject(backend.last("consultation/commentFab.do").body);
        // The like names comment K1 and account u1001.
        assertEquals("K1", like.getString("commentId"));
        assertEquals("u1001", like.getString("account"));
        // A successful like reloads the comment list, so a second list call follows.
        TestSupport.idleUntil("the comments again", () -> backend.calls("consultation/consultationComment.do").size() >= 2);

        // The list may be rebuilt by the reload, so the row is looked up again instead of reused.
        TestSupport.idleUntil("the comments shown again", () -> TestSupport.row(comments, "讲得很清楚") != null);
        TestSupport.row(comments, "讲得很清楚").findViewById(R.id.tv_commentlist_comment).performClick();
        // Tapping the comment text opens its thread in HotCommentDetailAtivity.
        Intent thread = shadowOf(des).getNextStartedActivity();
        assertEquals(HotCommentDetailAtivity.class.getName(), thread.getComponent().getClassName());
        HotCommentDetailAtivity detail = Robolectric.buildActivity(HotCommentDetailAtivity.class, thread).setup().get();
        TextView title = detail.findViewById(R.id.title_title);
        TestSupport.idleUntil("the thread", () -> "1条回复".equals(title.getText().toString()));
        // The thread is fetched by the parent's commentId K1.
        assertEquals("K1", new JSONObject(backend.last("consultation/secondConsultationComment.do").body).getString("commentId"));
        RecyclerView replies = detail.findViewById(R.id.xrecyclerview);
        // The thread list shows the parent comment's text as well as reply K2.
        TestSupport.idleUntil("the replies", () -> TestSupport.row(replies, "讲得很清楚") != null && TestSupport.row(replies, "我也觉得") != null);
    }

    @Test
    public void collectingAndUncollectingTheLesson() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("collection/add.do", "{\"code\":\"0\",\"response\":{}}");
        backend.answer("collection/delete.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        ImageView star = des.findViewById(R.id.title_complete);
        // sc1_tabbar is the uncollected star, which matches iscoll "0" in the details answer.
        TestSupport.idleUntil("the lesson", () -> backend.last("jt/bigLecture/details") != null && starOf(star) == R.mipmap.sc1_tabbar);

        star.performClick();
        TestSupport.idleUntil("the collect", () -> starOf(star) == R.mipmap.sc2_tabbar_);
        // collection/add.do is a form post carrying the lesson id as relevanceId and the lesson
        // type.
        assertEquals("C9", backend.last("collection/add.do").form().get("relevanceId"));
        assertEquals("6", backend.last("collection/add.do").form().get("type"));

        TestSupport.idleFor(0);
        star.performClick();
        // Un-collecting is checked only as leaving sc2_tabbar_, not as a return to sc1_tabbar.
        TestSupport.idleUntil("the un-collect", () -> backend.last("collection/delete.do") != null && starOf(star) != R.mipmap.sc2_tabbar_);
        // collection/delete.do sends the lesson id as dataId rather than relevanceId.
        assertEquals("C9", backend.last("collection/delete.do").form().get("dataId"));
    }

    /**
     * Returns the resource id the star's drawable was created from, or 0 when there is no drawable
     * yet. This lets the waits poll before the image is set.
     */
    private static int starOf(ImageView star) {
        return star.getDrawable() == null ? 0 : shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aVoiceNoteIsRecordedUploadedAndListed() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("comment/add.do", "{\"code\":\"0\",\"response\":{}}");
        // One voice note of type "2" with timeLength 00:02, which is the text the note row is
        // found by.
        backend.answer("comment/list.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"dataId\":\"N1\",\"type\":\"2\",\"timeLength\":\"00:02\",\"dtCreat\":\"2024-05-06 10:00\","
                + "\"content\":\"http://android-audio.oss-cn-beijing.aliyuncs.com/audio/n1.wav\"}]}}");
        TestSupport.signIn("TSR");
        // RECORD_AUDIO is granted before the screen is built and before recording starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each read sleeps 5 ms and reports the full requested size, so the recorder gets a steady
        // stream during the 300 ms hold.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        TestSupport.idleFor(0);

        // des_write switches the input to the talk button des_sound.
        des.findViewById(R.id.des_write).performClick();
        View talk = des.findViewById(R.id.des_sound);
        assertTrue(talk.isShown());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The real 300 ms sleep lets the recorder thread run between press and release; the up
        // event's eventTime of 300 matches it.
        Thread.sleep(300);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
        // A finished recording shows soundpost, which posts it.
        assertTrue(des.findViewById(R.id.soundpost).isShown());

        TestSupport.idleFor(0);
        des.findViewById(R.id.soundpost).performClick();
        TestSupport.idleUntil("the note", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is the first PUT among all recorded calls; get() fails the test if no PUT was
        // made.
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        assertTrue(upload.url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/audio/"));
        // A body longer than 44 characters is more than the 44-byte header of a WAV file, so some
        // audio was written.
        assertTrue(upload.body.length() > 44);
        // The note goes to comment/add.do as type "2", with the uploaded address as its content.
        Map<String, String> note = backend.last("comment/add.do").form();
        assertEquals("2", note.get("type"));
        assertEquals("C9", note.get("relevanceId"));
        assertEquals(upload.url, note.get("content"));
        RecyclerView notes = des.findViewById(R.id.xrecyclerview);
        // The listed note is found by its timeLength 00:02.
        TestSupport.idleUntil("the notes", () -> TestSupport.row(notes, "00:02") != null);
        assertEquals("C9", backend.last("comment/list.do").form().get("relevanceId"));

        // a listed voice note plays its own recording
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://android-audio.oss-cn-beijing.aliyuncs.com/audio/n1.wav"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestSupport.row(notes, "00:02").findViewById(R.id.sound_linear).performClick();
        TextView total = des.findViewById(R.id.total111);
        // 3000 ms is shown as 00:03, which confirms that the listed note's own recording is
        // playing.
        TestSupport.idleUntil("the note to play", () -> "00:03".equals(total.getText().toString()));

        // a note whose recording can't be uploaded says so and stops waiting
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
        // Deletes the file at index 0 of wavFileList before posting, so the upload cannot read it.
        new File(MyApplication.getIntance().wavFileList.get(0)).delete();
        TestSupport.idleFor(0);
        des.findViewById(R.id.soundpost).performClick();
        TestSupport.idleUntil("the failure", () -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, no dialog may be left showing.
        assertFalse(DialogUtil.isShow());
    }

    @Test
    public void aLessonOnAnOldDeviceReportsTheTimeSinceItOpenedThoughPausedOnTheWay() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("deed/recordStudyClass.do", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        // Seeds buriedpointinfo with a startTime one minute in the past. Since useTime must not
        // exceed the time this screen was shown, that older start must not be counted.
        MyApplication.spUtil.put("buriedpointinfo", "{\"startTime\":\"" + (System.currentTimeMillis() - 60_000) + "\"}");
        // Same extras as a course list, but aimed at the older DesActivity class.
        Intent open = new Intent(lesson("C9", "开场白示范", "6")).setClass(MyApplication.applicationContext, DesActivity.class);
        // Taken just before the build, so shown is an upper bound on the real time the screen was
        // open.
        long opened = System.currentTimeMillis();
        ActivityController<DesActivity> controller = Robolectric.buildActivity(DesActivity.class, open).setup();
        TestSupport.answersDelivered();
        // 5 s, then a pause and resume, then 5.5 s: 10.5 s in total, which is the lower bound
        // asserted, so the pause must not reset or stop the count.
        Thread.sleep(5_000);
        controller.pause().resume();
        Thread.sleep(5_500);
        controller.pause().stop().destroy();
        long shown = System.currentTimeMillis() - opened;

        TestSupport.idleUntil("the study record", () -> backend.last("deed/recordStudyClass.do") != null);
        // studyJson is an array whose first entry carries classId and useTime as strings.
        JSONObject study = new JSONObject(backend.last("deed/recordStudyClass.do").body).getJSONArray("studyJson").getJSONObject(0);
        assertEquals("C9", study.getString("classId"));
        long used = Long.parseLong(study.getString("useTime"));
        // For example, with shown = 10,620 ms a useTime of 10,550 passes. Counting from the seeded
        // one-minute-old start would give over 60,000 and fail.
        assertTrue("useTime " + used, used >= 10_500 && used <= shown);
        TestSupport.answersDelivered();
    }

    @Test
    public void aPackageLessonOnAnOldDeviceKeepsOneStudyRecordWhileOpen() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("TSR");
        // isStudy "true" opens it as a package lesson.
        Intent open = new Intent(lesson("C2", "异议处理", "3")).setClass(MyApplication.applicationContext, DesActivity.class).putExtra("isStudy", "true");
        ActivityController<DesActivity> controller = Robolectric.buildActivity(DesActivity.class, open).setup();
        // Advances the main looper by 30 s, so repeated study ticks can run; studydata must still
        // hold one mealStudyJson entry for C2, not one per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        JSONArray study = new JSONObject(MyApplication.spUtil.get("studydata")).getJSONArray("mealStudyJson");
        assertEquals(1, study.length());
        assertEquals("C2", study.getJSONObject(0).getString("classId"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anOwnScriptOpensForEditingAnotherUsersDoesNot() {
        TestSupport.backend();
        TestSupport.signIn("TSR");
        // Passed through unchanged: the edit screen must receive this exact id in its type extra.
        String id = "8aad66a78239a1720182491704de0001";
        // the extras MySpeechActivity gives for a text script of the user's own
        Intent own = lesson(id, "我的开场白", "3").putExtra("des_can_share", true).putExtra("accountType", "1").putExtra("isme", "true");
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, own).setup().get();
        View edit = des.findViewById(R.id.title_complete_tv);
        // With isme "true", the edit control in the title bar is shown.
        assertTrue(edit.isShown());

        edit.performClick();
        Intent next = shadowOf(des).getNextStartedActivity();
        assertEquals(AddTextSpeechActivity.class.getName(), next.getComponent().getClassName());
        // Editing passes the script id in the type extra and finishes the lesson screen.
        assertEquals(id, next.getStringExtra("type"));
        assertTrue(des.isFinishing());

        // A copy of the same intent with isme "false" must hide the edit control.
        DesActivity_ other = Robolectric.buildActivity(DesActivity_.class, new Intent(own).putExtra("isme", "false")).setup().get();
        assertFalse(other.findViewById(R.id.title_complete_tv).isShown());
    }

    @Test
    public void aPackageLessonReportsTheTimeStudiedWhenLeft() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/queryMealInfo", CoursesTest.MEAL);
        backend.answer("jt/bigLecture/details", "{\"code\":\"0\",\"response\":{\"details\":{\"title\":\"异议处理\",\"type\":\"3\",\"iscoll\":\"0\"}}}");
        // Answers the unit-time report with a userUnitTime, so the package can show its new time.
        backend.answer("track/recordUnitStudyTime.do", "{\"code\":\"0\",\"response\":{\"userUnitTime\":\"35\"}}");
        backend.answer("deed/recordStudyClass.do", "{\"code\":\"0\"}");
        TestSupport.signIn("TSR");
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, CoursesTest.mealIntent()).setup().get();
        RecyclerView courses = meal.findViewById(R.id.mealdetails_rv);
        // The row text is the course's position, three spaces, then its title.
        TestSupport.idleUntil("the package", () -> TestSupport.row(courses, "2   异议处理") != null);
        TestSupport.row(courses, "2   异议处理").performClick();

        // The lesson is opened from the intent the package row started.
        ActivityController<DesActivity_> controller = Robolectric.buildActivity(DesActivity_.class, shadowOf(meal).getNextStartedActivity()).setup();
        // the lesson counts the wall-clock time between its ten-second study ticks
        Thread.sleep(10_500);
        // The real 10.5 s sleep covers one tick's wall-clock span; idling the looper 10 s then
        // lets the tick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.get().findViewById(R.id.title_back).performClick();
        assertTrue(controller.get().isFinishing());
        // finish() alone does not run the lifecycle under Robolectric, so the controller drives it
        // to destroy.
        controller.pause().stop().destroy();

        TestSupport.idleUntil("the study time", () -> backend.last("track/recordUnitStudyTime.do") != null);
        JSONObject time = new JSONObject(backend.last("track/recordUnitStudyTime.do").body);
        assertEquals("C2", time.getString("classId"));
        assertEquals("M1", time.getString("mealId"));
        assertEquals("u1001", time.getString("account"));
        long used = Long.parseLong(time.getString("useTime"));
        // useTime must be at least the 10.5 s slept and below 20 s, i.e. short of two ticks.
        assertTrue("useTime " + used, used >= 10_500 && used < 20_000);
        // After the report, the package info is queried a second time so it can show the new time.
        TestSupport.idleUntil("the package to show the new time", () -> backend.calls("jt/bigLecture/queryMealInfo").size() >= 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void onAnOldDeviceARecordingOpensTheOlderScreenWhereTextIsANote() {
        BackendStandIn backend = TestSupport.backend();
        // One recording R5 of type "5", which the tap below opens.
        backend.answer("recording/listOfMe.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"dataId\":\"R5\",\"title\":\"周一通话录音\",\"type\":\"5\",\"accountType\":\"1\"}]}}");
        backend.answer("recording/details.do", "{\"code\":\"0\",\"response\":{\"details\":{\"title\":\"周一通话录音\",\"type\":\"5\",\"iscoll\":\"1\"}}}");
        backend.answer("comment/add.do", "{\"code\":\"0\",\"response\":{}}");
        backend.answer("comment/list.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,"
                + "\"list\":[{\"dataId\":\"N2\",\"type\":\"1\",\"content\":\"语速放慢\",\"dtCreat\":\"2024-05-06 10:00\"},"
                + "{\"dataId\":\"N3\",\"type\":\"2\",\"timeLength\":\"00:02\",\"content\":\"http://media.example/n3.wav\",\"dtCreat\":\"2024-05-06 10:01\"}]}}");
        TestSupport.signIn("TL");
        // The details page address is read from spUtil under html5; the loaded URL must start with
        // it.
        MyApplication.spUtil.put("html5", "http://api.example:8080/telephone-operator/chain/queryDetail.do");
        // a team member's recordings, as CounsellorFragment opens them
        Intent tapes = new Intent(MyApplication.applicationContext, MyTapeActivity.class)
                .putExtra("userid", "u2002").putExtra("queryType", "1").putExtra("taskType", "2");
        // The recordings list of user u2002, opened with queryType "1" and taskType "2".
        MyTapeActivity tape = Robolectric.buildActivity(MyTapeActivity.class, tapes).setup().get();
        RecyclerView recordings = tape.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the recordings", () -> TestSupport.row(recordings, "周一通话录音") != null);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 19 only around the tap, which then opens the older DesActivity. The
        // finally block restores the real level for later code and tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            TestSupport.row(recordings, "周一通话录音").findViewById(R.id.item_sale_linear).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent next = shadowOf(tape).getNextStartedActivity();
        assertEquals(DesActivity.class.getName(), next.getComponent().getClassName());
        // A recording opened from this list carries isme "false", so no edit control shows.
        assertEquals("false", next.getStringExtra("isme"));

        ActivityController<DesActivity> controller = Robolectric.buildActivity(DesActivity.class, next).setup();
        DesActivity des = controller.get();
        TestSupport.idleUntil("the recording", () -> backend.last("recording/details.do") != null && backend.last("comment/list.do") != null);
        // The recording's details are a form post keyed by dataId R5.
        assertEquals("R5", backend.last("recording/details.do").form().get("dataId"));
        assertFalse(des.findViewById(R.id.title_complete_tv).isShown());
        X5WebView page = des.findViewById(R.id.webview);
        // X5WebView exposes its WebView through getView(), which is what the shadow can read.
        String url = shadowOf((WebView) page.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://api.example:8080/telephone-operator/chain/queryDetail.do?relevanceId=R5&type=5"));

        ((EditText) des.findViewById(R.id.des_word)).setText("开场太快");
        des.findViewById(R.id.des_post).performClick();
        TestSupport.idleUntil("the note", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // On this screen a text note goes to comment/add.do as type "1", keyed by relevanceId R5.
        Map<String, String> note = backend.last("comment/add.do").form();
        assertEquals("1", note.get("type"));
        assertEquals("开场太快", note.get("content"));
        assertEquals("R5", note.get("relevanceId"));
        RecyclerView notes = des.findViewById(R.id.xrecyclerview);
        // The listed text note 语速放慢 shows next to the voice note.
        TestSupport.idleUntil("the notes", () -> TestSupport.row(notes, "语速放慢") != null);

        // a voice note played twice over, then the screen left: no player is left behind
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/n3.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer as it is created, so players the screen no
        // longer holds can still be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestSupport.row(notes, "00:02").findViewById(R.id.sound_linear).performClick();
        TestSupport.idleUntil("the note", () -> players.size() == 1 && players.get(0).isReallyPlaying());
        TestSupport.row(notes, "00:02").findViewById(R.id.sound_linear).performClick();
        // The second tap creates a second player instead of reusing the first one.
        TestSupport.idleUntil("the note again", () -> players.size() == 2 && players.get(1).isReallyPlaying());
        controller.pause().stop().destroy();
        // After destroy, every player created must be in the END state, meaning it was released.
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void aRefusedCommentShowsTheServersMessageAndKeepsTheText() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/details", VIDEO);
        backend.answer("recording/info.do", "{\"code\":\"0\",\"response\":{}}");
        backend.answer("consultation/consultationComment.do", COMMENTS);
        // A code "1" answer carrying an errorMessage, so the post is refused.
        backend.answer("consultation/saveComment.do", "{\"code\":\"1\",\"errorMessage\":\"内容含敏感词\"}");
        TestSupport.signIn("TSR");
        DesActivity_ des = Robolectric.buildActivity(DesActivity_.class, lesson("C9", "开场白示范", "6")).setup().get();
        TestSupport.idleUntil("the comments", () -> backend.last("consultation/consultationComment.do") != null);

        EditText word = des.findViewById(R.id.des_word);
        word.setText("加我微信");
        des.findViewById(R.id.des_post).performClick();
        TestSupport.idleUntil("the refusal", () -> "内容含敏感词".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the typed text in des_word.
        assertEquals("加我微信", word.getText().toString());
        // Only the initial list load happened, so a refused post does not reload the comments.
        assertEquals(1, backend.calls("consultation/consultationComment.do").size());
    }

    @Test
    public void aLessonLeftWithinTenSecondsReportsNoStudyTime() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/queryMealInfo", CoursesTest.MEAL);
        TestSupport.signIn("TSR");
        MealDetailsActivity meal = Robolectric.buildActivity(MealDetailsActivity.class, CoursesTest.mealIntent()).setup().get();
        RecyclerView courses = meal.findViewById(R.id.mealdetails_rv);
        TestSupport.idleUntil("the package", () -> TestSupport.row(courses, "2   异议处理") != null);
        TestSupport.row(courses, "2   异议处理").performClick();

        ActivityController<DesActivity_> controller = Robolectric.buildActivity(DesActivity_.class, shadowOf(meal).getNextStartedActivity()).setup();
        // Leaving straight after opening stays under the ten-second tick.
        controller.get().findViewById(R.id.title_back).performClick();
        controller.pause().stop().destroy();
        // Gives any queued requests 500 ms before asserting that neither study report was sent.
        TestSupport.idleFor(500);
        assertNull(backend.last("track/recordUnitStudyTime.do"));
        assertNull(backend.last("deed/recordStudyClass.do"));
    }
}
