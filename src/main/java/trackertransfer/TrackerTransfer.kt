package trackertransfer

import app.core.Result

/** Moves a tracker between items: [detach] takes it off the item [itemId] at the backend. */
interface TrackerTransfer {
    suspend fun detach(itemId: Long): Result<Unit>
}
