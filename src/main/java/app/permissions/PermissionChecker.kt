/*
 * Answers whether the app holds Android runtime permissions and whether device location is
 * switched on, implementing LocationSettings. Every check goes through checkPermission, which
 * compares ContextCompat.checkSelfPermission against PERMISSION_GRANTED. Checks for permissions
 * added in later Android releases branch on Build.VERSION.SDK_INT. On older releases they either
 * return true or fall back to an older permission.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.domain.LocationSettings

@Suppress("TooManyFunctions")
class PermissionChecker(private val context: Context): LocationSettings {

        /**
         * READ_MEDIA_IMAGES exists only from Android 13 (TIRAMISU), so earlier releases use
         * READ_EXTERNAL_STORAGE. Both canUsePhotos and hasMediaPermission read this value, so the
         * two always agree.
         */
        val mediaPermission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

    private val cameraPermission: String = Manifest.permission.CAMERA

    fun canUseCamera(): Boolean = hasCameraPermission()

    fun canUsePhotos(): Boolean = checkPermission(mediaPermission)

    override fun hasCameraPermission(): Boolean {
        return checkPermission(cameraPermission)
    }

    // Before Android 12 a Bluetooth scan needs location access instead.
    override fun hasBluetoothPermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both Android 12 permissions must be granted, so granting scan alone returns false.
            checkPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                    checkPermission(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            hasLocationPermission()
        }

    override fun hasLocationPermission(): Boolean {
        // Both levels are required. A user who grants only approximate location gets false here,
        // even though hasCoarse returns true.
        return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun hasNotificationPermission(): Boolean {
        // Notification permission is a runtime grant only from Android 13, so earlier releases
        // report true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            checkPermission(Manifest.permission.POST_NOTIFICATIONS) else true
    }

    override fun hasCoarse() = checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun hasFine() = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun hasBackgroundLocationPermission(): Boolean {
        // Below Android 10 (Q), background access has no separate grant, so coarse plus fine is
        // enough. For example, Android 9 with both grants returns true. Android 11 with both
        // grants but no background grant returns false.
        return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                (
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                                checkPermission(
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                )
                        )
    }

    override fun hasCallPhonePermission(): Boolean {
        return checkPermission(Manifest.permission.CALL_PHONE,)
    }

    override fun hasWriteContactsPermission(): Boolean {
        return checkPermission(Manifest.permission.WRITE_CONTACTS,)
    }

    override fun hasActivityRecognitionPermission(): Boolean {
        // Activity recognition became a runtime grant in Android 10, so earlier releases report
        // true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        } else true
    }

    override fun hasReadContactsPermission(): Boolean {
        return checkPermission(Manifest.permission.READ_CONTACTS)
    }


    override fun hasMediaPermission() =
        checkPermission(mediaPermission,)

    override val isLocationServiceEnabled: Boolean
        get() = LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)!!)

    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
