package dates

import kotlinx.coroutines.flow.StateFlow

/** A device's record that follows the device live: [holder]'s flow holds its state, null until known. */
class LiveDateRecord(val holder: Holder) : DateRecord {
    class Holder(val flow: StateFlow<State?>)

    interface State {
        val isActive: Boolean
    }
}
