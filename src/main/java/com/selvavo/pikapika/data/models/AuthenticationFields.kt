/*
 * Holds the security answer from a bound form and reports whether it is valid. Setting the answer
 * asks bound views to re-check it, and isAnswerValid publishes an error flag through
 * answerErrorState.
 */
package com.selvavo.pikapika.data.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AuthenticationFields : BaseObservable() {
    @get:Bindable
    var securityAnswer: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(23)
            notifyPropertyChanged(5)
        }

    /**
     * Changing the question clears the answer, so an old answer never carries over. While this
     * flag is true, validation leaves the error state alone.
     */
    internal var securityQuestionChanged: Boolean = false
        set(value) {
            field = value
            securityAnswer = null
            notifyPropertyChanged(23)
        }

    private val _answerErrorState = MutableLiveData<Boolean>()
    val answerErrorState: LiveData<Boolean>
        get() = _answerErrorState

    @Bindable
    fun isAnswerValid(): Boolean {
        var result = false
        val answer = securityAnswer
        // A null answer returns false without touching the error state. An empty string sets the
        // error to true.
        if (answer != null) {
            result = !answer.isNullOrEmpty()
            if (!securityQuestionChanged) {
                _answerErrorState.value = !result
            }
        }
        return result
    }
}
