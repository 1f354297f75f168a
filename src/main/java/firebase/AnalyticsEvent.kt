package firebase

/** The saves of an item's edits, by its kind: a custom item, one of a preferred brand, any other. */
object AnalyticsEvent {
    object Custom {
        object Saved : FirebaseEvent("custom_item_saved")
    }

    object PreferredBrand {
        object Saved : FirebaseEvent("preferred_brand_item_saved")
    }

    object Standard {
        object Saved : FirebaseEvent("standard_item_saved")
    }
}
