package transfer

/**
 * The account's transfers, as far as the place detail asks: how many items the last finished
 * transfer moved, which the detail shows once and then clears; the transfer's confirmation sets it.
 */
interface TransferRepository {
    suspend fun successTotal(): Int?

    suspend fun setSuccessTotal(total: Int?)
}

/** Keeps the last transfer's total for the app's run. */
class TransferTotals : TransferRepository {
    @Volatile
    private var total: Int? = null

    override suspend fun successTotal(): Int? = total

    override suspend fun setSuccessTotal(total: Int?) {
        this.total = total
    }
}
