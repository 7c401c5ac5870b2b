/*
 * Exercises the Me tab and the pages reached from it. Tests seed answers such as the ME profile in
 * BackendStandIn, sign in, open the tab through openMe, then tap a row and build the next activity
 * from the intent that row started, so each page gets the extras the tap supplied. Requests are
 * checked through parsed JSON bodies or form fields. Results are checked through shared
 * preferences, toasts, the latest popup window or dialog, and activity finishing. The avatar tests
 * put pictures into the media store through PhoneMedia and look for the PUT call BackendStandIn
 * recorded.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.pictureFile;
import static com.ellavik.neiquan.spirit.TestSupport.tap;
import static com.ellavik.neiquan.spirit.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.PhoneMedia;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.CollectionActivity;
import com.ellavik.neiquan.spirit.activity.CreatTeamActivity;
import com.ellavik.neiquan.spirit.activity.HtmlActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.MyFrendContentActivity;
import com.ellavik.neiquan.spirit.activity.MySkillActivity;
import com.ellavik.neiquan.spirit.activity.OpenMemberShipActivity;
import com.ellavik.neiquan.spirit.activity.SettingActivity;
import com.ellavik.neiquan.spirit.activity.TaskActivity;
import com.ellavik.neiquan.spirit.activity.UserInfoActivity;
import com.ellavik.neiquan.spirit.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.spirit.activity.headimg.ImageActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The Me tab: my profile header and its rows, editing my profile and avatar, creating my team, my skills. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppJob {
    /**
     * The getUser.do answer several tests share. Its number, studyTime, expireTime and phone are
     * the values later expected in preferences, and its nickname, sign and phone are expected to
     * prefill the profile and team pages.
     */
    private static final String ME = "{\"code\":\"0\",\"response\":{\"number\":\"T88\",\"user\":{\"nickname\":\"李明\",\"mysign\":\"签单王\","
            + "\"phone\":\"13900001111\",\"headpic\":\"\",\"userState\":\"2\",\"expireTime\":\"2030-01-01\",\"studyTime\":\"30\"}}}";
    /**
     * An uploaded avatar URL kept in headimg must start with this prefix; waiting for it is how
     * the tests know an upload has finished.
     */
    private static final String OSS = "http://android-audio.oss-cn-beijing.aliyuncs.com/tempimage/";

    /**
     * Checks the header signature and the getUser.do form (account and token), then the JSON body
     * of queryUserCompanyType. It also checks the preferences written from ME, where expireTime is
     * stored under limit_time. Last comes each row's target. The server answers userTaskType "1"
     * here, and with it the achievements row opens TaskActivity.
     */
    @Test
    public void meTabShowsMyProfileAndEachRowOpensItsPage() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/getUser.do", ME);
        backend.answer("payRelevant/queryUserCompanyType", "{\"code\":\"0\",\"response\":{\"userTaskType\":\"1\"}}");
        TestSupport.signIn("TSR");
        MainActivity main = openMe(backend);

        assertEquals("签单王", ((TextView) mine(main).findViewById(R.id.master)).getText().toString());
        assertEquals("u1001", backend.last("user/getUser.do").form().get("account"));
        assertEquals("tok-1", backend.last("user/getUser.do").form().get("token"));
        assertEquals("u1001", JsonParser.parseString(backend.last("payRelevant/queryUserCompanyType").body).getAsJsonObject().get("userId").getAsString());
        assertEquals("T88", MyApplication.spUtil.get("number"));
        assertEquals("30", MyApplication.spUtil.get("studyTime"));
        assertEquals("2030-01-01", MyApplication.spUtil.get("limit_time"));
        assertEquals("13900001111", MyApplication.spUtil.get("phone"));

        assertEquals(UserInfoActivity.class.getName(), opened(main, R.id.mine_linear_user));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.mine_linear_setting));
        assertEquals(MyFrendContentActivity.class.getName(), opened(main, R.id.ll_linggan));
        assertEquals(CollectionActivity.class.getName(), opened(main, R.id.rl_shoucang));
        assertEquals(TaskActivity.class.getName(), opened(main, R.id.rl_zhichi));
        assertEquals(OpenMemberShipActivity.class.getName(), opened(main, R.id.tv_govip));
        assertEquals(CreatTeamActivity.class.getName(), opened(main, R.id.mine_linear_noteam));
        // The about row is checked separately because its HtmlActivity intent must also carry the
        // title extra.
        tap(mine(main).findViewById(R.id.mine_linear_fudao));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        // my skills
        tap(mine(main).findViewById(R.id.rl_myskill));
        // MySkillActivity is built from the intent the row started, so it receives whatever extras
        // the row put in; its back button finishes it.
        MySkillActivity skills = Robolectric.buildActivity(MySkillActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我的技能", text(skills, R.id.title_title));
        tap(skills.findViewById(R.id.title_back));
        assertTrue(skills.isFinishing());
    }

    /**
     * With userTaskType "0" the achievements row shows a toast and starts nothing.
     */
    @Test
    public void achievementsStayClosedUntilTheServerOpensThem() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/getUser.do", ME);
        backend.answer("payRelevant/queryUserCompanyType", "{\"code\":\"0\",\"response\":{\"userTaskType\":\"0\"}}");
        TestSupport.signIn("TSR");
        MainActivity main = openMe(backend);
        // The loop body is empty on purpose. Each call removes one started intent, so this drains
        // what the main screen started while opening, and the assertNull below then sees only what
        // the tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen itself opened
        }

        tap(mine(main).findViewById(R.id.rl_zhichi));
        assertTrue(ShadowToast.showedToast("暂未开通"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Follows a whole profile edit. It opens the profile page from the Me row and checks the
     * prefilled fields. Then it picks an avatar through the album list and the image grid, waits
     * for the upload, edits the signature and saves. The saved form must carry the uploaded URL as
     * headpic.
     */
    @Test
    public void mySignatureAndAvatarFromTheAlbumAreSaved() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/getUser.do", ME);
        backend.answer("user/updateUser.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        // Read permission is granted before anything opens, since the album path lists pictures
        // from the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String picture = pictureFile("face.png");
        // Adds one picture file to a bucket named Camera, which the album list below shows as a
        // single row with a count of 1.
        PhoneMedia.addPicture("1", "Camera", picture);
        MainActivity main = openMe(backend);
        tap(mine(main).findViewById(R.id.mine_linear_user));
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserInfoActivity profile = controller.get();
        assertEquals("资料编辑", text(profile, R.id.title_title));
        assertEquals("李明", text(profile, R.id.userinfo_username));
        assertEquals("签单王", text(profile, R.id.userinfo_sign));
        // The phone number is shown as the field's hint, not its text.
        assertEquals("13900001111", ((TextView) profile.findViewById(R.id.userinfo_phone)).getHint().toString());
        // The username cannot be edited: tapping it only shows a toast.
        tap(profile.findViewById(R.id.userinfo_username));
        assertEquals("用户名不可修改", ShadowToast.getTextOfLatestToast());

        // the avatar: album, then the album's picture
        tap(profile.findViewById(R.id.userinfo_usericon));
        // The avatar choice comes up as a popup window; its album item starts AllAlbumActivity.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_album));
        Intent album = shadowOf(profile).getNextStartedActivity();
        AllAlbumActivity albums = Robolectric.buildActivity(AllAlbumActivity.class, album).setup().get();
        ListView buckets = albums.findViewById(R.id.lv);
        assertEquals("Camera", ((TextView) buckets.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) buckets.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        // Picking the bucket starts ImageActivity. Its grid fills asynchronously, hence the wait
        // for one child before tapping.
        shadowOf(buckets).performItemClick(0);
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        RecyclerView grid = images.findViewById(R.id.image_recyclerview);
        TestSupport.idleUntil("the pictures", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0).findViewById(R.id.image));
        // Choosing the picture finishes both the image grid and the album list, returning straight
        // to the profile page.
        assertTrue(images.isFinishing() && albums.isFinishing());
        // The profile page is paused and resumed, as on returning from the album. Only after this
        // is the uploaded URL waited for.
        controller.pause().resume();
        TestSupport.idleUntil("the uploaded avatar", () -> MyApplication.spUtil.get("headimg").startsWith(OSS));
        // Takes the first recorded PUT, which is the avatar upload. Its URL is what headimg now
        // holds, and its content-length matches the picture file's size in bytes.
        BackendStandIn.Call upload = backend.calls().stream().filter(c -> c.method.equals("PUT")).findFirst().get();
        assertEquals(MyApplication.spUtil.get("headimg"), upload.url);
        assertEquals(new File(picture).length(), Long.parseLong(upload.headers.get("content-length")));

        ((EditText) profile.findViewById(R.id.userinfo_sign)).setText("每天进步一点");
        // Saving sends updateUser.do with the edited signature, the unchanged nickname, the
        // uploaded URL and the token. It stores the signature under usersign and finishes the
        // page.
        tap(profile.findViewById(R.id.title_complete));
        TestSupport.idleUntil("the save", profile::isFinishing);
        java.util.Map<String, String> sent = backend.last("user/updateUser.do").form();
        assertEquals("每天进步一点", sent.get("mysign"));
        assertEquals("李明", sent.get("nickname"));
        assertEquals(upload.url, sent.get("headpic"));
        assertEquals("tok-1", sent.get("token"));
        assertEquals("每天进步一点", MyApplication.spUtil.get("usersign"));
    }

    /**
     * Takes the camera route twice. A cancelled capture must upload nothing and leave headimg as
     * it was; a successful capture must upload the picture and store its URL.
     */
    @Test
    public void anAvatarFromTheCameraIsUploaded() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // External storage is mounted and PhoneMedia prepared before the page is built, so the
        // camera intent gets a media store output URI.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneMedia.ready();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The starting avatar is kept to show later that a cancelled capture leaves headimg
        // unchanged.
        String avatar = MyApplication.spUtil.get("headimg");

        // the camera is left without a picture: the media store's new entry stays an empty file
        tap(profile.findViewById(R.id.userinfo_usericon));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_takephoto));
        ShadowActivity.IntentForResult cancelled = shadowOf(profile).getNextStartedActivityForResult();
        // createNewFile returns true only when the file did not exist yet, so this also checks
        // that the new entry had no file behind it before the result came back.
        assertTrue(new File(PhoneMedia.pathOf(cancelled.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))).createNewFile());
        shadowOf(profile).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        // A full second of idling gives any upload time to start before checking that no PUT was
        // made.
        TestSupport.idleFor(1000);
        assertTrue(backend.calls().stream().noneMatch(c -> c.method.equals("PUT")));
        assertEquals(avatar, MyApplication.spUtil.get("headimg"));

        tap(profile.findViewById(R.id.userinfo_usericon));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_takephoto));
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes its picture where the media store put the new entry
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(PhoneMedia.pathOf(output)));
        // The result comes back with null data, so the page can find the picture only at the
        // output URI it supplied in the capture intent.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        TestSupport.idleUntil("the uploaded avatar", () -> MyApplication.spUtil.get("headimg").startsWith(OSS));
        assertTrue(backend.calls().stream().anyMatch(c -> c.method.equals("PUT") && c.url.equals(MyApplication.spUtil.get("headimg"))));
    }

    /**
     * Creates a team from the Me tab's no-team row. The page is prefilled from ME and loads the UM
     * list. The test picks a type and the second UM, then saves. The saved body, the new identity,
     * the isnewtsr flag and the broadcasts sent are all checked.
     */
    @Test
    public void iCreateMyTeam() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/getUser.do", ME);
        backend.answer("team/queryALlTeamByNumber.do", "{\"code\":\"0\",\"response\":[{\"id\":\"UM7\",\"name\":\"王经理\"},{\"id\":\"UM8\",\"name\":\"赵经理\"}]}");
        backend.answer("team/saveTeam.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        MainActivity main = openMe(backend);
        tap(mine(main).findViewById(R.id.mine_linear_noteam));
        // The row starts CreatTeamActivity for a result. Building the page from that intent is
        // what fills the name and phone fields from the ME answer.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        CreatTeamActivity team = Robolectric.buildActivity(CreatTeamActivity.class, asked.intent).setup().get();
        assertEquals("创建小组", text(team, R.id.title_title));
        assertEquals("创建", text(team, R.id.title_complete));
        assertEquals("李明", text(team, R.id.et_myname));
        assertEquals("13900001111", text(team, R.id.et_phonecode));
        // The UM list is requested as the page opens, with the organisation code sent as
        // companyType.
        TestSupport.idleUntil("the UM list", () -> backend.last("team/queryALlTeamByNumber.do") != null);
        JsonObject umAsked = JsonParser.parseString(backend.last("team/queryALlTeamByNumber.do").body).getAsJsonObject();
        assertEquals("ORG1", umAsked.get("companyType").getAsString());
        assertEquals("u1001", umAsked.get("userId").getAsString());
        TestSupport.idleFor(300);

        ((EditText) team.findViewById(R.id.et_teamname)).setText("冲锋一组");
        ((EditText) team.findViewById(R.id.et_commpanyname)).setText("示例保险");
        tap(team.findViewById(R.id.rl_birthday));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(R.id.scroll_pic)).setValue(1);
        tap(picker.findViewById(R.id.confirm_tv));
        assertEquals("网销小组", text(team, R.id.tv_birthday));
        tap(team.findViewById(R.id.et_umname));
        RecyclerView ums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("the UM rows", () -> ums.getChildCount() == 2);
        // The second row is UM8, so its name fills et_umname and its id is later sent as umId.
        tap(ums.getChildAt(1));
        assertEquals("赵经理", text(team, R.id.et_umname));

        tap(team.findViewById(R.id.title_complete));
        TestSupport.idleUntil("the team saved", team::isFinishing);
        JsonObject sent = JsonParser.parseString(backend.last("team/saveTeam.do").body).getAsJsonObject();
        assertEquals("冲锋一组", sent.get("name").getAsString());
        assertEquals("示例保险", sent.get("company").getAsString());
        assertEquals("李明", sent.get("tlName").getAsString());
        assertEquals("13900001111", sent.get("telephone").getAsString());
        assertEquals("ORG1", sent.get("orgCode").getAsString());
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("UM8", sent.get("umId").getAsString());
        // The number is generated by the page, not typed, so only its shape of 13 or more digits
        // is checked.
        assertTrue(sent.get("number").getAsString().matches("\\d{13,}"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // A saved team turns the identity into TL and isnewtsr into "false".
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        assertEquals("false", MyApplication.spUtil.get("isnewtsr"));
        List<String> told = new ArrayList<>();
        // Collects the action of every broadcast sent so far. The assertion message prints this
        // list if creatTeam or ref_home is missing.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told.add(i.getAction());
        }
        assertTrue(told.toString(), told.contains("creatTeam") && told.contains("ref_home"));
    }

    /**
     * Each tap on complete shows the toast for the first field still missing, in this order: team
     * name, company, own name, phone, then UM. The extras are empty strings, and the name field
     * starts prefilled from the signed-in state, so it is cleared first.
     */
    @Test
    public void aTeamNeedsEveryFieldAndAnUmBeforeItIsSent() {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.signIn("TSR");
        CreatTeamActivity team = Robolectric.buildActivity(CreatTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatTeamActivity.class).putExtra("type", "creat").putExtra("info", "")
                        .putExtra("number", "").putExtra("dtCreat", "").putExtra("numberId", "")).setup().get();
        assertEquals("小李", text(team, R.id.et_myname));
        ((EditText) team.findViewById(R.id.et_myname)).setText("");

        assertEquals("请输入小组名称", complete(team));
        ((EditText) team.findViewById(R.id.et_teamname)).setText("冲锋一组");
        assertEquals("请输入公司名称", complete(team));
        ((EditText) team.findViewById(R.id.et_commpanyname)).setText("示例保险");
        assertEquals("请输入您的名称", complete(team));
        ((EditText) team.findViewById(R.id.et_myname)).setText("小李");
        ((EditText) team.findViewById(R.id.et_phonecode)).setText("");
        assertEquals("请输入您的手机号", complete(team));
        ((EditText) team.findViewById(R.id.et_phonecode)).setText("13800000000");
        assertEquals("请关联UM", complete(team));
        // A short idle, then checks that none of the refused attempts reached saveTeam.do and that
        // the page is still open.
        TestSupport.idleFor(200);
        assertTrue(backend.calls("team/saveTeam.do").isEmpty());
        assertFalse(team.isFinishing());
    }

    /**
     * Taps complete and returns the latest toast text, which on a refused save is the message for
     * the missing field.
     */
    private static String complete(CreatTeamActivity team) {
        tap(team.findViewById(R.id.title_complete));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds the main screen and switches to the Me tab. It waits until the getUser answer has
     * filled the name and the queryUserCompanyType request has gone out, then idles 300 ms more so
     * that answer can be applied. A test calling it must seed the ME answer, or the first wait
     * never ends.
     */
    private static MainActivity openMe(BackendStandIn backend) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_mine));
        TextView name = mine(main).findViewById(R.id.mine_username);
        TestSupport.idleUntil("my name", () -> "李明".equals(name.getText().toString()));
        TestSupport.idleUntil("the achievements switch", () -> !backend.calls("payRelevant/queryUserCompanyType").isEmpty());
        TestSupport.idleFor(300);
        return main;
    }

    /** The Me tab's own views (the Home tab has views with the same ids). */
    static View mine(MainActivity main) {
        return TestSupport.fragment(main, MineFragment.class).getView();
    }

    /**
     * Taps one row and returns the class name of the activity it started. Because the intent is
     * removed as it is read, consecutive calls each see only their own row's intent.
     */
    private static String opened(MainActivity main, int row) {
        tap(mine(main).findViewById(row));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
