/*
 * Tests the reading app under Robolectric, with ShadowPdfProcessor standing in for the native PDF
 * engine so page counts and sizes come from the book file. openList opens the book list as the
 * launcher does and waits until every item is laid out. bookIntent taps the first book and takes
 * the intent the list started, and openBook builds the reader from that intent and waits for its
 * spinner to go. Page checks read the indicator only after the main looper has run. The reopen
 * test reuses one intent, so both readers get the same book.
 */
package com.selvavo.pikaread

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.testing.TestServer
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfProcessor::class])
class PikaReadTest {

    @Before
    fun server() {
        TestServer.start()
    }

    /** The launcher's read tile: AppUtils.getLaunchIntentForPikaPackage for com.selvavo.pikaread. */
    private fun openList(): Pair<PikaReadActivity, RecyclerView> {
        // Sets the extras the list uses to pick books: age, uid and clientId.
        val intent = Intent().setClass(RuntimeEnvironment.getApplication(), PikaReadActivity::class.java)
            .putExtra("age", 6).putExtra("uid", "kid-1").putExtra("clientId", "b2c").putExtra("low_end_device", false)
        val activity = Robolectric.buildActivity(PikaReadActivity::class.java, intent).setup().get()
        val list = activity.view<RecyclerView>(R.id.rvEbooks)
        // Waits until every adapter item has a laid-out child, so getChildAt and
        // findViewHolderForAdapterPosition(0) return views for all of them.
        waitUntil { list.adapter != null && list.childCount == list.adapter!!.itemCount }
        return activity to list
    }

    private fun bookIntent(): Intent {
        val (activity, list) = openList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list starts the reader but Robolectric does not open it, so the intent is returned
        // for openBook.
        return shadowOf(activity).nextStartedActivity
    }

    private fun openBook(intent: Intent): ActivityController<EBookReadingActivity> {
        val book = Robolectric.buildActivity(EBookReadingActivity::class.java, intent).setup()
        // Loading ends when the wait spinner is GONE. Page assertions made before that would see
        // no book.
        waitUntil { book.get().view<View>(R.id.llWaitSpinner).visibility == View.GONE }
        return book
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** The page indicator, once the binding has run. */
    private fun Activity.page(): String {
        // The indicator is updated by work posted to the main thread, so the looper is run before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        return view<TextView>(R.id.tvPageIndicator).text.toString()
    }

    @Test
    fun listsTheBooksForTheChildsAgeAndClient() {
        val (_, list) = openList()
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.readTitle)!!.text }
        assertEquals(listOf("The Little Red Kite", "Counting Stars"), names)
    }

    @Test
    fun opensABookAtItsFirstPage() {
        val book = openBook(bookIntent()).get()
        assertEquals("Page 1/4", book.page())
        val page = book.view<ImageView>(R.id.ivEBook).drawable as BitmapDrawable
        // 800 is the page width that ShadowPdfProcessor read from the book file's page size, not a
        // screen size.
        assertEquals(800, page.bitmap.width)
    }

    @Test
    fun turnsPagesWithinTheBook() {
        val book = openBook(bookIntent()).get()
        // Previous on the first page stays on page 1, so the page number does not go below the
        // first.
        book.view<View>(R.id.btnPrev).performClick()
        assertEquals("Page 1/4", book.page())
        // Four Next taps from page 1 would reach page 5 but stop at 4/4, the last page.
        repeat(4) { book.view<View>(R.id.btnNext).performClick() }
        assertEquals("Page 4/4", book.page())
        book.view<View>(R.id.btnPrev).performClick()
        assertEquals("Page 3/4", book.page())
    }

    @Test
    fun switchesListenModeOffAndOn() {
        val toggle = openBook(bookIntent()).get().view<View>(R.id.listenModeToggle)
        assertTrue(toggle.isSelected)
        toggle.performClick()
        // Turning listen mode off changes both the toggle's selected state and the value Util
        // stores for the context.
        assertFalse(toggle.isSelected || Util.getListenMode(toggle.context))
        toggle.performClick()
        assertTrue(toggle.isSelected && Util.getListenMode(toggle.context))
    }

    @Test
    fun reopensABookWhereTheChildLeftIt() {
        val intent = bookIntent()
        val book = openBook(intent)
        repeat(2) { book.get().view<View>(R.id.btnNext).performClick() }
        // Destroying the reader must save the page. Two Next taps from page 1 leave it on page 3,
        // which the reopened reader shows.
        book.pause().stop().destroy() // the child closes the book
        assertEquals("Page 3/4", openBook(intent).get().page())
    }
}
