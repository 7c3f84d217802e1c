/*
 * Turns touches on a view into swipe callbacks by handing each MotionEvent to a GestureDetector
 * whose inner listener classifies flings. Subclasses must handle left and right swipes; top and
 * bottom default to no-ops. A fling counts only along its dominant axis and only when both
 * distance and velocity exceed 100.
 */
package com.selvavo.pikapika.widgets

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    /**
     * Logs the action code to stdout; the detector's result decides whether the event is consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        println("onTouch " + event.action)

        return gestureDetector.onTouchEvent(event)

    }

    abstract fun onSwipeRight()
    abstract fun onSwipeLeft()
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture, so later events reach the detector and onFling can
         * fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                // View y grows downward, so a positive diffY is a swipe toward the bottom.
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Ties go to the vertical branch. Example: diffX=150, diffY=-40, velocityX=300
                // gives 150>40, 150>100 and 300>100, and since diffX is positive, onSwipeRight
                // runs.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    companion object {
        /**
         * Distance in pixels; velocity in pixels per second, the units onFling reports.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    /**
     * Runs after the property declarations above, assigning the detector before any touch arrives.
     */
    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
