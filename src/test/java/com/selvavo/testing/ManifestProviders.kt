package com.selvavo.testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates the content providers of the app's manifest, as a device does when the app starts
 * (Robolectric does not): among them FirebaseInitProvider, which starts Firebase. Call it before
 * the app's code that uses Firebase; again in the same test run it is harmless.
 */
fun startManifestProviders() {
    val context = RuntimeEnvironment.getApplication()
    val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
    for (provider in providers.orEmpty()) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
    }
}
