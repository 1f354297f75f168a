package transfer

/** The items picked for a transfer, and the kits picked whole where the screen that picks them keeps those. */
data class TransferSelection(val selectedIds: Set<Long>, val selectedKitIds: Set<Long>? = null)
