/*
 * Holds profile form input for data binding and validates it. Setting childName or parentEmail
 * notifies that field and also a derived profileValid or accountValid property, so bound views
 * re-read isProfileValid or isAccountValid, which run the validators. The validators also push
 * error flags into LiveData, but only once the field is non-null, so an untouched field shows no
 * error. A parentPhone change only notifies accountValid, and that check ignores the phone.
 */
package com.selvavo.pikapika.data.models

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.BR
import kotlin.jvm.JvmStatic

class ProfilingFields : BaseObservable() {

    private val _emailErrorState = MutableLiveData<Boolean>()
    val emailErrorState: LiveData<Boolean> = _emailErrorState

    private val _nameErrorState = MutableLiveData<Boolean>()
    val nameErrorState: LiveData<Boolean> = _nameErrorState

    /**
     * This property has no setter that notifies, so bound views do not see later writes to it.
     */
    @get:Bindable
    var refCode: String? = null

    @get:Bindable
    var childName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.childName)
            notifyPropertyChanged(BR.profileValid)
        }

    @get:Bindable
    var parentEmail: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.parentEmail)
            notifyPropertyChanged(BR.accountValid)
        }

    @get:Bindable
    var parentPhone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.accountValid)
        }

    @Bindable
    fun isAccountValid(): Boolean {
        return isEmailValid();
    }

    @Bindable
    fun isProfileValid(): Boolean {
        return isNameValid()
    }

    // The error state is only updated once a name has been entered
    fun isNameValid(): Boolean {
        val childName = this.childName
        val valid = childName != null && childName.length > 0
        if (childName != null) {
            _nameErrorState.value = !valid
        }
        return valid
    }

    private fun isEmailValid(): Boolean {
        val parentEmail = this.parentEmail
        // An empty string is non-null, so it fails the check and sets the error flag to true,
        // while null returns false without touching the flag.
        val valid = parentEmail != null && parentEmail.length > 0 && Patterns.EMAIL_ADDRESS.matcher(parentEmail).matches()
        if (parentEmail != null) {
            _emailErrorState.value = !valid
        }
        return valid
    }

    object Attr {
        @JvmStatic
        @BindingAdapter("android:onFocus")
        fun bindFocusChange(editText: EditText, onFocusChangeListener: View.OnFocusChangeListener) {
            // Only the first listener is attached; later bindings leave an existing listener in
            // place.
            if (editText.onFocusChangeListener == null) {
                editText.onFocusChangeListener = onFocusChangeListener
            }
        }
    }

}
