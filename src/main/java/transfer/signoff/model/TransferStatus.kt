package transfer.signoff.model

/**
 * A transfer's status as the sign-off API sends it: a number, which `TransferStatusMoshiAdapter` reads and writes
 * through [code]. No file names a status or its number, so it declares none.
 */
enum class TransferStatus(val code: Int)
