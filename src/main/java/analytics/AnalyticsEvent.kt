package analytics

import firebase.FirebaseEvent
import firebase.FirebaseEvents

/** The analytics events under the name that these callers import. */
object AnalyticsEvent {
    object People {
        val PersonAdded: FirebaseEvent = FirebaseEvents.People.PersonAdded
    }
}
