package repository

/** The transfers that involve a kit. */
interface TransferRepository {
    suspend fun countInvolvedTransfers(kitId: Long): Int
}
