package onekey.base.state.useractivity

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the user is doing as the phone's activity recognition last reported it (its activity type, with its confidence
 * in percent), which location events record. Nothing reports one: it stays unknown (type 4, as Google's
 * activity recognition numbers it) with no confidence.
 */
object UserActivityState {
    val current = MutableStateFlow(4)
    val confidence = 0
}
