package firebase

/** An analytics event, by the name under which it is logged. */
sealed class FirebaseEvent(val name: String) {
    object AdsUi {
        /** A link button of the ads pages, by its number. */
        data class LinkClicked(val linkId: Int) : FirebaseEvent("ads_ui_link_clicked_$linkId")

        object Dismissed : FirebaseEvent("ads_ui_dismissed")
    }
}
