/*
 * Tests the community screens under Robolectric against backend replies registered by path, then
 * reads back the JSON bodies the app sent. The flows are the feed on its main tab with likes and
 * comments, publishing a post whose pictures are picked through the album and image screens and
 * uploaded with PUT before the release request, my posts and one post's details, and an article
 * reached through the Courses search with its audio, likes, collect, comments, report and reply
 * threads. The private helpers share the entry paths: openCommunity, openMyPosts, newPost, album,
 * pick and openArticle. The picture selection lives in HeadImgUtil across screens, so it is
 * cleared before each test.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.fragment;
import static com.ellavik.neiquan.spirit.TestSupport.pictureFile;
import static com.ellavik.neiquan.spirit.TestSupport.row;
import static com.ellavik.neiquan.spirit.TestSupport.started;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.PhoneMedia;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.AddSheardActivity;
import com.ellavik.neiquan.spirit.activity.FrendContentDetailsActivity;
import com.ellavik.neiquan.spirit.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.spirit.activity.InformationDetailsActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MyFrendContentActivity;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.spirit.activity.headimg.ImageActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.ClassFrigment;
import com.ellavik.neiquan.spirit.fragment.MessageManinFragment;
import com.ellavik.neiquan.spirit.fragment.MineFragment;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The community: the feed on its tab, publishing a post, my posts, articles and comment threads. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppJob {

    /**
     * Two posts: the first is not liked and has two likes and two comments, the second is liked
     * (zanType "1"), has neither, and lists two picture urls split by a full-width comma.
     */
    private static final String FEED = "{\"code\":\"0\",\"response\":{\"hasNextPage\":false,\"list\":["
            + "{\"id\":\"P1\",\"nickname\":\"小李\",\"content\":\"今天签了三单\",\"createdTime\":\"05-01 10:00\",\"zanType\":\"0\","
            + "\"likes\":[{\"nickname\":\"小张\"},{\"nickname\":\"小王\"}],\"comments\":[{\"id\":\"M1\",\"nickname\":\"小张\",\"content\":\"厉害\"},"
            + "{\"id\":\"M2\",\"nickname\":\"小王\",\"content\":\"学习了\"}]},"
            + "{\"id\":\"P2\",\"nickname\":\"小赵\",\"content\":\"分享两张图\",\"createdTime\":\"05-02 09:00\",\"zanType\":\"1\",\"type\":\"2\","
            + "\"urls\":\"http://img.example/a.png，http://img.example/b.png\"}]}}";
    /**
     * A success reply with an empty response, shared by every request that needs no data back.
     */
    private static final String OK = "{\"code\":\"0\",\"response\":{}}";
    /**
     * The %s fills isColl, so openArticle can open the article either collected ("1") or not
     * ("0"); the record field is the audio the page plays.
     */
    private static final String ARTICLE = "{\"code\":\"0\",\"response\":{\"info\":{\"title\":\"如何应对价格异议\",\"dtCreat\":\"2024-05-01\","
            + "\"authorUserId\":\"王老师\",\"zanNum\":\"5\",\"type\":\"1\",\"record\":\"http://media.example/a7.mp3\",\"isFab\":\"0\",\"isColl\":\"%s\"}}}";
    /**
     * The second comment's userId is the one the tests expect for the signed-in user, which makes
     * it the only comment with a delete button.
     */
    private static final String COMMENTS = "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"count\":\"2\",\"list\":["
            + "{\"id\":\"K1\",\"nickname\":\"小张\",\"content\":\"讲得很清楚\",\"isFab\":\"0\",\"zanNum\":\"3\",\"replyNum\":\"1\",\"userId\":\"u2002\"},"
            + "{\"id\":\"K2\",\"nickname\":\"小李\",\"content\":\"我的评论\",\"isFab\":\"0\",\"userId\":\"u1001\"}]}}";

    @Before
    public void freshPicker() {
        // The selected-picture list is static, so picks from an earlier test would otherwise still
        // count on the next post screen.
        HeadImgUtil.getSelectImgInfos().clear();
    }

    @Test
    public void theCommunityTabShowsTheFeed() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/list", FEED);
        RecyclerView feed = feed(openCommunity());
        TestSupport.idleUntil("the feed", () -> row(feed, "分享两张图") != null);

        // The feed request is a JSON body that asks for the first page of 20 for the user's
        // company.
        JSONObject asked = new JSONObject(backend.last("jt/friend/list").body);
        assertEquals("ORG1", asked.getString("company"));
        assertEquals("u1001", asked.getString("userId"));
        assertEquals("1", asked.getString("pageNum"));
        assertEquals("20", asked.getString("pageSize"));
        View first = row(feed, "今天签了三单");
        assertEquals("小李", text(first, R.id.tv_name));
        // Like names are joined by a comma, and comments become one "name:content" line each,
        // joined by newlines.
        assertEquals("小张,小王", text(first, R.id.tv_like1));
        assertEquals("小张:厉害\n小王:学习了", text(first, R.id.tv_comment));
        View second = row(feed, "分享两张图");
        // The second post has no likes or comments, so both sections stay hidden, and its two urls
        // give two picture items.
        assertFalse(second.findViewById(R.id.ll_comment).isShown());
        assertFalse(second.findViewById(R.id.ll_comment2).isShown());
        assertEquals(2, ((RecyclerView) second.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // zanType "1" shows the liked icon.
        assertEquals(R.mipmap.icon_like_pre, icon(second.findViewById(R.id.iv_like)));
    }

    @Test
    public void aPostIsLikedAnotherUnlikedAndOneCommentedOn() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/list", FEED);
        backend.answer("consultation/consultationFab.do", OK);
        backend.answer("consultation/cancelConsultationFab", OK);
        backend.answer("consultation/saveComment.do", OK);
        RecyclerView feed = feed(openCommunity());
        TestSupport.idleUntil("the feed", () -> row(feed, "分享两张图") != null);

        // A like on an unliked post sends consultationFab with the post id and user id.
        tap(row(feed, "今天签了三单").findViewById(R.id.ll_zan));
        TestSupport.idleUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject like = new JSONObject(backend.last("consultation/consultationFab.do").body);
        assertEquals("P1", like.getString("consultationId"));
        assertEquals("u1001", like.getString("userId"));

        // the second post is liked already: its menu's like takes the like back
        tap(row(feed, "分享两张图").findViewById(R.id.iv_more));
        // The menu's like on an already liked post sends cancelConsultationFab instead, and the
        // row's icon goes back to unliked.
        tap(popup().findViewById(R.id.ll_zan));
        TestSupport.idleUntil("the unlike", () -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P2", new JSONObject(backend.last("consultation/cancelConsultationFab").body).getString("consultationId"));
        assertEquals(R.mipmap.icon_like, icon(row(feed, "分享两张图").findViewById(R.id.iv_like)));

        // The comment button opens a popup box, and sending from it clears the box while the feed
        // stays shown.
        tap(row(feed, "今天签了三单").findViewById(R.id.ll_pinglun));
        View box = popup();
        ((EditText) box.findViewById(R.id.et_content)).setText("恭喜恭喜");
        tap(box.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject comment = new JSONObject(backend.last("consultation/saveComment.do").body);
        assertEquals("P1", comment.getString("consultationId"));
        assertEquals("恭喜恭喜", comment.getString("content"));
        assertEquals("", ((EditText) box.findViewById(R.id.et_content)).getText().toString());
        assertTrue(feed.isShown());
    }

    @Test
    public void aPostWithAPictureIsUploadedThenPublishedToTheGroup() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/list", FEED);
        backend.answer("jt/friend/release", OK);
        // The album screens read the phone's pictures, so the storage permissions are granted
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String picture = pictureFile("board.png");
        // Adds the picture file to the phone's media under the Camera folder, which is the album's
        // first folder here.
        PhoneMedia.addPicture("31", "Camera", picture);
        MainActivity main = openCommunity();
        RecyclerView feed = feed(main);
        TestSupport.idleUntil("the feed", () -> row(feed, "分享两张图") != null);
        // The fragment's title icon opens the post screen.
        tap(fragment(main, MessageManinFragment.class).getView().findViewById(R.id.title_iv));
        ActivityController<AddSheardActivity> controller = Robolectric.buildActivity(AddSheardActivity.class,
                started(main, AddSheardActivity.class)).setup();
        AddSheardActivity screen = controller.get();
        assertEquals("灵感分享", text(screen.getWindow().getDecorView(), R.id.title_title));

        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("三步化解价格异议");
        ((EditText) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.et_new_content)).getChildAt(0)).getChildAt(0)).setText("先认同，再比较，后算账");
        RecyclerView pictures = screen.findViewById(R.id.rv_images);
        pick(album(screen), 0);
        // The post screen reads the picked picture when it resumes, so pausing and resuming stands
        // in for coming back from the album.
        controller.pause().resume();
        TestSupport.idleFor(0);
        // One of at most six pictures; the grid's two items are the picture plus the add cell that
        // album() taps.
        assertEquals("1/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));
        assertEquals(2, pictures.getAdapter().getItemCount());

        // Choosing the second radio button sends openType "2"; a post with pictures is sent with
        // type "2".
        tap(screen.findViewById(R.id.radioButton_put2));
        assertTrue(screen.findViewById(R.id.iv_check2).isShown());
        tap(screen.findViewById(R.id.btn_subment));
        TestSupport.idleUntil("the post", screen::isFinishing);
        // The picture upload is the only PUT request, and its url becomes the post's urls field
        // unchanged.
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        assertTrue(upload.url, upload.url.startsWith("http://android-audio.oss-cn-beijing.aliyuncs.com/tempimage/"));
        JSONObject post = new JSONObject(backend.last("jt/friend/release").body);
        assertEquals("三步化解价格异议", post.getString("title"));
        assertEquals("先认同，再比较，后算账", post.getString("content"));
        assertEquals("2", post.getString("type"));
        assertEquals("2", post.getString("openType"));
        assertEquals(upload.url, post.getString("urls"));
        assertEquals("u1001", post.getString("userId"));
        // the feed hears of the new post and loads again
        TestSupport.idleUntil("the feed again", () -> backend.calls("jt/friend/list").size() >= 2);
    }

    /**
     * The album has to count pictures added after its first visit, not only those present when it
     * first opened.
     */
    @Test
    public void theAlbumShowsAPictureSavedSinceItsLastVisit() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneMedia.addPicture("41", "Camera", pictureFile("first.png"));
        AddSheardActivity screen = newPost(backend).get();
        AllAlbumActivity albums = album(screen);
        // The tv_count of the first folder row.
        assertEquals("1", text(((ListView) albums.findViewById(R.id.lv)).getChildAt(0), R.id.tv_count));
        tap(albums.findViewById(R.id.title_back));

        PhoneMedia.addPicture("42", "Camera", pictureFile("second.png"));
        assertEquals("2", text(((ListView) album(screen).findViewById(R.id.lv)).getChildAt(0), R.id.tv_count));
    }

    @Test
    public void aDeletedPictureStaysDeletedAndIsNotPublished() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/release", OK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneMedia.addPicture("51", "Camera", pictureFile("kept.png"));
        PhoneMedia.addPicture("52", "Camera", pictureFile("deleted.png"));
        ActivityController<AddSheardActivity> controller = newPost(backend);
        AddSheardActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("早会分享");
        pick(album(screen), 0);
        controller.pause().resume();
        // the same picture picked twice shows once
        pick(album(screen), 0);
        controller.pause().resume();
        assertEquals("1/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));
        pick(album(screen), 1);
        controller.pause().resume();
        assertEquals("2/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));

        RecyclerView pictures = screen.findViewById(R.id.rv_images);
        // Lets the grid lay out so its child views exist before the first cell's delete button is
        // tapped.
        TestSupport.settle();
        tap(pictures.getChildAt(0).findViewById(R.id.img_delete));
        // Deleting the cell lowers the count from 2/6 to 1/6.
        assertEquals("1/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));
        // the album again, left without a pick
        tap(album(screen).findViewById(R.id.title_back));
        // Resuming after the album was left without a pick must not bring the deleted picture
        // back.
        controller.pause().resume();
        assertEquals("1/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));

        tap(screen.findViewById(R.id.btn_subment));
        TestSupport.idleUntil("the post", screen::isFinishing);
        // Only the kept picture is uploaded, so there is exactly one PUT.
        assertEquals(1, backend.calls().stream().filter(c -> c.method.equals("PUT")).count());
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        assertEquals(upload.url, new JSONObject(backend.last("jt/friend/release").body).getString("urls"));
    }

    @Test
    public void aPostWithALargePictureFirstWaitsForEveryUpload() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/release", OK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneMedia.addPicture("61", "Camera", pictureFile("small.png"));
        String large = pictureFile("large.png");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // 32 << 20 is 33,554,432 bytes added to the file, enough to make its upload slower
            // than the small picture's.
            file.setLength(file.length() + (32 << 20));
        }
        PhoneMedia.addPicture("62", "Camera", large);
        ActivityController<AddSheardActivity> controller = newPost(backend);
        AddSheardActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("两张现场图");
        pick(album(screen), 0);
        controller.pause().resume();
        pick(album(screen), 1);
        controller.pause().resume();
        assertEquals("2/6", text(screen.getWindow().getDecorView(), R.id.tv_pic_number));

        // the small second picture finishes uploading before the large first one
        tap(screen.findViewById(R.id.btn_subment));
        TestSupport.idleUntil("the post", screen::isFinishing);
        // The screen may close before the uploads end, so the test waits for both PUTs and then
        // idles another 200 ms to catch any further release request.
        TestSupport.idleUntil("both uploads", () -> backend.calls().stream().filter(c -> c.method.equals("PUT")).count() == 2);
        TestSupport.idleFor(200);
        // The post is released once, and only after every upload has finished.
        assertEquals(1, backend.calls("jt/friend/release").size());
        Set<String> uploaded = backend.calls().stream().filter(c -> c.method.equals("PUT")).map(c -> c.url).collect(Collectors.toSet());
        String urls = new JSONObject(backend.last("jt/friend/release").body).getString("urls");
        // The urls field is split on a plain comma and compared as a set, so the order of the
        // uploads does not matter.
        assertEquals(uploaded, new HashSet<>(Arrays.asList(urls.split(","))));
    }

    @Test
    public void aTextOnlyPostIsSentAtOnceAndARefusedOneKeepsTheScreen() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/userList", FEED);
        // A code "1" reply carries the refusal text that the screen shows as a toast.
        backend.answer("jt/friend/release", "{\"code\":\"1\",\"errorMessage\":\"内容含敏感词\"}");
        MyFrendContentActivity mine = openMyPosts();
        tap(mine.findViewById(R.id.title_iv));
        AddSheardActivity screen = Robolectric.buildActivity(AddSheardActivity.class, started(mine, AddSheardActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.addtextspeech_name)).setText("早会分享");

        tap(screen.findViewById(R.id.btn_subment));
        TestSupport.idleUntil("the refusal", () -> "内容含敏感词".equals(ShadowToast.getTextOfLatestToast()));
        // A refused post keeps the screen open so it can be sent again.
        assertFalse(screen.isFinishing());

        // A new answer for the same path replaces the old one for later requests.
        backend.answer("jt/friend/release", OK);
        tap(screen.findViewById(R.id.btn_subment));
        TestSupport.idleUntil("the post", screen::isFinishing);
        JSONObject post = new JSONObject(backend.last("jt/friend/release").body);
        // A post without pictures and with the default choice is sent with type "1", openType "1"
        // and empty urls, and nothing is uploaded.
        assertEquals("1", post.getString("type"));
        assertEquals("1", post.getString("openType"));
        assertEquals("", post.getString("urls"));
        assertTrue(backend.calls().stream().noneMatch(c -> c.method.equals("PUT")));
    }

    @Test
    public void myPostsAreListedAndOneOpens() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/friend/userList", FEED);
        MyFrendContentActivity mine = openMyPosts();
        assertEquals("我的分享", text(mine.getWindow().getDecorView(), R.id.title_title));
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("my posts", () -> row(list, "分享两张图") != null);
        // The my-posts list asks with the same user, company and first page fields as the feed.
        JSONObject asked = new JSONObject(backend.last("jt/friend/userList").body);
        assertEquals("u1001", asked.getString("userId"));
        assertEquals("ORG1", asked.getString("company"));
        assertEquals("1", asked.getString("pageNum"));

        tap(row(list, "分享两张图"));
        // Tapping a row starts the details screen with the post's id as its "id" extra.
        Intent open = started(mine, FrendContentDetailsActivity.class);
        assertEquals("P2", open.getStringExtra("id"));
        FrendContentDetailsActivity post = Robolectric.buildActivity(FrendContentDetailsActivity.class, open).setup().get();
        View page = post.getWindow().getDecorView();
        assertEquals("详情", text(page, R.id.title_title));
        assertEquals("小赵", text(page, R.id.tv_name));
        assertEquals("分享两张图", text(page, R.id.tv_conten));
        // The details page shows the same liked icon and two pictures as the feed row.
        assertEquals(R.mipmap.icon_like_pre, icon(post.findViewById(R.id.iv_like)));
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anArticleFoundInTheSearchIsReadAndItsAudioPlays() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        InformationDetailsActivity article = openArticle(backend, "0");
        View page = article.getWindow().getDecorView();
        assertEquals("精选详情", text(page, R.id.title_title));
        assertEquals("王老师", text(page, R.id.tv_name));
        assertEquals("5获赞", text(page, R.id.tv_zan));
        // Opening the article both loads it and counts a read, each request naming the article id.
        assertEquals("A7", new JSONObject(backend.last("consultation/info.do").body).getString("consultationId"));
        assertEquals("A7", new JSONObject(backend.last("consultation/saveConsultationReadNum.do").body).getString("consultationId"));
        // The web view loads the article's info page with its id as the query.
        assertEquals("http://api.example:8080/telephone-operator/consultation/consultationInfo.do?id=A7",
                shadowOf((android.webkit.WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        RecyclerView comments = article.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the comments", () -> row(comments, "讲得很清楚") != null);

        TextView length = article.findViewById(R.id.testquest_time24);
        // The registered media info gives 65,000 ms, which is 65 s, shown as 1:05.
        TestSupport.idleUntil("the audio", () -> "1:05".equals(length.getText().toString()));
        ImageView play = article.findViewById(R.id.testquest_play4);
        assertTrue(play.isShown());
        tap(play);
        // After 1100 ms of playing, the button shows the playing icon, and a second tap puts the
        // play icon back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(R.mipmap.addsoundspeech_ing, icon(play));
        tap(play);
        assertEquals(R.mipmap.icon_play, icon(play));
    }

    @Test
    public void anArticleIsLikedCollectedCommentedOnAndReported() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("consultation/consultationFab.do", OK);
        backend.answer("consultation/saveConsultationColl.do", OK);
        backend.answer("consultation/saveComment.do", OK);
        backend.answer("consultation/complaintConsultation.do", OK);
        InformationDetailsActivity article = openArticle(backend, "0");
        RecyclerView comments = article.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the comments", () -> row(comments, "讲得很清楚") != null);

        tap(article.findViewById(R.id.tv_zan));
        // After a like the count reads 6, one above the reply's 5, in a different wording from the
        // initial label.
        TestSupport.idleUntil("the like", () -> "6人赞过".equals(text(article.getWindow().getDecorView(), R.id.tv_zan)));
        assertEquals("A7", new JSONObject(backend.last("consultation/consultationFab.do").body).getString("consultationId"));

        ImageView star = article.findViewById(R.id.iv_shoucang);
        tap(star);
        // Collecting sends saveConsultationColl and switches the star to the collected icon.
        TestSupport.idleUntil("the collect", () -> icon(star) == R.mipmap.sc2_tabbar_);
        JSONObject collect = new JSONObject(backend.last("consultation/saveConsultationColl.do").body);
        assertEquals("A7", collect.getString("consultationId"));
        assertEquals("u1001", collect.getString("userId"));

        tap(article.findViewById(R.id.tv_comment1));
        View box = popup();
        ((EditText) box.findViewById(R.id.et_content)).setText("很实用");
        tap(box.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the comment", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject comment = new JSONObject(backend.last("consultation/saveComment.do").body);
        assertEquals("A7", comment.getString("consultationId"));
        assertEquals("很实用", comment.getString("content"));
        // A saved comment makes the page request its comments again and refresh the count from
        // that reply.
        TestSupport.idleUntil("the comments again", () -> backend.calls("consultation/consultationComment.do").size() >= 2);
        TestSupport.idleUntil("the comment count", () -> "2".equals(text(article.getWindow().getDecorView(), R.id.tv_commentnum)));
        assertTrue(comments.isShown());

        tap(article.findViewById(R.id.title_iv));
        View menu = popup();
        // The report menu keeps its text box hidden until the report item is tapped.
        assertFalse(menu.findViewById(R.id.et_content).isShown());
        tap(menu.findViewById(R.id.pop_addfriend));
        ((EditText) menu.findViewById(R.id.et_content)).setText("标题党");
        tap(menu.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the report", () -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject report = new JSONObject(backend.last("consultation/complaintConsultation.do").body);
        assertEquals("A7", report.getString("contentId"));
        // The report names the article as contentId with type "1" and the typed reason.
        assertEquals("1", report.getString("type"));
        assertEquals("标题党", report.getString("content"));
    }

    @Test
    public void aCollectedArticleIsUncollectedAndOnlyMyCommentCanBeDeleted() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("consultation/deleteConsultationColl.do", OK);
        backend.answer("consultation/deleteComment.do", OK);
        InformationDetailsActivity article = openArticle(backend, "1");
        RecyclerView comments = article.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the comments", () -> row(comments, "我的评论") != null);
        ImageView star = article.findViewById(R.id.iv_shoucang);
        // Opened with isColl "1", the star starts on the collected icon, and a tap uncollects it.
        assertEquals(R.mipmap.sc2_tabbar_, icon(star));

        tap(star);
        TestSupport.idleUntil("the uncollect", () -> icon(star) == R.mipmap.sc1_tabbar);
        assertEquals("A7", new JSONObject(backend.last("consultation/deleteConsultationColl.do").body).getString("consultationId"));

        // Only the comment whose userId matches the signed-in user shows a delete button.
        assertFalse(row(comments, "讲得很清楚").findViewById(R.id.tv_commentlist_delete).isShown());
        tap(row(comments, "我的评论").findViewById(R.id.tv_commentlist_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete is sent only after the confirmation dialog's positive button.
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.idleUntil("the removal", () -> row(comments, "我的评论") == null);
        assertEquals("K2", new JSONObject(backend.last("consultation/deleteComment.do").body).getString("commentId"));
        assertNotNull(row(comments, "讲得很清楚"));
    }

    @Test
    public void aMissingArticleShowsThePlaceholderWithoutTheBar() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("consultation/info.do", "{\"code\":\"1\",\"errorMessage\":\"资讯已下架\"}");
        TestSupport.signIn("TSR");
        InformationDetailsActivity article = Robolectric.buildActivity(InformationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class).putExtra("id", "A8").putExtra("type", "")).setup().get();
        View none = article.findViewById(R.id.ll_bg_xia);
        TestSupport.idleUntil("the answer", none::isShown);
        // When the article cannot be loaded the placeholder is shown and the bottom bar is hidden.
        assertFalse(article.findViewById(R.id.ll_btm).isShown());
    }

    @Test
    public void aCommentThreadIsReadAndRepliedTo() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        // One reply on a page with more to come; the title is built from count as "1条回复".
        backend.answer("consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"1\",\"hasNext\":true,"
                + "\"list\":[{\"id\":\"R1\",\"content\":\"我也觉得\",\"parentType\":\"0\",\"isFab\":\"0\",\"nickname\":\"小王\"}]}}");
        backend.answer("consultation/saveSecondComment.do", OK);
        InformationDetailsActivity article = openArticle(backend, "0");
        RecyclerView comments = article.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the comments", () -> row(comments, "讲得很清楚") != null);
        tap(row(comments, "讲得很清楚"));
        HotCommentDetailAtivity thread = Robolectric.buildActivity(HotCommentDetailAtivity.class,
                started(article, HotCommentDetailAtivity.class)).setup().get();
        TestSupport.idleUntil("the thread", () -> "1条回复".equals(text(thread.getWindow().getDecorView(), R.id.title_title)));
        JSONObject asked = new JSONObject(backend.last("consultation/secondConsultationComment.do").body);
        assertEquals("K1", asked.getString("commentId"));
        assertEquals("1", asked.getString("pageNum"));
        RecyclerView replies = thread.findViewById(R.id.xrecyclerview);
        // The thread shows the commented text at the top as well as the replies under it.
        TestSupport.idleUntil("the replies", () -> row(replies, "讲得很清楚") != null && row(replies, "我也觉得") != null);

        tap(thread.findViewById(R.id.hotdet_comment_et));
        View box = popup();
        ((EditText) box.findViewById(R.id.et_content)).setText("同意");
        tap(box.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the reply", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject reply = new JSONObject(backend.last("consultation/saveSecondComment.do").body);
        assertEquals("K1", reply.getString("commentId"));
        assertEquals("同意", reply.getString("content"));
        // A reply to the comment itself carries no twoCommentId.
        assertFalse(reply.has("twoCommentId"));
        TestSupport.idleUntil("the thread again", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 2);
        TestSupport.idleUntil("the replies again", () -> row(replies, "我也觉得") != null);

        // a reply to one reply names it as well
        tap(row(replies, "我也觉得").findViewById(R.id.tv_commentlist_comment));
        ((EditText) box.findViewById(R.id.et_content)).setText("+1");
        tap(box.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the second reply", () -> backend.calls("consultation/saveSecondComment.do").size() >= 2);
        reply = new JSONObject(backend.last("consultation/saveSecondComment.do").body);
        assertEquals("K1", reply.getString("commentId"));
        assertEquals("R1", reply.getString("twoCommentId"));
        assertEquals("+1", reply.getString("content"));

        // the next page of replies comes under the first, the comment itself only once above them
        TestSupport.idleUntil("the thread once more", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 3);
        // The reload in flight is answered with the old reply before the next-page answer is
        // registered, so only the page request gets the new reply.
        TestSupport.answersDelivered();
        backend.answer("consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"2\",\"hasNext\":false,"
                + "\"list\":[{\"id\":\"R2\",\"content\":\"说得对\",\"parentType\":\"0\",\"isFab\":\"0\",\"nickname\":\"小赵\"}]}}");
        RecyclerView.Adapter<?> shown = replies.getAdapter();
        ((XRecyclerView) replies).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestSupport.idleUntil("the second page", () -> row(replies, "说得对") != null);
        assertEquals("2", new JSONObject(backend.last("consultation/secondConsultationComment.do").body).getString("pageNum"));
        // The second page is appended under the first while the commented text at the top stays
        // single.
        assertEquals(1, Collections.frequency(TestSupport.texts(replies), "讲得很清楚"));
        // the same list goes on, so it stays where it was scrolled
        assertTrue(shown == replies.getAdapter());

        // a like, and a reply, each on the second page, load the thread afresh from its first page, each row once
        backend.answer("consultation/commentFab.do", OK);
        backend.answer("consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"2\",\"hasNext\":true,"
                + "\"list\":[{\"id\":\"R2\",\"content\":\"说得对\",\"parentType\":\"0\",\"isFab\":\"0\",\"nickname\":\"小赵\"}]}}");
        tap(row(replies, "说得对").findViewById(R.id.item_comment_like));
        // Counted requests: 1 initial, 2 and 3 the reloads after the two replies, 4 page two, so 5
        // is the reload after the like.
        TestSupport.idleUntil("the like", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 5);
        TestSupport.answersDelivered();
        assertEquals("1", new JSONObject(backend.last("consultation/secondConsultationComment.do").body).getString("pageNum"));
        // The reload from page 1 replaces the list instead of adding to it.
        assertEquals(2, replies.getAdapter().getItemCount());
        ((XRecyclerView) replies).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Request 6 is page two loaded again, and the reply sent next causes reload 7, which
        // starts from page 1 again.
        TestSupport.idleUntil("the second page again", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 6);
        TestSupport.answersDelivered();
        tap(thread.findViewById(R.id.hotdet_comment_et));
        ((EditText) box.findViewById(R.id.et_content)).setText("赞同");
        tap(box.findViewById(R.id.tv_send));
        TestSupport.idleUntil("the third reply", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 7);
        TestSupport.answersDelivered();
        assertEquals("1", new JSONObject(backend.last("consultation/secondConsultationComment.do").body).getString("pageNum"));
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(TestSupport.texts(replies), "讲得很清楚"));

        // the comment itself is liked at the top, and a second tap takes the like back
        assertEquals(R.mipmap.zan1_pl, icon(thread.findViewById(R.id.iv_zan)));
        backend.answer("consultation/deleteCommentFab.do", OK);
        tap(thread.findViewById(R.id.iv_zan));
        TestSupport.idleUntil("the like", () -> backend.calls("consultation/secondConsultationComment.do").size() >= 8);
        TestSupport.answersDelivered();
        assertEquals("K1", new JSONObject(backend.last("consultation/commentFab.do").body).getString("commentId"));
        assertEquals(R.mipmap.zan2_pl, icon(thread.findViewById(R.id.iv_zan)));
        // Runs the tasks still posted before the second tap, so that tap sees the liked state and
        // sends deleteCommentFab.
        TestSupport.idleFor(0);
        tap(thread.findViewById(R.id.iv_zan));
        TestSupport.idleUntil("the like taken back", () -> backend.last("consultation/deleteCommentFab.do") != null);
        assertEquals("K1", new JSONObject(backend.last("consultation/deleteCommentFab.do").body).getString("commentId"));
        TestSupport.idleUntil("the icon", () -> icon(thread.findViewById(R.id.iv_zan)) == R.mipmap.zan1_pl);
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("consultation/secondConsultationComment.do", "{\"code\":\"0\",\"response\":{\"count\":\"0\",\"hasNext\":false,\"list\":[]}}");
        TestSupport.signIn("TSR");
        HotCommentDetailAtivity thread = Robolectric.buildActivity(HotCommentDetailAtivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotCommentDetailAtivity.class).putExtra("id", "K1")).setup().get();
        // With count "0" the title reads "暂无评论".
        TestSupport.idleUntil("the thread", () -> "暂无评论".equals(text(thread.getWindow().getDecorView(), R.id.title_title)));
        tap(thread.findViewById(R.id.hotdet_comment_et));
        tap(popup().findViewById(R.id.tv_send));
        // An empty box is refused with a toast, and even after 300 ms no reply request goes out.
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        TestSupport.idleFor(300);
        assertNull(backend.last("consultation/saveSecondComment.do"));
    }

    /** The Community tab of the main screen, signed in. */
    private static MainActivity openCommunity() {
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_collection));
        return main;
    }

    /**
     * The feed list is the recyclerview inside the community fragment's view.
     */
    private static RecyclerView feed(MainActivity main) {
        return fragment(main, MessageManinFragment.class).getView().findViewById(R.id.recyclerview);
    }

    /** Me > 我的分享. */
    private static MyFrendContentActivity openMyPosts() {
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_mine));
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_linggan));
        return Robolectric.buildActivity(MyFrendContentActivity.class, started(main, MyFrendContentActivity.class)).setup().get();
    }

    /** The post screen, opened from my posts. */
    private static ActivityController<AddSheardActivity> newPost(BackendStandIn backend) {
        // The my-posts screen loads its list on opening, so newPost registers that answer itself.
        backend.answer("jt/friend/userList", FEED);
        MyFrendContentActivity mine = openMyPosts();
        tap(mine.findViewById(R.id.title_iv));
        return Robolectric.buildActivity(AddSheardActivity.class, started(mine, AddSheardActivity.class)).setup();
    }

    /** The post screen's add cell, then 相册 in its menu: the album screen. */
    private static AllAlbumActivity album(AddSheardActivity screen) {
        RecyclerView pictures = screen.findViewById(R.id.rv_images);
        // Lets the picture grid lay out so its last child, the add cell, can be tapped.
        TestSupport.settle();
        tap(pictures.getChildAt(pictures.getChildCount() - 1));
        // The add cell opens a popup menu, and its album item starts the album screen.
        tap(popup().findViewById(R.id.pop_img_album));
        return Robolectric.buildActivity(AllAlbumActivity.class, started(screen, AllAlbumActivity.class)).setup().get();
    }

    /** The album's first folder, then its picture at this place (newest first): both screens close. */
    private static void pick(AllAlbumActivity albums, int place) {
        // Clicks the first folder, builds the image grid from the intent the album started, and
        // waits until the grid has a child at the given place.
        shadowOf((ListView) albums.findViewById(R.id.lv)).performItemClick(0);
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        RecyclerView grid = images.findViewById(R.id.image_recyclerview);
        TestSupport.idleUntil("the pictures", () -> grid.getChildCount() > place);
        tap(grid.getChildAt(place).findViewById(R.id.image));
        // A pick closes both the image screen and the album screen.
        assertTrue(images.isFinishing() && albums.isFinishing());
    }

    /** The search on the Courses tab finds the article in the community part and opens it. */
    private static InformationDetailsActivity openArticle(BackendStandIn backend, String collected) {
        backend.answer("jt/index/searchByOrgCode", "{\"code\":\"0\",\"response\":{\"consultationList\":["
                + "{\"id\":\"A7\",\"title\":\"如何应对价格异议\",\"readNum\":\"12\",\"dtCreat\":\"2024-05-01\"}]}}");
        backend.answer("consultation/info.do", String.format(ARTICLE, collected));
        backend.answer("consultation/saveConsultationReadNum.do", OK);
        backend.answer("consultation/consultationComment.do", COMMENTS);
        // The audio length has to be known before the page prepares its player, so it is
        // registered before the search begins.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/a7.mp3"), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_audimax));
        tap(fragment(main, ClassFrigment.class).getView().findViewById(R.id.ll_search));
        SearchTypeActivity search = Robolectric.buildActivity(SearchTypeActivity.class, started(main, SearchTypeActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.et_content);
        box.setText("价格");
        // The search runs from the keyboard's search action, not from a button.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idleUntil("the results", () -> SearchTest.find(search, "如何应对价格异议") != null);
        // The result sits in the community section of the search page.
        assertNotNull(SearchTest.find(search, "阶T社区"));
        tap(SearchTest.item(SearchTest.find(search, "如何应对价格异议")));
        Intent open = started(search, InformationDetailsActivity.class);
        assertEquals("A7", open.getStringExtra("id"));
        InformationDetailsActivity article = Robolectric.buildActivity(InformationDetailsActivity.class, open).setup().get();
        // Returns only once the info reply has filled the article title.
        TestSupport.idleUntil("the article", () -> "如何应对价格异议".equals(text(article.getWindow().getDecorView(), R.id.tv_title)));
        return article;
    }

    private static View popup() {
        // Always the latest popup window of the application, so each call returns the popup opened
        // just before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    static int icon(View image) {
        ImageView view = (ImageView) image;
        // The resource id the drawable was created from, or 0 when the view has no drawable.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
