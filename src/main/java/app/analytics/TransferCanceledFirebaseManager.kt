package app.analytics

import firebase.FirebaseEvent
import firebase.FirebaseLogger

/** Reports a transfer that its summary closes without sending. */
class TransferCanceledFirebaseManager(private val firebase: FirebaseLogger) {
    fun logTransferCanceled() = firebase.log(TransferCanceled)

    private object TransferCanceled : FirebaseEvent("transfer_canceled")
}
