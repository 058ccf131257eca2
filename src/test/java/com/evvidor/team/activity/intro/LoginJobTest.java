/*
 * Drives the login flows from the launcher under Robolectric. tapLogIn launches SplashScreen,
 * waits for its Log in button and returns the LoginActivity intent the tap started, and openLogin
 * starts that intent. Tests fill fields by their hints and click by visible text, then check the
 * next started activity and the stored "user_email" and "user_auth" preferences. Facebook's own
 * activity is only checked as started: each test sets the current AccessToken itself and calls the
 * profile callback with a JSON profile shaped like the Graph request's result.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.evvidor.team.R;
import com.evvidor.team.activity.ForgotPW;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 4 and 10: e-mail login, forgot password (from the launcher's LOG IN) and the Facebook login and sign-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends IntroTest {

    private LoginActivity openLogin() throws Exception {
        return start(tapLogIn());
    }

    /** The login screen's intent, as the launcher's Log in button starts it. */
    private Intent tapLogIn() throws Exception {
        SplashScreen splash = launch();
        // The button is missing until the launcher finishes its start-up checks, so clicking any
        // earlier would find nothing.
        runUntil(() -> texts(splash).contains("Log in"));
        click(splash, "Log in");
        return next(LoginActivity.class);
    }

    @Test
    public void goodCredentialsSignInAndRouteByTheZipsServices() throws Exception {
        String email = email("eater");
        // The account is registered on the backend before the screen opens; the login relies on
        // it.
        register(email, "94105", "secret1");
        LoginActivity login = openLogin();

        type(login, "E-mail", email);
        type(login, "Password", "secret1");
        click(login, "Log in");

        // A successful login moves on to SplashAnimScreen and stores the e-mail it used.
        next(SplashAnimScreen.class);
        assertEquals(email, prefs.getString("user_email", null));
    }

    @Test
    public void aWrongPasswordOrEmptyFieldsShowTheServersMessage() throws Exception {
        String email = email("wrong");
        register(email, "94105", "secret1");
        LoginActivity login = openLogin();

        // Empty fields are still sent, and the server's message comes back in a dialog that OK
        // dismisses before retyping.
        click(login, "Log in");
        runUntil(() -> texts(login).contains("Invalid email or password"));
        click(login, "OK");

        type(login, "E-mail", email);
        type(login, "Password", "secret2");
        click(login, "Log in");
        runUntil(() -> texts(login).contains("Invalid email or password"));
        // After the failed attempt no auth token is stored and no screen starts.
        assertNull(prefs.getString("user_auth", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        LoginActivity login = openLogin();

        click(login, "Forgot your password?");

        ForgotPW reset = follow(ForgotPW.class);
        WebView page = reset.findViewById(R.id.forgot_pw_webview);
        assertEquals("https://meals.example/users/password/new/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void offlineTheFacebookLoginSaysSoInsteadOfStarting() throws Exception {
        // The intent is taken while online, because the launcher needs the network; the connection
        // goes away only before LoginActivity starts.
        Intent intent = tapLogIn();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = start(intent);
        // Dismisses the dialog the login screen shows when it starts with no network.
        click(login, "OK");

        click(login, "Continue with Facebook");
        assertTrue(texts(login).contains(app.getString(R.string.network_no_connection)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anUnknownFacebookProfileSignsUpAndThenLogsInWithFacebook() throws Exception {
        SplashScreen splash = launch();
        runUntil(() -> texts(splash).contains("Sign up"));
        click(splash, "Sign up");
        SignupActivity signup = follow(SignupActivity.class);
        String email = email("fay");
        // The profile's id matches the user id in the access tokens below, tying the token to this
        // profile.
        JSONObject profile = new JSONObject().put("id", "fb-7").put("first_name", "Fay").put("last_name", "Book")
                .put("email", email);

        click(signup, "Continue with Facebook");
        next(FacebookActivity.class);
        // What Facebook hands back after its login: a token and, from the Graph request, the profile.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-7",
                null, null, null, null, null, null));
        // The sign-up callback fills the form from the profile, so the e-mail appears and only the
        // zip has to be typed.
        new FacebookProfileCallback(signup).onCompleted(profile, null);
        runUntil(() -> texts(signup).contains(email));
        type(signup, "Zip code", "94105");
        click(signup, "Sign up");
        next(SplashAnimScreen.class);

        // The second pass finds the profile already signed up, so FacebookLoginCallback with a new
        // token logs in instead.
        click(signup, "Log in");
        LoginActivity login = follow(LoginActivity.class);
        click(login, "Continue with Facebook");
        next(FacebookActivity.class);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-2", FacebookSdk.getApplicationId(), "fb-7",
                null, null, null, null, null, null));
        new FacebookLoginCallback(login).onCompleted(profile, null);
        next(SplashAnimScreen.class);
    }
}
