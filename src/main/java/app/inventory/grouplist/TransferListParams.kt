package app.inventory.grouplist

/** The transfer list's params, under the name that its view model takes them by. */
typealias TransferListParams = onekey.places.transfer.transferlist.TransferListParams
