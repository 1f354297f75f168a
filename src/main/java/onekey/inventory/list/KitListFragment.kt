package onekey.inventory.list

/** The kit list under the name that the main screen's navigation imports. */
typealias KitListFragment = NDKitListFragment
