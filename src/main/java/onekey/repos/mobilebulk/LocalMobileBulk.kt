package onekey.repos.mobilebulk

import kotlinx.coroutines.Job

/**
 * Stand-in for the account's bulk sync. The first commit's MobileBulkImpl waits in pending/: it
 * needs some 47 classes of the inventory, people, places, kits, rental-rate, notification and
 * location syncs, and a bulk API that no file holds. This sync is done at once and changes
 * nothing: the app's local data, such as the inventory database, stays as it is.
 */
class LocalMobileBulk : MobileBulk {
    override fun sync(): Job = Job().apply { complete() }
}
