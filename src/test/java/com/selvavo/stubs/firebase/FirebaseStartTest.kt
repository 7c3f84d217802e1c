/*
 * Starts Firebase from the manifest, checks its project id and waits for an instance id task.
 */
package com.selvavo.stubs.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.selvavo.testing.startManifestProviders
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest {

    /** The manifest's Firebase block starts Firebase; with no Google servers its calls fail, never crash. */
    @Test
    fun startsFromTheManifestAndAnswersWithoutGooglesServers() {
        startManifestProviders()
        assertEquals("pikapika-local", FirebaseApp.getInstance().options.projectId)
        val token = FirebaseInstanceId.getInstance().instanceId
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).logEvent("local_event", null)
        waitUntil(30_000) { token.isComplete }
    }
}
