/*
 * Calls StartActionImpl's message-count request straight against the test backend and checks what
 * its callback receives in three cases: a known token, a token the backend has no driver for, and
 * a stopped backend. Each test first signs in through startWithToken, so
 * AppConstant.currAppAccount holds the user whose token the client sends.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;

import com.example.jgs.driverlogistics.core.ActionCallbackListener;
import com.example.jgs.driverlogistics.core.impl.StartActionImpl;
import com.example.jgs.driverlogistics.model.AppConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/**
 * The app's own client (StartActionImpl, HttpClientManager) against the backend stand-in.
 */
public class BackendTest extends AppTest {
    /**
     * Slot 0 takes "0" on success or the error code, and slot 1 the result or the message; slot 0
     * stays null until a callback runs, which is what the tests wait on.
     */
    private final String[] answer = new String[2];

    private ActionCallbackListener<String> listener() {
        return new ActionCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
                answer[0] = "0";
                answer[1] = result;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                answer[0] = errorCode;
                answer[1] = errorMessage;
            }
        };
    }

    @Test
    public void signedInCallIsAnswered() throws Exception {
        startWithToken("token-zhang");
        new StartActionImpl(RuntimeEnvironment.getApplication()).getMessagnum_Action(listener());
        waitFor(() -> answer[0] != null);
        assertEquals("0", answer[0]);
        assertEquals("4", answer[1]);
    }

    @Test
    public void unknownTokenIsAnsweredExpired() throws Exception {
        startWithToken("token-zhang");
        // Changing only the in-memory token after sign-in makes the next call carry a token no
        // driver has, which the client reports with code 99.
        AppConstant.currAppAccount.getCurrAppUser().setToken("stale");
        new StartActionImpl(RuntimeEnvironment.getApplication()).getMessagnum_Action(listener());
        waitFor(() -> answer[0] != null);
        assertEquals("99", answer[0]);
    }

    @Test
    public void unreachableServerGivesTheClientsFallback() throws Exception {
        startWithToken("token-zhang");
        whileServerDown(() -> {
            new StartActionImpl(RuntimeEnvironment.getApplication()).getMessagnum_Action(listener());
            waitFor(() -> answer[0] != null);
        });
        // With the backend stopped, the answer is the client's own failure code 1 and its fixed
        // message, not anything from a server.
        assertEquals("1", answer[0]);
        assertEquals("数据请求失败", answer[1]);
    }
}
