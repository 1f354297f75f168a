package transfer.signoff.model

/**
 * An item's sign-off status as the sign-off API sends it: a number, which `SignOffStatusMoshiAdapter` reads and writes
 * through [code]. No compiled file names a status or its number (the transfer list in pending/ names `PENDING`), so it
 * declares none.
 */
enum class SignOffStatus(val code: Int)
