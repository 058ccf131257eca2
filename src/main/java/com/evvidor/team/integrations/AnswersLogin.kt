/*
 * Reports each login attempt to Answers as a login event, along with whether it succeeded.
 */
package com.evvidor.team.integrations

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LoginEvent

object AnswersLogin {
    fun trackLogin(success: Boolean) {
        Answers.getInstance().logLogin(LoginEvent()
                .putSuccess(success));
    }
}
