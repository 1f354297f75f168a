package transfer.signoff.model

/**
 * An item's sign-off status as the sign-off API sends it: a number, which `SignOffStatusMoshiAdapter` reads and writes
 * through [code]. No caller names a status or its number, so it
 * declares none.
 */
enum class SignOffStatus(val code: Int)
