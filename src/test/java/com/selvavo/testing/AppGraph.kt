package com.selvavo.testing

import com.selvavo.pikapika.PikaPikaApp
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.utils.AESUtils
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

    /**
     * The subscription state the launcher keeps after its first check with the (unpaid) billing
     * server: no SKU active (-2), encrypted with the tests' made-up key (surefire's PIKA_AES_KEY),
     * as the app stores it. The state the app starts with is encrypted with the maker's key, which
     * is not here, so the launcher's tests start behind that first check.
     */
    fun storeUnpaidSubscriptionState() {
        val key = System.getenv("PIKA_AES_KEY")!!
        listOf("monthly", "monthly_ft", "monthly_3d", "monthly_4d", "yearly", "yearly_3d", "yearly_4d")
            .map { "pikapika_subscription_$it" }.plus(listOf("pikapika_subscrioption_yearly_ft", "pikapika_coupon"))
            .forEach { helper.setSubscriptionStatus(it, AESUtils.encrypt("-2", key)) }
    }
}
