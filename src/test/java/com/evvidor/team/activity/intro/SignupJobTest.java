/*
 * Exercises e-mail sign-up from the launcher. A served zip goes to the loading screen as a new
 * user. An unserved zip goes to the no-service screen, where another zip can be checked. The
 * form's layout, invite-code link and terms link are also checked. The invite test first signs in
 * a host to read an invitation code from the server, then signs out. It passes the code screen's
 * result back into the sign-up screen by hand, since the activities are built separately.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvidor.team.AppConfig;
import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.pojo.AccountOverviewPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: e-mail sign-up from the launcher's SIGN UP, with an invite code and the terms. */
@RunWith(RobolectricTestRunner.class)
public class SignupJobTest extends IntroTest {

    private SignupActivity openSignup() throws Exception {
        SplashScreen splash = launch();
        runUntil(() -> texts(splash).contains("Sign up"));
        click(splash, "Sign up");
        return follow(SignupActivity.class);
    }

    @Test
    public void aServedZipSignsUpAndStartsTheLoad() throws Exception {
        SignupActivity signup = openSignup();

        String email = email("new");
        type(signup, "E-mail", email);
        type(signup, "Zip code", "94105");
        click(signup, "Sign up");

        // The new_user extra defaults to false here, so only an explicit true passes.
        assertTrue(next(SplashAnimScreen.class).getBooleanExtra("splashanimscreen:new_user", false));
        // The sign-up stores both the chosen zip and the e-mail on the device.
        assertEquals("94105", prefs.getString("set_zipcode", null));
        assertEquals(email, prefs.getString("user_email", null));
    }

    @Test
    public void theFormLiesInsideTheWindowBelowItsHeader() throws Exception {
        SignupActivity signup = openSignup();

        Rect field = new Rect();
        // getGlobalVisibleRect returns false when none of the field is visible. The bottom check
        // keeps the field from reaching past the window.
        assertTrue(find(signup, "E-mail").getGlobalVisibleRect(field));
        assertTrue(field.bottom <= signup.getWindow().getDecorView().getHeight());
    }

    @Test
    public void anUnservedZipLeadsToTheNoServiceScreen() throws Exception {
        SignupActivity signup = openSignup();

        type(signup, "E-mail", email("far"));
        type(signup, "Zip code", "59001");
        click(signup, "Sign up");

        NoServiceArea noService = follow(NoServiceArea.class);
        assertTrue(texts(noService).contains("59001"));

        // The field shows the rejected zip, so it is found by that text and overwritten with a
        // served one.
        find(noService, "59001").setText("94110");
        click(noService, "Check zip code");
        follow(SplashAnimScreen.class);
        // The re-checked zip leads through the loading screen to the main screen.
        next(MainActivity.class);
    }

    @Test
    public void anInviteCodeIsKeptOnlyOnceTheServerAcceptsIt() throws Exception {
        EvvidorService service = app.getWebRepository().getEvvidorService();
        signIn(email("host"), "94105");
        String url = await(service.getUserEntitlement("2")).values().get(0).getSocial().getInvitation_url();
        // The code is the last path segment of the invitation URL.
        String code = url.substring(url.lastIndexOf('/') + 1);
        // Signs out so the next sign-up creates a separate guest account.
        await(app.getAppModel().logout());
        SignupActivity signup = openSignup();

        click(signup, "Have an invite code?");
        Intent request = next(ApplyCodeActivity.class);
        ApplyCodeActivity apply = start(request);
        type(apply, "Code", "NOSUCHCODE");
        click(apply, "Apply");
        // An unknown code shows a dialog, and the wait ends once it is gone. The code screen must
        // still be open to take another code.
        runUntil(() -> dialog() == null);
        assertFalse(apply.isFinishing());

        find(apply, "NOSUCHCODE").setText(code);
        click(apply, "Apply");
        runUntil(apply::isFinishing);
        // An accepted code finishes the screen with result 11. receiveResult must then be given
        // the same request intent and code for the sign-up screen to match it.
        assertEquals(11, shadowOf(apply).getResultCode());
        shadowOf(signup).receiveResult(request, 11, shadowOf(apply).getResultIntent());
        runUntil(() -> texts(signup).contains("Invite code: " + code));

        type(signup, "E-mail", email("guest"));
        type(signup, "Zip code", "94105");
        click(signup, "Sign up");
        next(SplashAnimScreen.class);
        AccountOverviewPojo guest = await(service.getAccountOverview()).values().get(0);
        // The guest's balance is compared with 10.0 within 0.001 because it is a double.
        assertEquals(10.0, guest.getCredit_balance(), 0.001);
    }

    @Test
    public void theTermsOpenInAWebDialog() throws Exception {
        SignupActivity signup = openSignup();

        TextView terms = find(signup, signup.getString(R.string.signup_continue_condition));
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // The fragment may be added after the click returns, so the test waits until its tag can
        // be found.
        runUntil(() -> signup.getFragmentManager().findFragmentByTag("signupactivity:webview_dialog") != null);

        DialogFragment dialog = (DialogFragment) signup.getFragmentManager().findFragmentByTag("signupactivity:webview_dialog");
        WebView page = dialog.getDialog().findViewById(R.id.dialog_webview);
        assertEquals(AppConfig.termsAndPrivacyUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(dialog.getDialog().isShowing());
    }
}
