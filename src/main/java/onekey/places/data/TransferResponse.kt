package onekey.places.data

/** The transfer that the backend made. */
data class TransferResponse(val transferId: Long)
