/*
 * Checks which granted permissions the permission checker counts as enough. The checker is built
 * from the Robolectric application through the generated factories, without the app's full graph.
 * Each test grants one permission and checks the result is still false, then grants a second and
 * checks it is true.
 */
package app.permissions

import android.Manifest
import android.app.Application
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The generated factories chain the application into its context, and the checker factory gets
     * its checker from that.
     */
    private val checker = PermissionCheckerFactory(
        ApplicationModule_ProvideApplicationContextFactory(ApplicationModule_ProvideApplicationFactory(application))
    ).get()

    @Test
    fun bluetoothNeedsBothScanAndConnect() {
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        // The scan grant alone is not enough for Bluetooth.
        assertFalse(checker.hasBluetoothPermission())

        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Once the connect grant is added as well, the check passes.
        assertTrue(checker.hasBluetoothPermission())
    }

    @Test
    fun mediaAccessIsTheImagesGrantOnNewSystems() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // On the SDK this test runs with, the old storage grant alone is not enough for media.
        assertFalse(checker.hasMediaPermission())

        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The images grant is what the media check needs.
        assertTrue(checker.hasMediaPermission())
    }
}
