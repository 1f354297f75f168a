package ads.ui.framework

import firebase.FirebaseEvent

/** Where a link button leads, and the event that its click logs, if any. */
interface Url {
    fun href(): String

    fun firebaseEvent(): FirebaseEvent?
}
