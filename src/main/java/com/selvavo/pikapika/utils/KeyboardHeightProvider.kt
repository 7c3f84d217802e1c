/*
 * Measures the soft keyboard height using an invisible popup that has zero width, full height and
 * is resized by the keyboard. start shows the popup over the activity's content. On each layout
 * pass of the popup, the screen height is compared with the bottom of the popup's visible frame,
 * and the difference and orientation go to the registered observer. close drops the observer and
 * dismisses the popup.
 */
package com.selvavo.pikapika.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.selvavo.pikapika.R

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    private val popupView: View = activity.layoutInflater
        .inflate(R.layout.dialog_popupwindow, null, false)
    private val parentView: View = activity.findViewById(android.R.id.content)

    private var keyboardPortraitHeight: Int = 0

    private var keyboardLandscapeHeight: Int = 0

    private var observer: KeyboardHeightObserver? = null

    private fun getScreenOrientation(): Int {
        return activity.resources.configuration.orientation
    }

    fun start() {
        // Showing needs the content view to be attached to a window; before that the call does
        // nothing and has to be made again later.
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        // Cleared before dismiss so no further height callbacks reach the observer.
        this.observer = null
        dismiss()
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    private fun handleOnGlobalLayout() {

        val screenSize = Point()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getSize(screenSize)


        val rect = Rect()
        popupView?.getWindowVisibleDisplayFrame(rect)

        val orientation = getScreenOrientation()
        // For example, a 2000-pixel screen with a visible frame ending at 1200 gives an 800-pixel
        // keyboard; with no keyboard the difference is 0.
        val keyboardHeight = screenSize.y - rect.bottom

        // A zero height is reported without clearing the stored portrait or landscape height.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation)
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardPortraitHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation)
            } else {
                keyboardLandscapeHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation)
            }
        }
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        observer?.onKeyboardHeightChanged(height, orientation)
    }

    interface KeyboardHeightObserver {
        fun onKeyboardHeightChanged(height: Int, orientation: Int)
    }

    init {

        contentView = popupView
        // ADJUST_RESIZE makes the popup shrink when the keyboard opens, which is what moves the
        // bottom of its visible frame.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        popupView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                handleOnGlobalLayout()
            }

        })
    }
}
