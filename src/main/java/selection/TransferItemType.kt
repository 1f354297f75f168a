package selection

/** The selection that a transfer's items screen hands back, under the name that the screen's result key carries. */
typealias TransferItemType = transfer.TransferSelection
