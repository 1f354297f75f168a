package tools

/** What a list screen shows, as its "type" argument says: the inventory. */
enum class FragmentType {
    INVENTORY,
}
