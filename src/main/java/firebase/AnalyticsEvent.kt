package firebase

/** The saves of an item's edits, by its kind: a custom item, one of a preferred brand, any other. */
object AnalyticsEvent {
    object Custom {
        object Saved : FirebaseEvent("custom_item_saved")
    }

    object PreferredBrand {
        object Saved : FirebaseEvent("preferred_brand_item_saved")
    }

    /** The item detail's warranty widget tapped, for an item by its name and id. */
    object ItemDetail {
        data class WarrantyPressedEvent(val itemName: String?, val serialCode: String) : FirebaseEvent("item_detail_warranty_pressed")
    }

    /** The repair order's start, for an item by its source and its order's id. */
    object Warranty {
        data class StartRepairOrder(val sourceName: String?, val orderId: String) : FirebaseEvent("warranty_start_repair_order")
    }

    object Standard {
        object Saved : FirebaseEvent("standard_item_saved")
    }
}
