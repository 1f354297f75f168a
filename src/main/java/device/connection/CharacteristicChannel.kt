package device.connection

/**
 * One GATT characteristic of a connected tool, as the app talks over it: a frame written to it and the frame that
 * the tool notifies back, null when the link is lost or the tool doesn't answer in time.
 */
interface CharacteristicChannel {
    suspend fun exchange(frame: List<Byte>): List<Byte>?

    /** The characteristics of one tool's link, by their id. */
    interface Factory<T> {
        fun resolveTarget(id: T): CharacteristicChannel
    }
}
