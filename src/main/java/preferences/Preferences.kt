package preferences

/** The user's settings that the item barcode scan reads: the trackers' tracking mode (in mode 3 its location event is marked optimized). */
interface Preferences {
    fun trackingMode(): Int
}
