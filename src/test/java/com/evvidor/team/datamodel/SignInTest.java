/*
 * Exercises AppModel.commonLogin against the backend that BackendTest provides, reached through
 * the application's EvvidorService. Each call is awaited and its single value is read from
 * values().get(0). The result is a tuple of the login result and the zip's services. The tests
 * also check what was written to the default SharedPreferences.
 */
package com.evvidor.team.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvidor.team.BackendTest;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.utility.ShippingServices;
import com.evvidor.team.utility.Tuple2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in through AppModel against the backend: what is stored and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {
    private AppModel model;
    private EvvidorService service;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        MunchApplication app = (MunchApplication) RuntimeEnvironment.getApplication();
        model = app.getAppModel();
        service = app.getWebRepository().getEvvidorService();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void loginStoresTheSessionAndReturnsTheServicesOfTheUsersZip() throws Exception {
        // The user is created by sign-up, confirmed with the server's token and a password, then
        // logged out. The login below therefore starts signed out, with a known password.
        await(model.commonLogin(service.signup("ann@example.com", "94110", null, null, null, null, null, null, null)));
        await(model.commonLogin(service.confirmLogin(server.confirmationToken("ann@example.com"), "Ann", "Lee", "secret1")));
        await(model.logout());

        Tuple2<LoginPojo, ZipServicesPojo> result =
                await(model.commonLogin(service.login("ann@example.com", "secret1"))).values().get(0);

        assertTrue(result.a.getSuccess());
        assertEquals("sameday", ShippingServices.normalizeServices(result.b.getServices()));
        // The session is stored asynchronously, so the test waits for user_auth before comparing
        // the stored identity token with the returned one.
        idleUntil(() -> preferences.getString("user_auth", null) != null);
        assertEquals(result.a.getUser_identity_token(), preferences.getString("user_identity_token", null));
    }

    @Test
    public void aWrongPasswordStoresNothingAndCarriesTheServersMessage() throws Exception {
        Tuple2<LoginPojo, ZipServicesPojo> result =
                await(model.commonLogin(service.login("nobody@example.com", "wrong"))).values().get(0);

        assertFalse(result.a.getSuccess());
        assertEquals("Invalid email or password", result.a.getMessage());
        // A failed login yields no zip services and leaves user_auth unset. The server's own
        // message is passed through.
        assertNull(result.b);
        assertNull(preferences.getString("user_auth", null));
    }

    @Test
    public void anUnknownZipHasNoService() throws Exception {
        ZipServicesPojo services = await(service.getZipServices("99999")).values().get(0);

        assertEquals("none", ShippingServices.normalizeServices(services.getServices()));
    }
}
