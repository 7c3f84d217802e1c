/*
 * Holds the state of the security-question screen and turns clicks into events or repository
 * calls. That state is the entered fields, two answer slots, and the fetched user and questions.
 * Answers are checked on the shared field holder both when an answer field loses focus and when
 * next is pressed. The user repository is disposed when the model is cleared.
 */
package com.selvavo.pikapika.ui.authentication

import android.view.View
import android.widget.EditText

import androidx.lifecycle.LiveData

import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.AuthenticationFields
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.ui.base.BaseViewModel

import javax.inject.Inject

class AuthenticationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val localUserRepository: LocalUserRepository,
    helper: PreferencesHelper
): BaseViewModel() {

    val authenticationFields = AuthenticationFields()

    val authenticationState = helper.authenticatingState

    /**
     * Two slots, both null until answers are stored.
     */
    var securityAnswer: Array<String?> = Array(2) {null}

    var forgotPassword = false
    var localUser: User? = null
    var securityQuestions: Array<String>? = null

    /**
     * The view must be an EditText or the cast throws, and an empty field is not checked.
     */
    val onFocusSecurityQuestionFocus = View.OnFocusChangeListener { view, hasFocus ->
        val enteredString = (view as EditText).text
        if(enteredString.isNotEmpty() && !hasFocus){
            authenticationFields.isAnswerValid()
        }
    }

    val nextButtonClick = SingleLiveEvent<Void>()
    fun onNextButtonClick() {
        // The event fires only when the answer check passes.
        if(authenticationFields.isAnswerValid()){
            nextButtonClick.call()
        }
    }

    fun onForgotQuestionButtonClick(userId: String): LiveData<ApiResponse<*>>{
        return userRepository.requestUserPasswordReset(userId)
    }

    fun fetchLocalUser(appUid: String): LiveData<User>{
        return localUserRepository.getUserByUserId(appUid)
    }

    override fun onCleared() {
        userRepository.dispose()
        super.onCleared()
    }
}
