package app.transfer

/** What the transfer list hands back: the items and kits (their ids) that stay selected. */
data class TransferListResult(val itemIds: List<Long>, val kitIds: List<Long>)
