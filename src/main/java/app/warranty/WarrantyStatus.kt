package app.warranty

/** Where an item's warranty stands, as the warranty services screen shows it. */
enum class WarrantyStatus {
    NotRegistered,
    Active,
    Pending,
    Expired;

    companion object {
        /** Nothing is known of the item's warranty: no registration is on record. */
        val UNKNOWN = NotRegistered
    }
}
