/*
 * Exposes six boolean switches as data-binding observable properties, each starting false. Each
 * setter stores the value and then notifies only its own BR id, so bound views refresh just that
 * switch. The setters never compare old and new values, so writing the same value still fires a
 * notification.
 */
package com.selvavo.pikapika.data.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.selvavo.pikapika.BR

class PermissionSwitches : BaseObservable() {

    @get:Bindable
    var usageAccess: Boolean = false
        set(value) {
            // The value is stored before notifying, so any listener that re-reads the getter sees
            // the new value.
            field = value
            notifyPropertyChanged(BR.usageAccess)
        }

    @get:Bindable
    var overlayAccess: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.overlayAccess)
        }

    @get:Bindable
    var inAppPurchaseBlocked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inAppPurchaseBlocked)
        }

    @get:Bindable
    var notificationAccess: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.notificationAccess)
        }

    @get:Bindable
    var appSync: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.appSync)
        }

    @get:Bindable
    var homeApp: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.homeApp)
        }

}
