/*
 * Robolectric tests of the launch routing and the SMS-code sign-in. The splash screen starts
 * LocationService and opens LoginActivity once the main looper is advanced four seconds.
 * startWithToken then reports which screen each backend token leads to, together with the static
 * LoginActivity.type it leaves set. The other tests fill fields of the sign-in screen held in the
 * shared login field, tap buttons and read toasts, SMS codes and captchas from AppTest's backend
 * object. Time-based rules, such as the 60-second resend countdown and the image code for a repeat
 * request, are tested by advancing the main looper.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.receiver.LocationService;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start and the sign-in by SMS code.
 */
public class SignInTest extends AppTest {

    @Test
    public void startRunsTheTrackServiceAndRoutesBySavedToken() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The track service is started at once, before the splash delay ends.
        assertEquals(LocationService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent signIn = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login).getVisibility());
        // startWithToken returns the screen that was started. token-zhang opens MainActivity.
        // token-li, token-wang and token-zhao open WrzActivity and leave LoginActivity.type at 4,
        // 3 and 1. A refused token stays on sign-in.
        assertEquals(MainActivity.class, startWithToken("token-zhang"));
        assertEquals(WrzActivity.class, startWithToken("token-li"));
        assertEquals(4, LoginActivity.type);
        assertEquals(WrzActivity.class, startWithToken("token-wang"));
        assertEquals(3, LoginActivity.type);
        assertEquals(WrzActivity.class, startWithToken("token-zhao"));
        assertEquals(1, LoginActivity.type);
        assertEquals(LoginActivity.class, startWithToken("refused"));
    }

    /**
     * The field is typed as RegisterActivity, yet the tests also assign LoginActivity to it, so
     * LoginActivity is a RegisterActivity; fields declared on RegisterActivity can therefore be
     * read from either screen.
     */
    private RegisterActivity login;

    /**
     * Works on whichever screen login holds, so login must be assigned first.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void phoneAndCodeAreChecked() {
        login = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits fail the phone check, both when asking for a code and when signing in. An
        // 11-digit number passes it and reaches the next check, an empty code.
        type(R.id.phone, "1380000");
        tap(login.findViewById(R.id.hqcode));
        assertEquals("请输入正确的手机号", toast());
        tap(login.findViewById(R.id.login));
        assertEquals("请输入正确的手机号", toast());
        type(R.id.phone, "13900000001");
        tap(login.findViewById(R.id.login));
        assertEquals("验证码不能空", toast());
    }

    @Test
    public void agreementOpensFromTheSignInScreen() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.xy));
        // The agreement screen is built from the intent that sign-in started, and its loaded
        // address is built on HttpUrls.H5.
        XyActivity agreement = Robolectric.buildActivity(XyActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(HttpUrls.H5 + "/index.html#/driverUsepro", MessagesTest.loaded(agreement));
        assertEquals(View.GONE, agreement.findViewById(R.id.title_image_right).getVisibility());
    }

    @Test
    public void codeRequestCountsDownOnce() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.phone, "13900000001");
        tap(login.findViewById(R.id.hqcode));
        waitForToast("获取验证码成功");
        assertNotNull(backend.smsCode("13900000001"));
        // One second in, the label reads 59秒. After 61 more seconds, past the 60, tvcode is
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", ((TextView) login.findViewById(R.id.tvcode1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvcode).getVisibility());
    }

    @Test
    public void secondRequestWithinAMinuteAsksForTheImageCode() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.phone, "13900000001");
        tap(login.findViewById(R.id.hqcode));
        waitForToast("获取验证码成功");
        String first = backend.smsCode("13900000001");
        // Nineteen seconds after the first code, still within the minute, a second request opens
        // the image-code dialog instead of sending another code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        tap(login.findViewById(R.id.hqcode));
        waitFor(() -> dialog() != null && dialog().isShowing());
        // imagetime is declared on RegisterActivity. Its value is the key under which the backend
        // holds the captcha, so the test waits until that captcha exists and then types it in.
        Field checkid = RegisterActivity.class.getDeclaredField("imagetime");
        checkid.setAccessible(true);
        waitFor(() -> {
            try {
                return backend.captcha((String) checkid.get(login)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // An empty image code is refused before any request is made.
        tap(dialog().findViewById(R.id.edit_query));
        assertEquals("图形验证码不可为空", toast());
        ((EditText) dialog().findViewById(R.id.piccode)).setText(backend.captcha((String) checkid.get(login)));
        tap(dialog().findViewById(R.id.edit_query));
        waitForToast("获取验证码成功");
        // The second SMS code differs from the first, and the countdown restarts, going from 59秒
        // to 58秒 one second apart.
        assertNotEquals(first, backend.smsCode("13900000001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", ((TextView) login.findViewById(R.id.tvcode1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58秒", ((TextView) login.findViewById(R.id.tvcode1)).getText().toString());
    }

    @Test
    public void rightCodeRegistersAndSignsIn() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(R.id.phone, "13900000001");
        tap(login.findViewById(R.id.hqcode));
        waitForToast("获取验证码成功");
        // txlxr shows the referrer row; the phone typed there is stored on the new driver's
        // backend record as referee.
        tap(login.findViewById(R.id.txlxr));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tjr).getVisibility());
        type(R.id.tjphone, "13800000001");
        type(R.id.edcode, backend.smsCode("13900000001"));
        tap(login.findViewById(R.id.login));
        // A new number registers and lands on WrzActivity with type 1 and iscertification "1".
        assertEquals(WrzActivity.class, nextStarted(login));
        assertEquals(1, LoginActivity.type);
        assertEquals("1", AppConstant.currAppAccount.getCurrAppUser().getIscertification());
        // The Umeng push registration id is saved as the device token, next to the token the
        // backend issued.
        assertEquals(PushAgent.getInstance(login).getRegistrationId(), MyPreference.getInstance(login).getDrivertonk());
        assertEquals(backend.driver("13900000001").get("token"), MyPreference.getInstance(login).getToken());
        assertEquals("13800000001", backend.driver("13900000001").get("referee"));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 13800000001 is a known driver but 000000 is not its code, so the backend refuses it and
        // no screen starts.
        type(R.id.phone, "13800000001");
        type(R.id.edcode, "000000");
        tap(login.findViewById(R.id.login));
        waitForToast("验证码错误");
        assertNull(started(login));
    }
}
