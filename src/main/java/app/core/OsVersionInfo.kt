package app.core

import android.os.Build

/** What the device's Android version asks of the app. */
class OsVersionInfo {
    /** Bluetooth needs a runtime permission from Android 12 (S) on. */
    fun requiresBluetoothPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** The device's API level and its Android version, as the user agent names them. */
    fun apiLevel() = Build.VERSION.SDK_INT

    fun release(): String = Build.VERSION.RELEASE

    /** Before runtime permissions (Android 6, M): location is granted with the app. */
    fun isLegacy() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /** Android 10 (Q) itself, whose background location is a grant of its own. */
    fun isAndroidQ() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    /** Android 11 (R) and later, where location all the time is set in the system's settings. */
    fun isAndroidR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isPreAndroidQ() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
