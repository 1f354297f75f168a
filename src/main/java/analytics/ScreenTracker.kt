package analytics

/** Reports which screen the user is on. */
interface ScreenTracker {
    fun onScreenChange(screenName: String)
}
