package signoff

/** The transfers' sign-offs, under the name that the item detail imports. */
typealias TransferSignOffRepository = transfer.signoff.model.TransferSignOffRepo
