/*
 * Drives the settings, password, main and article screens through taps, answers their requests
 * from TestSupport's backend and checks what the app sent from the recorded calls. Tests that need
 * answers call backend() first so they are in place before any screen starts, then store the
 * signed-in user with TestSupport.signIn; requests later carry that user's account u1001 and token
 * tok-1. Screens are followed the way the app opens them: the next activity is found among the
 * started intents and built with that intent. The session-gate tests look for an AlertDialog among
 * all shown dialogs, since loading dialogs come and go around it.
 */
package com.ellavik.neiquan.spirit.jobs;

import static com.ellavik.neiquan.spirit.TestSupport.started;
import static com.ellavik.neiquan.spirit.jobs.SignInTest.json;
import static com.ellavik.neiquan.spirit.jobs.SignInTest.tap;
import static com.ellavik.neiquan.spirit.jobs.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.ChangePswActivity;
import com.ellavik.neiquan.spirit.activity.InformationDetailsActivity;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.SettingActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** The signed-in user's settings (cache, password, sign-out, account deletion) and the session gate of every request. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppJob {

    /**
     * Runs before every test, including the cache test that never calls backend(), so a click
     * swallowed at the end of an earlier test cannot drop this one's taps.
     */
    @Before
    public void tapsAccepted() {
        TestSupport.clicksEnabled();
    }

    /**
     * One 2048-byte file under the app path shows as 2048 / 1024 = 2.00KB; after the tap the
     * folder itself must be empty, not only the label changed.
     */
    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws IOException {
        TestSupport.signIn("TSR");
        File picture = new File(MyApplication.appPath, "img/a.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.setting_clean);
        assertEquals("2.00KB", size.getText().toString());

        tap(settings.findViewById(R.id.mine_linear_clean));
        // Waits on the label instead of a fixed time, since it may change only after further
        // looper turns.
        TestSupport.idleUntil("the cache cleared", () -> "暂无缓存".equals(size.getText().toString()));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // list() counts entries directly under appPath, so a count of 0 means the img folder is
        // gone too, not just its file.
        assertEquals(0, new File(MyApplication.appPath).list().length);
    }

    /**
     * Three submissions: a 5-character old password fails the length check, mismatched new and
     * confirm fields fail next, and only the third reaches the server, after which the app
     * finishes both screens and clears the stored account.
     */
    @Test
    public void changingThePasswordSignsOut() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/updatePassword.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings(main);
        tap(settings.findViewById(R.id.set_linear_setpwd));
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class, started(settings, ChangePswActivity.class)).setup().get();

        type(change, R.id.changepsw_oldpsw, "old12");
        type(change, R.id.changepsw_newpsw, "newpass1");
        type(change, R.id.changepsw_confirmpsw, "newpass1");
        tap(change.findViewById(R.id.changepsw_sure));
        assertTrue(ShadowToast.showedToast("密码长度为6-20位字符"));
        // The new-password field is not retyped and still holds newpass1, so only the confirm
        // field differs.
        type(change, R.id.changepsw_oldpsw, "oldpass1");
        type(change, R.id.changepsw_confirmpsw, "newpass2");
        tap(change.findViewById(R.id.changepsw_sure));
        assertTrue(ShadowToast.showedToast("两次密码输入不一致"));
        // Neither rejected attempt sent a request; validation stops them before the network.
        assertNull(backend.last("user/updatePassword.do"));

        type(change, R.id.changepsw_confirmpsw, "newpass1");
        tap(change.findViewById(R.id.changepsw_sure));
        // The screen finishes only once the server's answer is handled, so the wait is on
        // isFinishing.
        TestSupport.idleUntil("the change", change::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功，请重新登录"));
        started(change, LoginActivity.class);
        // Even the MainActivity built before settings opened is finishing.
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.spUtil.get("account"));
        // The accepted submission's form fields carry the typed passwords together with the
        // account and token stored by signIn.
        Map<String, String> sent = backend.last("user/updatePassword.do").form();
        assertEquals("oldpass1", sent.get("oldPassword"));
        assertEquals("newpass1", sent.get("password"));
        assertEquals("newpass1", sent.get("password2"));
        assertEquals("u1001", sent.get("account"));
        assertEquals("tok-1", sent.get("token"));
    }

    /**
     * The user is forgotten locally right after the tap, before the logout request is checked;
     * that request is awaited afterwards and must still carry the account and token just cleared.
     */
    @Test
    public void signingOutForgetsTheUserAndTellsTheServerWho() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("ulogin/logout.do", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings(main);

        tap(settings.findViewById(R.id.setting_logout));
        started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.spUtil.get("account"));
        assertEquals("", MyApplication.spUtil.get("token"));
        TestSupport.idleUntil("the sign-out request", () -> backend.last("ulogin/logout.do") != null);
        Map<String, String> sent = backend.last("ulogin/logout.do").form();
        assertEquals("u1001", sent.get("account"));
        assertEquals("tok-1", sent.get("token"));
    }

    /**
     * The warning's positive button is the cancel one and sends nothing; the negative button sends
     * the deletion. The dialog is fetched anew after the second tap because the first was
     * dismissed.
     */
    @Test
    public void accountDeletionIsRequestedOnlyAfterTheWarning() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("team_login/logout", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(settings.findViewById(R.id.mine_linear_zhuxiao));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("注意：账号注销后，账号信息及历史数据均清空无法恢复，请谨慎操作", shadowOf(warning).getMessage().toString());
        assertEquals("取消", warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        // A fixed wait, since there is no event to wait on when the point is that nothing gets
        // sent.
        TestSupport.idleFor(300);
        assertFalse(warning.isShowing());
        assertNull(backend.last("team_login/logout"));

        tap(settings.findViewById(R.id.mine_linear_zhuxiao));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("申请注销", again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tap(again.getButton(DialogInterface.BUTTON_NEGATIVE));
        TestSupport.idleUntil("the deletion request", settings::isFinishing);
        started(settings, LoginActivity.class);
        // This endpoint takes a JSON body, unlike the form posts above: userId holds the account
        // u1001 and orgCode the companyType ORG1 stored by signIn.
        assertEquals("u1001", json(backend.last("team_login/logout").body).get("userId").getAsString());
        assertEquals("ORG1", json(backend.last("team_login/logout").body).get("orgCode").getAsString());
    }

    /**
     * Two failures on the same form post: an HTML page where JSON is expected ends in a toast and
     * keeps the screen open, while code 55 shows its message in a non-cancelable dialog, with no
     * toast, whose button leads to sign-in.
     */
    @Test
    public void expiredSessionOnAFormPostShowsTheServerMessageThenSignIn() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("user/updatePassword.do", "<html><body>502 Bad Gateway</body></html>");
        TestSupport.signIn("TSR");
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        type(change, R.id.changepsw_oldpsw, "oldpass1");
        type(change, R.id.changepsw_newpsw, "newpass1");
        type(change, R.id.changepsw_confirmpsw, "newpass1");
        tap(change.findViewById(R.id.changepsw_sure));
        // an error page in place of JSON is told as malformed data, and the screen stays
        TestSupport.idleUntil("the error page", () -> "数据格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Cleared so the null check below proves the gate added no toast of its own.
        ShadowToast.reset();
        backend.answer("user/updatePassword.do", "{\"code\":\"55\",\"errorMessage\":\"登录已过期，请重新登录\"}");
        tap(change.findViewById(R.id.changepsw_sure));

        AlertDialog gate = waitForDialog();
        assertEquals("登录已过期，请重新登录", shadowOf(gate).getMessage().toString());
        assertFalse(shadowOf(gate).isCancelable());
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        started(change, LoginActivity.class);
        assertTrue(change.isFinishing());
    }

    /**
     * Code 52 shows a fixed notice in place of the server's own message, which here is kicked and
     * never appears.
     */
    @Test
    public void signedInElsewhereAtLaunchShowsTheFixedNoticeThenSignIn() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("jt/bigLecture/index", "{\"code\":\"52\",\"errorMessage\":\"kicked\"}");
        backend.answer("jt/es/queryHotContent", "{\"code\":\"0\",\"response\":[]}");
        TestSupport.signIn("TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog gate = waitForDialog();
        assertEquals("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！", shadowOf(gate).getMessage().toString());
        tap(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /**
     * Code 1 on the read-count and comment requests and 500 on the article request must show
     * neither a toast nor an AlertDialog; only code 53 brings up the gate.
     */
    @Test
    public void quietRequestsShowOnlyTheSessionGate() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("consultation/saveConsultationReadNum.do", "{\"code\":\"1\"}");
        backend.answer("consultation/consultationComment.do", "{\"code\":\"1\"}");
        backend.answer("consultation/info.do", "{\"code\":\"500\",\"errorMessage\":\"服务器繁忙\"}");
        TestSupport.signIn("TSR");
        Intent open = new Intent(MyApplication.applicationContext, InformationDetailsActivity.class).putExtra("id", "c1").putExtra("type", "task");
        Robolectric.buildActivity(InformationDetailsActivity.class, open).setup();
        TestSupport.idleUntil("the article", () -> backend.last("consultation/info.do") != null);
        // Extra looper time so any late answer gets its chance to show something before the
        // absence is checked.
        TestSupport.idleFor(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The latest dialog may be a loading dialog, which is allowed; only an AlertDialog counts
        // as a prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        backend.answer("consultation/info.do", "{\"code\":\"53\",\"errorMessage\":\"账号已在别处登录\"}");
        // A second article screen with the same intent, now answered with code 53.
        InformationDetailsActivity article = Robolectric.buildActivity(InformationDetailsActivity.class, open).setup().get();
        AlertDialog gate = waitForDialog();
        assertEquals("账号已在别处登录", shadowOf(gate).getMessage().toString());
        tap(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        started(article, LoginActivity.class);
        assertTrue(article.isFinishing());
    }

    /** Settings as the user opens them: the Me tab, then its settings row. */
    private static SettingActivity openSettings(MainActivity main) {
        tap(main.findViewById(R.id.main_tab_mine));
        tap(main.findViewById(R.id.mine_linear_setting));
        // started consumes the intents ahead of the settings one while looking for it.
        return Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
    }

    /** The prompt showing, whatever loading dialogs came and went around it. */
    private static AlertDialog waitForDialog() {
        // One-element array because the lambda cannot assign a local; a later showing AlertDialog
        // in the shown list replaces an earlier one, and closed ones are passed over.
        AlertDialog[] prompt = new AlertDialog[1];
        TestSupport.idleUntil("the prompt", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()) {
                    prompt[0] = (AlertDialog) shown;
                }
            }
            return prompt[0] != null;
        });
        return prompt[0];
    }
}
