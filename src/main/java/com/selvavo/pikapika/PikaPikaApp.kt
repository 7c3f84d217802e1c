/*
 * Application entry point that builds the Dagger component, sets up logging and fonts, and
 * supplies WorkManager's configuration. DaggerApplication calls applicationInjector during
 * super.onCreate, which stores appComponent. getWorkManagerConfiguration then hands that component
 * to BaseWorkerFactory, so it must not run before injection.
 */
package com.selvavo.pikapika

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.work.Configuration
import com.selvavo.pikapika.di.components.AppComponent
import com.selvavo.pikapika.di.components.DaggerAppComponent
import com.selvavo.pikapika.ui.base.BaseWorkerFactory
import com.selvavo.pikatv.utils.FontsOverride
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import me.jagdeep.papertrail.timber.PapertrailTree
import timber.log.Timber

class PikaPikaApp : DaggerApplication(), Configuration.Provider {

    private lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        // Sends every log level to a remote Papertrail endpoint. Entries are tagged with the
        // device make, model and SDK level, and with the ANDROID_ID, or "Unknown" when that is
        // null.
        Timber.plant(
                PapertrailTree.Builder()
                        .system("${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}")
                        .program("Pika-App-" + (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "Unknown"))
                        .logger("210030205")
                        .host("logs6.papertrailapp.com")
                        .port(23308)
                        .priority(Log.VERBOSE)
                        .build()
        )

        // A second tree also writes each Timber call to logcat; both trees receive every message.
        Timber.plant(Timber.DebugTree())

        // replace the system typefaces with the bundled light font
        setDefaultFonts(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .build()
        return appComponent
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setWorkerFactory(BaseWorkerFactory(appComponent))
                .build()
    }

    /**
     * Overwrites all four standard Typeface families with the same bundled light font, so text
     * without an explicit typeface renders in it.
     */
    private fun setDefaultFonts(context: Context) {
        FontsOverride.setDefaultFont(context, "DEFAULT", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "MONOSPACE", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "SERIF", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "SANS_SERIF", "fonts/light.otf")
    }

}
