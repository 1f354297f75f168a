package finditem

/** The find-item screen's data source; the screen reads its tool through its feature binding and details. */
interface FindItemRepository
