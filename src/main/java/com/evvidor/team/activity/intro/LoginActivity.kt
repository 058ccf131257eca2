/*
 * Runs the login screen by binding a LoginViewModel whose listener callbacks land here, with the
 * typed username and password kept in loginData. Email and password login goes through
 * commonLogin. For Facebook, a callback is registered in onCreate, onLoginSuccess starts the
 * login, and the result arrives through onActivityResult. A successful login is reported to the
 * tracking integrations, uploads the device token and then routes by service area to NoServiceArea
 * or SplashAnimScreen. Facebook setup depends on the network being available at creation, so
 * onLoginSuccess checks whether loginManager was initialised.
 */
package com.evvidor.team.activity.intro

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import com.appsee.Appsee
import com.crashlytics.android.Crashlytics
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.evvidor.EvvidorException
import com.evvidor.team.MunchApplication
import com.evvidor.team.R
import com.evvidor.team.activity.ForgotPW
import com.evvidor.team.activity.MunchActivity
import com.evvidor.team.databinding.IntroLoginBinding
import com.evvidor.team.datamodel.intro.LoginActivityData
import com.evvidor.team.integrations.AnswersLogin
import com.evvidor.team.integrations.BlueshiftUser
import com.evvidor.team.integrations.FirebaseEvents
import com.evvidor.team.integrations.fcm.MunchFirebaseInstanceIDService
import com.evvidor.team.network.ApiSubscriber
import com.evvidor.team.network.NetworkStatus
import com.evvidor.team.pojo.LoginPojo
import com.evvidor.team.pojo.ZipServicesPojo
import com.evvidor.team.rx.AppSchedulers
import com.evvidor.team.utility.DialogUtils
import com.evvidor.team.utility.FontLoader
import com.evvidor.team.utility.ShippingServices
import com.evvidor.team.utility.Tuple2
import com.evvidor.team.views.KerningTextView
import com.evvidor.team.viewmodel.intro.LoginViewModel
import com.segment.analytics.Analytics

class LoginActivity : MunchActivity(), LoginViewModel.LoginListener {

    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager
    private lateinit var preferences: SharedPreferences
    private lateinit var loginData: LoginActivityData
    private lateinit var binding: IntroLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty LoginActivityData when the extra is absent or null, and null is
        // what createIntent sends.
        loginData = intent.getParcelableExtra("loginactivity:login_intent_parcel") ?:
                LoginActivityData(LoginActivityData.Builder())

        binding = DataBindingUtil.setContentView<IntroLoginBinding>(this, R.layout.activity_login)
        with(binding) {
            // The view model reports input and button events back through this activity as its
            // listener.
            val vm = LoginViewModel(loginData)
            vm.listener = this@LoginActivity
            setViewModel(vm)
        }

        Analytics.with(this).screen("[Android]", "Login Screen")

        // Mark input views as sensitive for Appsee
        Appsee.markViewAsSensitive(binding.emailInput)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The toolbar sits in a ViewStub and must be inflated before its title and close button
        // can be found.
        val toolbar: View = binding.errorStubProxy.viewStub.inflate()
        val toolbarTitle = toolbar.findViewById<KerningTextView>(R.id.toolbar_with_button_title)
        val toolbarButton = toolbar.findViewById<ImageButton>(R.id.toolbar_with_button_button)
        toolbarButton!!.setOnClickListener(LoginCloseClickListener(this))
        toolbarTitle!!.setLetterSpacing(1.2f)
        toolbarTitle.text = getString(R.string.login_caps)
        toolbarButton.setImageDrawable(resources.getDrawable(R.drawable.icon_orange_close))
        toolbarTitle.typeface = FontLoader.getMediumTypeface(this)

        // With no network, the Facebook login is never registered, so callbackManager and
        // loginManager stay uninitialised; onLoginSuccess then shows the network error instead.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            showError(resources.getString(R.string.network_no_connection))
            return
        } else {

            loginManager = LoginManager.getInstance()
            callbackManager = CallbackManagerImpl()
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Reads the token from the SDK's current session rather than from result; with
                    // no token, nothing further happens.
                    val accessToken = AccessToken.getCurrentAccessToken()
                    accessToken?.let { token ->
                        val request = GraphRequest.newMeRequest(token, FacebookLoginCallback(this@LoginActivity))
                        val parameters = Bundle()
                        parameters.putString("fields", LoginActivity.facebookFields)
                        request.parameters = parameters
                        request.executeAsync()
                    }
                }

                override fun onCancel() {
                }

                // Failures are only logged to Crashlytics, and the user sees no message.
                override fun onError(error: FacebookException) {
                    Crashlytics.log(Log.ERROR, "Facebook", "Facebook login failed, " + error.toString())
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the Facebook SDK can deliver the login outcome to the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoginSuccess() {
        // When a Facebook session already exists, it is logged out and this call starts no new
        // login. A later call then begins a fresh login.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
            return
        }

        if (!::loginManager.isInitialized) {
            showError(resources.getString(R.string.network_no_connection))
            return
        }

        // Uses the installed Facebook app when available and the web dialog otherwise, asking for
        // facebookPermissions.
        loginManager.loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
        loginManager.logInWithReadPermissions(this, facebookPermissions)
    }

    /**
     * title and subtitle hold the username and password that onForgotPassword submits.
     */
    override fun onUsernameChanged(newUsername: String) {
        loginData.title = newUsername
    }

    override fun onPasswordChanged(newPassword: String) {
        loginData.subtitle = newPassword
    }

    override fun onSignupClicked() {
        val intent = Intent(this, ForgotPW::class.java)
        startActivity(intent)
    }

    /**
     * Takes the login response and an optional service-area result. On success with no omniauth
     * value, b must be present, since the !! throws otherwise. With omniauth set, no navigation
     * happens here.
     */
    fun handleLoginResult(result: Tuple2<LoginPojo, ZipServicesPojo?>) {
        val loginPojo = result.a
        saveLoginSession(loginPojo)

        if (loginPojo.success) {
            MunchFirebaseInstanceIDService.uploadDeviceToken(preferences)
            if (loginPojo.omniauth == null) {
                handleServiceArea(result.b!!)
            }
        } else {
            showMessage(loginPojo.message)
        }
    }

    /**
     * Reports the outcome, auth token, user id and login to the tracking integrations, and it runs
     * for failed logins as well.
     */
    private fun saveLoginSession(loginPojo: LoginPojo) {
        AnswersLogin.trackLogin(loginPojo.success)
        FirebaseEvents.trackLogIn(loginPojo.auth_token)
        BlueshiftUser.updateUserInfo(loginPojo.user_id.toString(), loginPojo.login, this)
    }

    /**
     * Reads message from the server's JSON error body. If parsing throws for any reason, the
     * generic login_error string is returned.
     */
    fun parseErrorMessage(e: EvvidorException): String {
        try {
            return Gson().fromJson(e.errorMsg.toString(), LoginPojo::class.java).message
        } catch (e: Exception) {
            val message: String = getString(R.string.login_error)
            return message
        }

    }

    /**
     * normalizeServices reduces the service list to one label. The label none ends this screen and
     * opens NoServiceArea. The labels sameday and rtc_shipping open SplashAnimScreen as a
     * returning user with link type 0, and that intent clears the task. Any other label leaves the
     * user here.
     */
    private fun handleServiceArea(result: ZipServicesPojo) {
        val area = ShippingServices.normalizeServices(result.services)
        when (area) {
            "none" -> {
                hideSpinner()
                startActivity(Intent(this, NoServiceArea::class.java))
                finish()
            }
            "sameday",
            "rtc_shipping" -> {
                val intent = SplashAnimScreen.createIntent(this, false, 0)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun showError(errorMessage: String) {
        // Skips the alert once the activity is finishing, when a dialog can no longer be attached.
        if (!isFinishing) {
            DialogUtils.showAlert(this, errorMessage, null)
        }
    }

    override fun onForgotPassword() {
        // Submits the stored username and password as a login request. The result is observed on
        // the main scheduler, and the subscription is held through addDisposable.
        val login = MunchApplication.getInstance().appModel.webRepository
                .evvidorService.login(loginData.title, loginData.subtitle)
        addDisposable(
                MunchApplication.getInstance().appModel
                        .commonLogin(login)
                        .compose(AppSchedulers.getMainSchedulerTransformer())
                        .subscribeWith(
                                ApiSubscriber(this, {
                                    val loginPojo = it.a
                                    saveLoginSession(loginPojo)

                                    // Unlike handleLoginResult, the success branch routes by
                                    // service area without checking omniauth, so b must be
                                    // non-null here.
                                    if (loginPojo.success) {
                                        MunchFirebaseInstanceIDService.uploadDeviceToken(preferences)
                                        handleServiceArea(it.b!!)
                                    } else {
                                        showMessage(loginPojo.message)
                                    }
                                }, LoginErrorCallback(this), true)))

    }

    companion object {

        /**
         * Joins to id,first_name,last_name,email, which becomes the Graph request's fields
         * parameter.
         */
        private val facebookFields = TextUtils.join(",", arrayOf("id", "first_name", "last_name", "email"))

        private val facebookPermissions = listOf("public_profile", "email")

        @JvmStatic
        fun createIntent(context: Context): Intent {
            val loginIntent = Intent(context, LoginActivity::class.java)
            // Sends an explicit null so onCreate builds a default LoginActivityData.
            loginIntent.putExtra("loginactivity:login_intent_parcel", null as Parcelable?)
            return loginIntent
        }
    }

}
