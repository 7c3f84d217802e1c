package com.selvavo.start

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvavo.stubs.server.ReplacementServer
import com.selvavo.testing.startManifestProviders
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README, start.sh), not a test: starts the replacement server on a port of
 * this machine (-Dstart.port, default 8085), points the app at it, and runs the app in Robolectric
 * from the manifest's MAIN/LAUNCHER activity, or from the activity -Dstart.activity names with the
 * extras of -Dstart.extras ("key=value,..."). It follows the activities the app opens, then prints
 * what the screen shows and saves a screenshot (-Dstart.screenshot). With -Dstart.serverOnly=true
 * it only runs the server, until it is stopped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartApp.StackStarts::class])
class StartApp {

    /**
     * Robolectric records no activity that TaskStackBuilder starts (the app's cold restart): here
     * its stack starts through startActivities, which Robolectric records, so the start follows it.
     */
    @Implements(TaskStackBuilder::class)
    class StackStarts {
        @RealObject
        lateinit var builder: TaskStackBuilder

        @Implementation
        fun startActivities(options: Bundle?) = RuntimeEnvironment.getApplication().startActivities(builder.intents, options)
    }

    @Test
    fun start() {
        val server = ReplacementServer.withAllServices(System.getProperty("start.port", "8085").toInt())
        server.start()
        System.setProperty("pika.server", server.url())
        println("replacement server on ${server.url()}")
        if (System.getProperty("start.serverOnly") == "true") {
            Thread.currentThread().join()
        }

        // as on a device, the manifest's content providers (Firebase's) start with the app
        startManifestProviders()
        val app = RuntimeEnvironment.getApplication()
        var intent = System.getProperty("start.activity").orEmpty().takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, if (it.startsWith(".")) app.packageName + ".ui" + it else it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }

        var activity: Activity? = null
        for (hop in 0 until 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            println("activity: ${cls.name}")
            // as on a device, an activity that finishes in onCreate is never started or resumed
            val controller = Robolectric.buildActivity(cls, intent).create()
            if (controller.get().isFinishing) println("finished: ${cls.name}")
            else controller.start().postCreate(null).resume().visible().topActivityResumed(true)
            activity = controller.get()
            run(Duration.ofSeconds(6))
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (intent.component == null) break
        }

        println("screen:")
        activity?.window?.decorView?.let { printTexts(it) }
        ShadowToast.getLatestToast()?.view?.let { print("toast: "); printTexts(it) }
        activity?.window?.decorView?.let { screenshot(it, ShadowToast.getLatestToast()?.view) }
        server.stop()
    }

    private fun run(time: Duration) {
        val steps = time.toMillis() / 100
        repeat(steps.toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    /** The activity's window, and a toast that is showing drawn near its bottom, as a device shows it. */
    private fun screenshot(root: View, toast: View?) {
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        if (root.width == 0 || root.height == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        toast?.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            canvas.save()
            canvas.translate((root.width - it.measuredWidth) / 2f, root.height * 0.8f - it.measuredHeight)
            it.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
