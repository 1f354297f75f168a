package app.domain

/** Which of the app's runtime permissions the user has granted. */
interface LocationSettings {
    fun hasCameraPermission(): Boolean
    fun hasBluetoothPermission(): Boolean
    fun hasLocationPermission(): Boolean
    fun hasNotificationPermission(): Boolean
    fun hasBackgroundLocationPermission(): Boolean
    fun hasCallPhonePermission(): Boolean
    fun hasWriteContactsPermission(): Boolean
    fun hasActivityRecognitionPermission(): Boolean
    fun hasReadContactsPermission(): Boolean
    fun hasMediaPermission(): Boolean

    /** Coarse location, as the location permission's screen asks it (both grants, unless the checker tells them apart). */
    fun hasCoarse(): Boolean = hasLocationPermission()
    fun hasFine(): Boolean = hasLocationPermission()
    /** Location all the time: granted, and with it the access in the background. */
    fun hasBackground(): Boolean = hasBackgroundLocationPermission()
    fun hasBackgroundAccess(): Boolean = hasBackgroundLocationPermission()

    /** Whether location is granted, as the Bluetooth screen's delegate asks it. */
    fun isGranted(): Boolean = hasLocationPermission()
    /** Whether the device's location services are on. */
    val isLocationServiceEnabled: Boolean

    /** Whether tools can't be tracked: the device's location services are off. */
    fun isTrackingOff(): Boolean = !isLocationServiceEnabled

    /** Whether the serial number scanner may take its photo: the camera's permission is granted. */
    fun isEnabled(): Boolean = hasCameraPermission()
}
