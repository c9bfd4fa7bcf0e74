/*
 * Checks how an authenticated profile query behaves after a real sign-in once the server expires a
 * token. ProfileQuery sends with whatever access token is stored at that moment and sends again
 * from onTokenRefreshed, so a refreshed token is used on the retry; its fields hold the answer,
 * the error and the retry count for the awaits. OlderProfileQuery only records failures, covering
 * the module's other callback both when the refresh request fails and when the stored user config
 * is overwritten. Each test signs in first through signIn(), which also sets screen for close().
 */
package com.ralrotix.sn.user;

import android.content.Intent;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.user.api.RetrofitCallBack;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.LoginActivityUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static com.ralrotix.sn.user.LoginScreen.DEMO_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An authenticated call after signing in, through the app's AuthCallback: a stale access token
 * (401) is refreshed once with oauth/token and the call is sent again; a stale refresh token
 * ends in the exit-login flow, which opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private LoginScreen screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    /** The profile query as the app's screens send it: the stored token, retried once refreshed. */
    private static final class ProfileQuery extends AuthCallback<Result> {
        /**
         * Counts refresh callbacks; the tests expect 1 after an expired access token and 0 after
         * an expired refresh token.
         */
        int refreshed;
        Response<Result> answer;
        Throwable error;

        void send() {
            // The token is read at send time, not when the query is built, so the resend after a
            // refresh uses the new one.
            UserRetrofitLoader.getInstance().queryUserInfo(LoginScreen.storedUser().getAccess_token(), this);
        }

        @Override
        public void onSuccess(Call<Result> call, Response<Result> response) {
            answer = response;
        }

        @Override
        public void onError(Call<Result> call, Throwable t) {
            error = t;
        }

        @Override
        public void onTokenRefreshed() {
            refreshed++;
            // Sends again with the newly stored token; if the token expired once more, refreshed
            // would rise above 1.
            send();
        }
    }

    /** The same query through the module's older RetrofitCallBack, which has no screen of its own. */
    private static final class OlderProfileQuery extends RetrofitCallBack<Result> {
        Throwable error;

        @Override
        public void onFail(Call<Result> call, Throwable t) {
            error = t;
        }

        /**
         * Left empty, because these tests only check that a failure arrives.
         */
        @Override
        public void onReQuest() {
        }

        @Override
        public void onSuccess(Call<Result> call, Response<Result> response) {
        }
    }

    private UserBean signIn() {
        screen = LoginScreen.open();
        screen.type(R.id.et_username, DEMO_MOBILE);
        screen.type(R.id.et_password, DEMO_PASSWORD);
        screen.tap(R.id.btn_login);
        // Returns the stored user so the tests can compare tokens before and after a refresh.
        return screen.assertSignedIn(DEMO_MOBILE);
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedOnceAndTheCallSentAgain() {
        UserBean before = signIn();
        // Only the access token is expired here; the refresh token stays valid.
        screen.server.expireAccessToken(DEMO_MOBILE);

        ProfileQuery query = new ProfileQuery();
        query.send();
        screen.await(() -> query.answer != null || query.error != null);

        assertNull(query.error);
        assertEquals(200, query.answer.code());
        assertEquals("SUCCESS", query.answer.body().getMessage());
        assertEquals(DEMO_MOBILE, ((Map<?, ?>) query.answer.body().getData()).get("telephone"));
        assertEquals(1, query.refreshed);
        assertEquals(1, screen.requests("POST oauth/token"));
        // Two profile requests: the first is answered with 401, and the second is sent after the
        // refresh succeeds.
        assertEquals(2, screen.requests("GET user/findUserMessage"));

        UserBean after = LoginScreen.storedUser();
        assertNotEquals(before.getAccess_token(), after.getAccess_token());
        // The refresh replaces only the access token and keeps the refresh token.
        assertEquals(before.getRefresh_token(), after.getRefresh_token());
        assertEquals(DEMO_MOBILE, after.getUsername());
    }

    @Test
    public void anExpiredRefreshTokenOpensTheSignInScreen() {
        signIn();
        screen.server.expireRefreshToken(DEMO_MOBILE);

        ProfileQuery query = new ProfileQuery();
        query.send();
        // Instead of an answer, the expired refresh token ends in an activity start, with no retry
        // and no answer for the query.
        Intent next = screen.awaitStarted();

        assertEquals(LoginActivityUser.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, query.refreshed);
        assertNull(query.answer);
        // A single refresh attempt is made, and it is not repeated.
        assertEquals(1, screen.requests("POST oauth/token"));
    }

    @Test
    public void aTokenThatCannotBeRefreshedEndsTheOlderCallbackInAFailure() {
        String token = signIn().getAccess_token();
        screen.server.expireAccessToken(DEMO_MOBILE);
        // Makes the refresh request that follows the 401 fail.
        screen.server.failNext("oauth/token", 0, "");
        OlderProfileQuery offline = new OlderProfileQuery();
        // Passes the token kept from sign-in directly, instead of reading the stored one.
        UserRetrofitLoader.getInstance().queryUserInfo(token, offline);
        screen.await(() -> offline.error != null);

        // Overwrites the stored userConfig entry before a second query with the same expired
        // token, which must also end in onFail.
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "userConfig", "");
        OlderProfileQuery signedOut = new OlderProfileQuery();
        UserRetrofitLoader.getInstance().queryUserInfo(token, signedOut);
        screen.await(() -> signedOut.error != null);
    }
}
