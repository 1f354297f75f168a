package app.core

import android.os.Build

/** What the device's Android version asks of the app. */
class OsVersionInfo {
    /** Bluetooth needs a runtime permission from Android 12 (S) on. */
    fun requiresBluetoothPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** The device's API level and its Android version, as the user agent names them. */
    fun apiLevel() = Build.VERSION.SDK_INT

    fun release(): String = Build.VERSION.RELEASE
}
