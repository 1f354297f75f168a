package places

/** The rows of a kit item's sheet on a transfer's items screen, in their order. */
enum class SelectOptionKits { DESELECT, VIEW_KIT, DESELECT_ITEM }
