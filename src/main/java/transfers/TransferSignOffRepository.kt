package transfers

/** The transfers waiting for a person's sign-off, under the name that the person detail imports. */
typealias TransferSignOffRepository = transfer.signoff.model.TransferSignOffRepo
