package transfer

/** The selection that a transfer's items screen hands back, under the name that its view model's source takes. */
typealias TransferResult = TransferSelection
