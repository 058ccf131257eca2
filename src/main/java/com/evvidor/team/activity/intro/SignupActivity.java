/*
 * Runs the signup screen. The view model reports field edits and button taps through the
 * SignupListener methods, which fill the shared signupData that onSignupClicked later sends to the
 * signup service. An invite code comes back from ApplyCodeActivity through onActivityResult.
 * Facebook login runs through the callback manager, and a successful login fetches the profile
 * with a Graph request. The signup reply passes through the login mapping on the pool scheduler
 * and reaches the success or error callback on the main thread.
 */
package com.evvidor.team.activity.intro;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.evvidor.EvvidorException;
import com.evvidor.team.AppConfig;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.SignupBinding;
import com.evvidor.team.datamodel.intro.SignupData;
import com.evvidor.team.dialogs.WebDialogFragment;
import com.evvidor.team.integrations.BlueshiftUser;
import com.evvidor.team.integrations.FirebaseEvents;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.Tuple2;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.ShippingServices;
import com.evvidor.team.viewmodel.intro.SignupViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

import io.reactivex.Flowable;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own view model's listener, so every screen action lands in one of the overridden
 * methods below.
 */
public class SignupActivity extends MunchActivity
        implements SignupViewModel.SignupListener {

    /**
     * Joins to "email,id,first_name,last_name", the profile fields requested from the Graph me
     * request in onSuccess.
     */
    static final String FACEBOOK_FIELDS = TextUtils.join(",", new String[] {"email", "id", "first_name",
            "last_name"});
    /**
     * Created in onCreate from the intent parcel or left empty; the listener methods and
     * onActivityResult write into it, and onSignupClicked reads the email, zipcode and inviteCode
     * from it.
     */
    SignupData signupData;
    SignupViewModel viewModel;
    private SignupBinding binding;

    SharedPreferences preferences;
    LoginManager loginManager;
    /** The Facebook token of the profile callback's social login, or null. */
    String facebookToken;
    /**
     * Must receive this activity's results so the Facebook login outcome reaches the callback
     * registered in onCreate.
     */
    private CallbackManager callbackManager;
    private List<String> facebookPermissions = Arrays.asList("email", "id", "first_name", "last_name");

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, SignupActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A caller may pass prefilled data under this key. Without it, an empty builder gives
        // blank data, so later field writes never land on null.
        signupData = getIntent().getParcelableExtra("signupactivity:signup_intent_parcel");
        if (signupData == null) {
            signupData = new SignupData(new SignupData.Builder());
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        viewModel = new SignupViewModel(this, signupData);
        // With the listener wired, the view model calls back into the SignupListener methods of
        // this activity.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        Analytics.with(this).screen("[Android]", "Signup Screen");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The toolbar sits in a ViewStub, so it must be inflated before its buttons can be looked
        // up. The back button closes, and the text option button becomes a login link.
        View header = binding.stub.getViewStub().inflate();

        ImageButton backBtn = (ImageButton) header.findViewById(R.id.toolbar_back_btn);
        KerningTextView title = (KerningTextView) header.findViewById(R.id.toolbar_with_back_title);
        ImageButton optionImageBtn = (ImageButton) header.findViewById(R.id.actionbar_option_image);
        Button optionTextBtn = (Button) header.findViewById(R.id.actionbar_option_text);
        backBtn.setOnClickListener(new SignupCloseListener(this));
        optionTextBtn.setOnClickListener(new SignupLoginListener(this));
        title.setLetterSpacing(1.2f);
        title.setText(getString(R.string.signup_caps));
        optionImageBtn.setVisibility(View.GONE);
        optionTextBtn.setVisibility(View.VISIBLE);
        optionTextBtn.setText(getString(R.string.login));
        title.setTypeface(FontLoader.getMediumTypeface(this));
        optionTextBtn.setTypeface(FontLoader.getBookTypeface(this));

        // Lets links inside the terms text respond to taps.
        binding.termsView.setMovementMethod(LinkMovementMethod.getInstance());

        callbackManager = new CallbackManagerImpl();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public final void onSuccess(LoginResult result) {
                // The profile request uses the SDK's current token rather than the result. When
                // there is no current token, nothing is fetched.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    GraphRequest request = GraphRequest.newMeRequest(accessToken, new
                            FacebookProfileCallback(SignupActivity.this));

                    Bundle parameters = new Bundle();
                    parameters.putString("fields", FACEBOOK_FIELDS);
                    request.setParameters(parameters);

                    request.executeAsync();
                }
            }

            @Override
            public final void onCancel() {
            }

            @Override
            public final void onError(FacebookException exception) {
                // A failure is only logged and the user sees no message; a cancel does nothing at
                // all.
                Crashlytics.log(Log.ERROR, "Facebook", "Facebook login failed, " + exception.toString());
            }
        });

        // Only shows a warning; the screen stays open and usable.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            DialogUtils.showAlert(this,
                    getResources().getString(R.string.network_no_connection), null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Invite code returned by ApplyCodeActivity
        if (requestCode == 10 && resultCode == 11) {
            // 10 is the request code used by onInviteCodeClicked and 11 is the result code checked
            // for a returned code. Both signupData and the view model's data get the code, and
            // then the view model is told a property changed so the binding updates.
            signupData.inviteCode = data.getStringExtra("result_value_invite_code");
            viewModel.submitting = true;
            viewModel.data.inviteCode = signupData.inviteCode;
            viewModel.notifyPropertyChanged(20);
        }

        // Every result is also passed on, because the Facebook login activity reports back through
        // this method.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onUsernameChanged(String value) {
        signupData.email = value;
    }

    @Override
    public final void onPasswordChanged(String value) {
        // The password callback's value is stored as the zipcode, which onSignupClicked sends in
        // the zipcode position.
        signupData.zipcode = value;
    }

    @Override
    public final void onSignupClicked() {
        // Every Facebook field is null unless the Facebook profile callback kept a token. In that
        // case only email, zipcode and invite code identify the user. Otherwise grant type
        // "facebook" is sent with the stored profile values and the kept token.
        String fbFirstname = ( facebookToken == null ) ? null : preferences.getString("fb_firstname", null );
        String fbLastname = ( facebookToken == null ) ? null : preferences.getString("fb_lastname", null );
        // Unlike the other profile values, the email comes from the typed field, not from
        // preferences.
        String fbEmail = ( facebookToken == null ) ? null : signupData.email;
        String fbUid = ( facebookToken == null ) ? null : preferences.getString("fb_uid", null );
        String grantType = ( facebookToken == null ) ? null : "facebook";
        String fbToken = facebookToken;

        // The response is saved like a login and paired with its zip services on the pool
        // scheduler, and delivered on the main thread. addDisposable ties the request to this activity's lifetime.
        addDisposable(MunchApplication.getInstance().appModel.webRepository.evvidorService.signup(signupData.email, signupData.zipcode, signupData.inviteCode, fbFirstname, fbLastname, fbEmail, fbUid, grantType, fbToken)
                .flatMap(new LoginPojoMapper(this))
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber(this, new SignupSuccessCallback(this),
                        new SignupErrorCallback(this), true)));
    }

    @Override
    public final void onApplyClicked() {
        // Works as a toggle. With a current Facebook token it only logs out; otherwise it starts a
        // login asking for facebookPermissions, and the result returns through onActivityResult.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        } else {
            loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            loginManager.logInWithReadPermissions(this, facebookPermissions);
        }
    }

    @Override
    public final void onInviteCodeClicked() {
        // Request code 10 is the one onActivityResult checks for a returned invite code.
        startActivityForResult(new Intent(this, ApplyCodeActivity.class), 10);
    }

    @Override
    public final void onTermsClicked() {
        FragmentManager fManager = getFragmentManager();
        WebDialogFragment termsDialog = new WebDialogFragment();
        // The dialog loads the terms and privacy page configured in AppConfig, and the tag names
        // this dialog in the fragment manager.
        termsDialog.url = AppConfig.termsAndPrivacyUrl;
        termsDialog.show(fManager, "signupactivity:webview_dialog");
    }

    /**
     * Treats the signup reply like a login: a successful one is saved and paired with the services
     * of the stored zipcode.
     */
    static Flowable<Tuple2<LoginPojo, ZipServicesPojo>> mapLoginResult(LoginPojo loginPojo) {
        // Wraps the single reply in a one-item Flowable so the shared login pipeline handles it.
        return MunchApplication.getInstance().appModel.commonLogin(Flowable.just(loginPojo));
    }

    public final String parseErrorMessage(EvvidorException error) {
        Gson gson = new Gson();
        LoginPojo loginError;
        try {
            // The error text is parsed as JSON in LoginPojo shape, and its message is returned.
            loginError = gson.fromJson(error.errorMsg.toString(), LoginPojo.class);
            return loginError.getMessage();
        } catch (Exception e) {
            return getString(R.string.login_error);
        }
    }
    
    public final void handleZipServices(ZipServicesPojo zipServices) {
        String normalizedServices = ShippingServices.normalizeServices(zipServices.getServices());
        // Routes by normalized service. "none" opens NoServiceArea and finishes this screen, so
        // back does not return here. "sameday" and "rtc_shipping" open the splash screen and keep
        // this activity. Any other value does nothing.
        switch (normalizedServices) {
            case "none": {
                startActivity(new Intent(this, NoServiceArea.class));
                finish();
                break;
            }
            case "sameday":
            case "rtc_shipping": {
                startActivity(SplashAnimScreen.createIntent(this, true, 0));
            }
        }
    }

    final void handleLoginSuccess(LoginPojo loginData) {
        // Sends the auth token to Firebase and the reply's success flag to Answers. It then
        // updates the Blueshift user with the user id as text and the login.
        FirebaseEvents.trackSignUp(loginData.getAuth_token());
        Answers.getInstance().logSignUp(new SignUpEvent()
                .putSuccess(loginData.getSuccess()));
        BlueshiftUser.updateUserInfo(Integer.toString(loginData.getUser_id()), loginData.getLogin(),this);
    }
}
