/*
 * Checks that the app's resources and model code load under Robolectric. The app name resolves,
 * and an empty security answer is invalid and sets the answer's error state.
 */
package com.selvavo.pikapika

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.selvavo.pikapika.data.models.AuthenticationFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {

    @Test
    fun resourcesAndCodeOfTheBuildRun() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("PikaPika", context.getString(R.string.app_name))

        val fields = AuthenticationFields()
        fields.securityAnswer = ""
        assertFalse(fields.isAnswerValid())
        // Compared with true rather than through assertTrue, because value may be null.
        assertEquals(true, fields.answerErrorState.value)
    }
}
