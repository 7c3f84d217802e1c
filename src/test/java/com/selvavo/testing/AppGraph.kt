package com.selvavo.testing

import com.selvavo.pikapika.PikaPikaApp
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/**
 * The app's own Dagger graph (the one PikaPikaApp built), for tests that need its singletons:
 * `AppGraph.get<AllowedAppsDao>("provideAppDao")` reads DaggerAppComponent's provider of that name.
 */
object AppGraph {
    val app: PikaPikaApp get() = RuntimeEnvironment.getApplication() as PikaPikaApp

    @Suppress("UNCHECKED_CAST")
    fun <T> get(provider: String): T {
        val component = PikaPikaApp::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.get(app)
        val field = component.javaClass.declaredFields.first { it.name.startsWith("$provider\$") || it.name == "${provider}Provider" }
        field.isAccessible = true
        return (field.get(component) as Provider<*>).get() as T
    }

    val helper: PreferencesHelper get() = get("providePrefsHelper")
}
