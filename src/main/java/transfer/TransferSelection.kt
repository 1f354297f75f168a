package transfer

/** The items picked for a transfer. */
data class TransferSelection(val selectedIds: Set<Long>)
