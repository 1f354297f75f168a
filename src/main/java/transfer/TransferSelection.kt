package transfer

/** The items picked for a transfer, and the kits picked whole (null when kits aren't kept apart). */
data class TransferSelection(val selectedIds: Set<Long>, val selectedKitIds: Set<Long>?)
