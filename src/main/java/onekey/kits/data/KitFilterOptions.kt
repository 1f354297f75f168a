package onekey.kits.data

/** The kit list's filter options; the kit filter screen that fills them waits in pending/. */
class KitFilterOptions
