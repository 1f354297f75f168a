package onekey.people.inventorylist

/** Which of a person's items their inventory list shows. */
enum class ItemDetailArgs {
    CHECKED_OUT,
    NEEDS_ATTENTION,
}
