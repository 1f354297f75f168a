package app.eservice

/** Where the item's e-service (a repair order started from the app) stands; [body] tells the details. */
sealed interface EServiceState {
    data class Active(val body: String) : EServiceState
    data class Pending(val body: String) : EServiceState
    data class Expired(val body: String) : EServiceState

    /** The item may start a repair order. */
    data object Available : EServiceState

    /** No e-service for the item: the companion itself, so that [None] reads through the typealias warranty.WarrantyEstState too. */
    companion object : EServiceState {
        val None: EServiceState get() = this
    }
}
