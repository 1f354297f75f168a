/*
 * Builds the task removal service under Robolectric, calls `onTaskRemoved` and reads the
 * notification with id 102004 to see whether a send-location-data prompt was posted. The prompt's
 * presence depends only on which location permissions the app holds when the task is removed.
 */
package onekey.application.shared.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRemovalServiceTest {
    private val app = CoreApplication.instance
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Each call creates a fresh service instance before removing the task.
     */
    private fun removeTask() {
        Robolectric.buildService(TaskRemovalService::class.java).create().get().onTaskRemoved(Intent())
    }

    @Test
    fun removingTheTaskWhileLocationIsAllowedOnlyInUsePromptsToSendLocationData() {
        // Coarse and fine location without background location is the in-use-only case.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        removeTask()

        val prompt = notifications.getNotification(102004)
        // Title and message must both match the app's prompt strings.
        assertEquals(app.getString(R.string.send_location_data_prompt_title), shadowOf(prompt).contentTitle)
        assertEquals(app.getString(R.string.send_location_data_prompt_message), shadowOf(prompt).contentText)
    }

    @Test
    fun noPromptWhenLocationIsAllowedAllTheTimeOrNotAtAll() {
        // The first removal runs with no location permission at all; the second, after granting
        // background location too, runs with location allowed all the time.
        removeTask()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        removeTask()

        // A null here shows that neither of the two removals posted the prompt.
        assertNull(notifications.getNotification(102004))
    }
}
