package firebase

/** An analytics event, by the name under which it is logged. */
sealed class FirebaseEvent(val name: String) {
    object AdsUi {
        /** A link button of the ads pages, by its number. */
        data class LinkClicked(val linkId: Int) : FirebaseEvent("ads_ui_link_clicked_$linkId")

        object Dismissed : FirebaseEvent("ads_ui_dismissed")
    }

    object Kits {
        /** A kit's items were saved: how many were added, removed and are now selected, and the kit's place. */
        data class SaveItemsEvent(
            val initialized: Boolean,
            val added: Int,
            val removed: Int,
            val selected: Int,
            val place: kits.KitPlace?,
        ) : FirebaseEvent("kits_save_items")
    }
}
