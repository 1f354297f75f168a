package nearby.scan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The app's link to the tools nearby, as the location permission's delegate restarts it: whether the app is in the
 * background ([appState]), the scan that runs in the app's mode ([scanController]) and the one-off scan that a
 * granted permission stops ([scanner]).
 */
class OpenLinkObserver(val scanController: ScanController, val scanner: ScanController) {
    val appState = AppState()

    /** The link that the scan in the app's mode opens ([scanController]). */
    val linkScope: LinkScope get() = scanController

    class AppState {
        /** No screen of the app is started. */
        val inBackground: Boolean
            get() = !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
