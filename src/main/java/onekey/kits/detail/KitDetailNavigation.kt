package onekey.kits.detail

/** Where the kit detail leads; the screens that it opens (transfer, change items, edit, audit) wait in pending/. */
interface KitDetailNavigation
