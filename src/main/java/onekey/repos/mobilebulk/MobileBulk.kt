package onekey.repos.mobilebulk

import kotlinx.coroutines.Job

/** The account's bulk sync: brings the app's local data up to date with the backend. */
interface MobileBulk {
    /** Starts a sync; the job completes when it is done. */
    fun sync(): Job
}
