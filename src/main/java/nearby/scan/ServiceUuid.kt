package nearby.scan

import java.util.UUID

/**
 * service uuids; each value is validated as a UUID when it is created
 */
sealed class ServiceUuid(val value: String) {

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string, so a bad value fails
     * when the object is constructed.
     */
    init {
        require(UUID.fromString(value) != null)
    }

    class TrackerServiceUuid(value: String) : ServiceUuid(value) {
        companion object {
            val TRACKER = TrackerServiceUuid("a3e68a83-4c4d-4778-bd0a-829fb434a7a1")
        }
    }

    class StandardServiceUuid(value: String) : ServiceUuid(value) {
        companion object {
            /**
             * This value is in the Bluetooth base UUID form, 0000xxxx-0000-1000-8000-00805f9b34fb.
             */
            val STANDARD = StandardServiceUuid("0000fdf5-0000-1000-8000-00805f9b34fb")
        }
    }
}
