/*
 * Runs the sign-in flows under Robolectric. These cover opening a spreadsheet from outside the
 * app, password and SMS-code sign-in, the input checks, and the server switch. They also cover
 * registration and password recovery. Each test sets the backend's answers per path, drives the
 * screens with `tap` and `type`, and waits with `idleUntil` for replies that arrive off the main
 * thread. It then checks what was sent and what the app stored in `MyApplication.spUtil`. The
 * password sign-in is checked as a form body, and the other requests as JSON bodies. Between taps
 * on a form, the tests advance the looper clock by 1100 ms.
 */
package com.ellavik.neiquan.spirit.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.TestSupport;
import com.ellavik.neiquan.spirit.activity.ForgetPswActivity;
import com.ellavik.neiquan.spirit.activity.LoginActivity;
import com.ellavik.neiquan.spirit.activity.MainActivity;
import com.ellavik.neiquan.spirit.activity.RegisterActivity;
import com.ellavik.neiquan.spirit.activity.WelcomeActivity;
import com.ellavik.neiquan.spirit.backend.BackendStandIn;
import com.ellavik.neiquan.spirit.util.CodeUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/** Sign-in, registration and password recovery, from the sign-in screen the welcome screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppJob {
    /**
     * User object shared by the sign-in answers. The password test removes its `password` field,
     * and the SMS-code test keeps it.
     */
    private static final String USER = "{\"account\":\"u2002\",\"token\":\"tok-9\",\"userState\":\"1\",\"headpic\":\"h.png\","
            + "\"expireTime\":\"2099-01-01\",\"phone\":\"13900000000\",\"nickname\":\"王五\",\"companyType\":\"ORG2\","
            + "\"corporateName\":\"示例公司\",\"studyTime\":\"30\",\"password\":\"secret1\"}";
    /**
     * Successful answer: `number` and `identity` sit beside the user object. They are expected to
     * be stored under keys of the same names.
     */
    private static final String SIGNED_IN = "{\"code\":\"0\",\"response\":{\"number\":\"N7\",\"identity\":\"TL\",\"user\":" + USER + "}}";

    /**
     * Holds the spreadsheet files the intents point at. JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void tapsAccepted() {
        TestSupport.clicksEnabled();
    }

    @After
    public void stopCountdown() {
        // `CodeUtil` is one shared instance. Stopping it after each test keeps a countdown started
        // by a get-code tap from running on into later tests.
        CodeUtil.getInstance().stopCodePlay();
    }

    /**
     * A workbook with a header row and one data row is opened through an `ACTION_VIEW` intent. A
     * signed-in user gets the first cell of row 1 logged under the tag `company`, and the welcome
     * screen closes without starting anything. Once the account is emptied, the same intent
     * instead shows the sign-in toast and opens the sign-in screen.
     */
    @Test
    public void openingAnExcelFileReadsItAndAsksAGuestToSignIn() throws Exception {
        File file = temp.newFile("customers.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("类型");
            Row row = sheet.createRow(1);
            row.createCell(0).setCellValue("老客户");
            row.createCell(1).setCellValue("张三");
            book.write(out);
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        // Answers the request the signed-in welcome path may send, so it does not wait on an
        // unanswered path.
        TestSupport.backend().answer("team_login/isShowBigLecture", "{\"code\":\"0\",\"response\":{}}");
        TestSupport.signIn("TSR");
        WelcomeActivity signedIn = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        assertTrue(signedIn.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("company").stream().anyMatch(l -> l.msg.equals("type====老客户")));
        assertNull(shadowOf(signedIn).getNextStartedActivity());

        // An empty account is what marks the user as a guest in the second half.
        MyApplication.spUtil.put("account", "");
        WelcomeActivity guest = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());
    }

    @Test
    public void anEmptyExcelFileIsPassedOverLikeAnyUnreadableOne() throws Exception {
        // `newFile` creates a zero-byte file, which is not a valid workbook. A guest reaching it
        // is still sent to sign-in, just as in the guest half of the test above.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(temp.newFile("empty.xlsx")));
        TestSupport.appStarted();
        WelcomeActivity guest = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());
    }

    /**
     * Password sign-in sends a form with an empty `account` and `pushType` set to 2. It stores the
     * user fields under their keys, with `expireTime` kept as `limit_time`. It then sends two
     * follow-up requests: one keyed by `companyType` as `orgCode`, and one keyed by the account as
     * `userId`.
     */
    @Test
    public void signInWithPasswordStoresTheUserAndOpensTheMainScreen() {
        BackendStandIn backend = TestSupport.backend();
        // Strips the `password` field from the user object, so this answer carries no password.
        backend.answer("ulogin/userlogin.do", SIGNED_IN.replace("\"studyTime\":\"30\",\"password\":\"secret1\"", "\"studyTime\":\"30\""));
        backend.answer("team_login/isShowBigLecture", "{\"code\":\"0\",\"response\":{\"isShowBigLecture\":\"1\"}}");
        backend.answer("team_login/registerIm", "{\"code\":\"0\"}");
        LoginActivity login = openLogin();

        type(login, R.id.login_phone, "13900000000");
        type(login, R.id.login_psw, "secret1");
        // The agreement box must be ticked, or sign-in stops with a toast before any request.
        tap(login.findViewById(R.id.iv_check));
        TestSupport.idleFor(1100);
        tap(login.findViewById(R.id.login_login));

        // `peek` waits without using up the intent, so `getNextStartedActivity` below can still
        // return it.
        TestSupport.idleUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Map<String, String> sent = backend.last("ulogin/userlogin.do").form();
        assertEquals("13900000000", sent.get("phone"));
        assertEquals("secret1", sent.get("password"));
        assertEquals("2", sent.get("pushType"));
        assertEquals("", sent.get("account"));
        assertEquals("u2002", MyApplication.spUtil.get("account"));
        assertEquals("tok-9", MyApplication.spUtil.get("token"));
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        assertEquals("N7", MyApplication.spUtil.get("number"));
        assertEquals("ORG2", MyApplication.spUtil.get("companyType"));
        assertEquals("2099-01-01", MyApplication.spUtil.get("limit_time"));
        // The follow-up requests run after the screen change, so each one is waited for on its
        // own.
        TestSupport.idleUntil("the lecture switch", () -> "1".equals(MyApplication.spUtil.get("isShowBigLecture")));
        assertEquals("ORG2", json(backend.last("team_login/isShowBigLecture").body).get("orgCode").getAsString());
        TestSupport.idleUntil("the chat sign-up", () -> backend.last("team_login/registerIm") != null);
        assertEquals("u2002", json(backend.last("team_login/registerIm").body).get("userId").getAsString());

        // The main screen must accept the intent the sign-in screen started and not close itself
        // at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }

    /**
     * The mode switch shows the get-code button and relabels the second field. The code request
     * sends the phone, and sign-in then goes to a different path with `loginType` 1, `verCode` and
     * no password. `pwd` stays empty even though this answer's user object has a password.
     */
    @Test
    public void signInWithAnSmsCode() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("team_login/pushCode.do", "{\"code\":\"0\",\"response\":\"ok\"}");
        backend.answer("team_login/login", SIGNED_IN);
        LoginActivity login = openLogin();
        TextView getCode = login.findViewById(R.id.register_getcode);

        tap(login.findViewById(R.id.login_change));
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals("验证码", ((TextView) login.findViewById(R.id.tv_title_pwd)).getText().toString());
        type(login, R.id.login_phone, "13900000000");
        TestSupport.idleFor(1100);
        tap(getCode);
        // The button text turns into a countdown once the code request succeeds. The text's ending
        // is what marks that point.
        TestSupport.idleUntil("the countdown", () -> getCode.getText().toString().endsWith("秒后重发"));
        JsonObject asked = json(backend.last("team_login/pushCode.do").body);
        assertEquals("13900000000", asked.get("phone").getAsString());

        type(login, R.id.login_psw, "4321");
        tap(login.findViewById(R.id.iv_check));
        TestSupport.idleFor(1100);
        tap(login.findViewById(R.id.login_login));

        TestSupport.idleUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = json(backend.last("team_login/login").body);
        assertEquals("1", sent.get("loginType").getAsString());
        assertEquals("4321", sent.get("verCode").getAsString());
        assertEquals("13900000000", sent.get("phone").getAsString());
        assertFalse(sent.has("password"));
        assertEquals("u2002", MyApplication.spUtil.get("account"));
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        assertEquals("30", MyApplication.spUtil.get("studyTime"));
        assertEquals("", MyApplication.spUtil.get("pwd"));
    }

    /**
     * The checks run in a fixed order: empty fields, then the agreement, then the password length
     * of 6 to 20. Only after all three does a request go out. A server `code` other than 0 shows
     * its `errorMessage`, leaves the screen open and stores no account. A 7-digit phone in code
     * mode is refused before any code request.
     */
    @Test
    public void signInStopsOnMissingInputNoAgreementShortPasswordBadPhoneOrServerError() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("ulogin/userlogin.do", "{\"code\":\"1\",\"errorMessage\":\"账号或密码错误\"}");
        LoginActivity login = openLogin();

        tap(login.findViewById(R.id.login_login));
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13900000000");
        // Three characters is too short, but the missing agreement is reported first.
        type(login, R.id.login_psw, "123");
        tap(login.findViewById(R.id.login_login));
        assertEquals("请点击同意协议", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.iv_check));
        TestSupport.idleFor(1100);
        tap(login.findViewById(R.id.login_login));
        assertEquals("密码长度为6-20位字符", ShadowToast.getTextOfLatestToast());
        // No request at all has gone out while the checks were failing.
        assertTrue(backend.calls().isEmpty());

        // Seven characters passes the length check, so this tap does reach the backend.
        type(login, R.id.login_psw, "wrong12");
        TestSupport.idleFor(1100);
        tap(login.findViewById(R.id.login_login));
        TestSupport.idleUntil("the error", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", MyApplication.spUtil.get("account"));

        tap(login.findViewById(R.id.login_change));
        type(login, R.id.login_phone, "1390000");
        TestSupport.idleFor(1100);
        tap(login.findViewById(R.id.register_getcode));
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("team_login/pushCode.do"));
    }

    /**
     * Tapping the environment label switches to the test server and stores `isCs` as "true". A
     * second tap right away changes nothing. A new welcome screen copies the stored value back
     * into `MyApplication.isCs`. After a second of clock, a tap switches back, and both stores
     * become false.
     */
    @Test
    public void hiddenSwitchStoresTheTestServerChoice() {
        LoginActivity login = openLogin();
        TextView server = login.findViewById(R.id.tv_huanjing);
        assertEquals("现在是正式环境", server.getText().toString());

        // The first tap is only taken once the system clock has moved on by a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(server);
        assertEquals("切换测试环境", ShadowToast.getTextOfLatestToast());
        assertEquals("现在是测试环境", server.getText().toString());
        assertEquals("true", MyApplication.spUtil.get("isCs"));
        tap(server);
        assertEquals("true", MyApplication.spUtil.get("isCs"));

        // Resetting only the in-memory flag shows that the welcome screen reads the stored value
        // back at start.
        MyApplication.getIntance().isCs = false;
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(MyApplication.getIntance().isCs);
        assertEquals("现在是测试环境", ((TextView) openLogin().findViewById(R.id.tv_huanjing)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // `server` belongs to the first sign-in screen, which is still showing, so the switch back
        // is made there.
        tap(server);
        assertEquals("切换正式环境", ShadowToast.getTextOfLatestToast());
        assertEquals("false", MyApplication.spUtil.get("isCs"));
        assertFalse(MyApplication.getIntance().isCs);
    }

    /**
     * Registration opens from the sign-in screen. Its code request carries `loginType` 1, and it
     * signs up through the same path as SMS sign-in, sending the code and password. It stores the
     * returned user and closes only itself.
     */
    @Test
    public void registerWithAnSmsCodeStoresTheNewUser() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("team_login/pushCode.do", "{\"code\":\"0\",\"response\":\"ok\"}");
        backend.answer("team_login/login", SIGNED_IN);
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_register));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("注册", ((TextView) register.findViewById(R.id.title_title)).getText().toString());

        type(register, R.id.register_phone, "13900000000");
        TextView getCode = register.findViewById(R.id.register_getcode);
        TestSupport.idleFor(1100);
        tap(getCode);
        TestSupport.idleUntil("the countdown", () -> getCode.getText().toString().endsWith("秒后重发"));
        assertEquals("1", json(backend.last("team_login/pushCode.do").body).get("loginType").getAsString());
        type(register, R.id.register_code, "5678");
        type(register, R.id.register_psw, "secret1");
        type(register, R.id.register_confirmpsw, "secret1");
        tap(register.findViewById(R.id.register_register));

        TestSupport.idleUntil("the sign-up", register::isFinishing);
        JsonObject sent = json(backend.last("team_login/login").body);
        assertEquals("5678", sent.get("verCode").getAsString());
        assertEquals("secret1", sent.get("password").getAsString());
        assertEquals("1", sent.get("loginType").getAsString());
        assertEquals("u2002", MyApplication.spUtil.get("account"));
        assertEquals("tok-9", MyApplication.spUtil.get("token"));
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        // Only the registration screen closes. The sign-in screen beneath it stays open.
        assertFalse(login.isFinishing());
    }

    /**
     * The phone typed on the sign-in screen is carried into the recovery screen. The code request
     * uses it, and the reset sends the phone, the code and both password fields, then closes with
     * a success toast.
     */
    @Test
    public void forgottenPasswordIsSetAgainWithAnSmsCode() {
        BackendStandIn backend = TestSupport.backend();
        backend.answer("team_login/pushCode.do", "{\"code\":\"0\",\"response\":\"ok\"}");
        backend.answer("team_login/getBackPassword", "{\"code\":\"0\",\"response\":\"ok\"}");
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, "13900000000");
        tap(login.findViewById(R.id.login_forgetpsw));
        ForgetPswActivity forget = Robolectric.buildActivity(ForgetPswActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("13900000000", ((EditText) forget.findViewById(R.id.register_phone)).getText().toString());

        TextView getCode = forget.findViewById(R.id.register_getcode);
        TestSupport.idleFor(1100);
        tap(getCode);
        TestSupport.idleUntil("the countdown", () -> getCode.getText().toString().endsWith("秒后重发"));
        assertEquals("13900000000", json(backend.last("team_login/pushCode.do").body).get("phone").getAsString());
        type(forget, R.id.register_code, "2468");
        type(forget, R.id.register_psw, "newpass1");
        type(forget, R.id.register_confirmpsw, "newpass1");
        tap(forget.findViewById(R.id.register_register));

        TestSupport.idleUntil("the reset", forget::isFinishing);
        assertEquals("密码找回成功，请登录", ShadowToast.getTextOfLatestToast());
        JsonObject sent = json(backend.last("team_login/getBackPassword").body);
        assertEquals("13900000000", sent.get("phone").getAsString());
        assertEquals("2468", sent.get("verCode").getAsString());
        assertEquals("newpass1", sent.get("password").getAsString());
        assertEquals("newpass1", sent.get("confirmPassword").getAsString());
    }

    /**
     * Registration reports, in this order, a missing code, mismatched passwords and a 5-character
     * password. Recovery refuses a phone starting with 2 before asking for a code. Nothing is ever
     * sent to the backend.
     */
    @Test
    public void passwordFormsStopOnMissingOrMismatchedInputOrABadPhone() {
        BackendStandIn backend = TestSupport.backend();
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_register));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.register_phone, "13900000000");
        type(register, R.id.register_psw, "secret1");
        type(register, R.id.register_confirmpsw, "secret1");
        tap(register.findViewById(R.id.register_register));
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_code, "5678");
        type(register, R.id.register_confirmpsw, "secret2");
        tap(register.findViewById(R.id.register_register));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_psw, "12345");
        type(register, R.id.register_confirmpsw, "12345");
        tap(register.findViewById(R.id.register_register));
        assertEquals("密码长度为6-20位字符", ShadowToast.getTextOfLatestToast());

        // Ten digits with a leading 2 is the phone recovery must reject, and it reaches the
        // recovery screen through the sign-in screen's field.
        type(login, R.id.login_phone, "2390000000");
        tap(login.findViewById(R.id.login_forgetpsw));
        ForgetPswActivity forget = Robolectric.buildActivity(ForgetPswActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TestSupport.idleFor(1100);
        tap(forget.findViewById(R.id.register_getcode));
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls().isEmpty());
    }

    /** The sign-in screen as the welcome screen opens it for a user who gave consent but has no account. */
    private static LoginActivity openLogin() {
        // Sets up the app state a started app would have before the screen is built.
        TestSupport.appStarted();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void tap(View view) {
        // Fails on a hidden view, so a tap counts only where a user could make it. After the
        // click, the main looper runs the posted work.
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text only. Text watchers react inside `setText`, and no looper run follows.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Fails if the body is not a JSON object, so each use also checks the request was sent as
     * JSON.
     */
    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
