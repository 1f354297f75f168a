package transfers

/** The account's transfers ([transfer.TransferRepository]), under the name that the transfer confirmation imports. */
typealias TransferRepository = transfer.TransferRepository
