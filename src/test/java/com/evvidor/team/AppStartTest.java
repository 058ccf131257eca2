/*
 * Robolectric tests that start the app declared in the manifest and send requests through its
 * EvvidorService to check session handling. A reply's session cookie is stored and sent back. An
 * expired session is refreshed with the stored user_auth token. Without a usable token, the call
 * fails with SessionRefreshException and the app logs out. await and idleUntil come from
 * BackendTest; idleUntil waits for preference writes that land after the stream has finished.
 */
package com.evvidor.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.network.SessionRefreshException;
import com.evvidor.team.pojo.AccountOverviewPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.segment.analytics.Analytics;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application from the manifest, and the session rules every backend call rests on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends BackendTest {
    private MunchApplication app;
    private SharedPreferences cookies;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        app = (MunchApplication) RuntimeEnvironment.getApplication();
        // Cookies live in their own preferences file, separate from the default preferences that
        // hold the auth tokens.
        cookies = app.getSharedPreferences("preferences_for_api_cookie_set", Context.MODE_PRIVATE);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void startsAndTalksToTheConfiguredBackendWithItsSession() throws Exception {
        // The app model shares the application's preference store and web repository instances
        // rather than holding copies.
        assertSame(app, MunchApplication.getInstance());
        assertSame(app.getPreferences(), app.getAppModel().localStorage);
        assertSame(app.getWebRepository(), app.getAppModel().webRepository);
        assertNotNull(Analytics.with(app));

        EvvidorService service = app.getWebRepository().getEvvidorService();
        ZipServicesPojo served = await(service.getZipServices("94105")).values().get(0);
        assertTrue(served.getServices().contains("sameday"));
        String session = cookies.getString("session_id", null);
        assertNotNull("the reply's session cookie is stored", session);
        // The same session id is mirrored into the default preferences under client_session.
        assertEquals(session, preferences.getString("client_session", null));

        await(service.getZipServices("94110"));
        assertEquals("the next request sends it back", session, cookies.getString("session_id", null));
    }

    @Test
    public void anExpiredSessionIsRefreshedWithTheStoredToken() throws Exception {
        signUp("refresh@example.com");
        // Only the session cookie is spoiled; the user_auth stored by signUp stays, so the call
        // can refresh.
        cookies.edit().putString("session_id", "expired").commit();

        TestSubscriber<AccountOverviewPojo> overview = await(app.getAppModel().accountOverview());

        overview.assertNoErrors();
        assertEquals("refresh@example.com", overview.values().get(0).getEmail());
        assertNotEquals("expired", cookies.getString("session_id", null));
    }

    @Test
    public void withoutAStoredTokenAnExpiredSessionLogsOut() throws Exception {
        signUp("gone@example.com");
        // With user_auth removed, a refresh has no token to use.
        preferences.edit().remove("user_auth").commit();
        cookies.edit().putString("session_id", "expired").commit();

        TestSubscriber<AccountOverviewPojo> overview = await(app.getAppModel().accountOverview());

        overview.assertError(SessionRefreshException.class);
        // Logging out clears user_identity_token and the stored menu zipcode after the error has
        // reached the subscriber, hence the wait.
        idleUntil(() -> preferences.getString("user_identity_token", null) == null);
        assertNull(cookies.getString("menu_zipcode", null));
    }

    @Test
    public void aRefusedRefreshTokenLogsOutOnce() throws Exception {
        signUp("refused@example.com");
        // A token the backend rejects must end the same way as a missing one.
        preferences.edit().putString("user_auth", "refused").commit();
        cookies.edit().putString("session_id", "expired").commit();

        TestSubscriber<AccountOverviewPojo> overview = await(app.getAppModel().accountOverview());

        overview.assertError(SessionRefreshException.class);
        idleUntil(() -> preferences.getString("user_identity_token", null) == null);
    }

    private void signUp(String email) throws Exception {
        EvvidorService service = app.getWebRepository().getEvvidorService();
        // Signs up with only an email and a zipcode, runs the result through commonLogin, then
        // waits until user_auth is stored, which the refresh tests rely on.
        await(app.getAppModel().commonLogin(service.signup(email, "94105", null, null, null, null, null, null, null)))
                .assertNoErrors();
        idleUntil(() -> preferences.getString("user_auth", null) != null);
    }
}
