package com.selvavo.testing

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import kotlin.math.abs

/**
 * Touches the view as a user does: scrolls it into sight where a scrolling parent holds it, then
 * presses and releases at the centre of its visible part, through its window. Fails when the view
 * is not shown, has no size or stays out of sight; a view drawn over it takes the touch instead.
 */
fun View.touch() {
    idleFor(50)
    val name = if (id > 0) resources.getResourceEntryName(id) else javaClass.simpleName
    assertTrue("$name is not shown or has no size", isShown && width > 0 && height > 0)
    val seen = Rect()
    if (!getGlobalVisibleRect(seen) || seen.height() < height * scaleY - 1) {
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        idleFor(50)
    }
    assertTrue("$name is out of sight", getGlobalVisibleRect(seen) && !seen.isEmpty)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, seen.exactCenterX(), seen.exactCenterY(), 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    idleFor(50)
}

/**
 * Picks [value] on a HorizontalPicker's list as a user does: taps the shown item nearest to it
 * until it is shown, then taps it once, and fails unless that tap brings it to the centre. The
 * values are numbers.
 */
fun RecyclerView.pick(value: String) {
    fun centre() = children.minByOrNull { abs(it.x + it.width / 2f - width / 2f) }?.let { (it as TextView).text }
    repeat(20) {
        idleFor(1000)
        if (centre() == value) return
        val items = children.map { it as TextView }.toList()
        val shown = items.firstOrNull { it.text == value && it.getGlobalVisibleRect(Rect()) }
        if (shown == null) {
            items.minByOrNull { abs(it.text.toString().toInt() - value.toInt()) }!!.touch()
        } else {
            shown.touch()
            idleFor(1000)
            if (centre() == value) return
            throw AssertionError("$value was tapped, ${centre()} was picked")
        }
    }
    throw AssertionError("$value was not picked")
}
