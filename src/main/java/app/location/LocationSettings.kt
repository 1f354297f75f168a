package app.location

/**
 * The permission checks ([app.domain.LocationSettings]) under the name that the serial number scanner takes them;
 * it asks for the camera's permission while [isEnabled] says it isn't granted.
 */
interface LocationSettings : app.domain.LocationSettings {
    fun isEnabled(): Boolean = hasCameraPermission()
}
