/*
 * Groups the events of firebase's Places object under nested names; each property holds the same
 * event object that Places holds, so both names log one event. Only TransferRework makes an event
 * on each call, from the direction text that it is given.
 */
package analytics

import firebase.FirebaseEvent
import firebase.FirebaseEvents.Places

/** The place detail's analytics events, under the names that it imports. */
object FirebaseEvents {
    object AssignedPeople {
        val ShowAssignedPeople: FirebaseEvent = Places.ShowAssignedPeople
    }

    object AssignedItems {
        val ShowAssignedItems: FirebaseEvent = Places.ShowAssignedItems
    }

    object Location {
        val ShowLocationMap: FirebaseEvent = Places.ShowLocationMap
        val ShowLocation: FirebaseEvent = Places.ShowLocation
    }

    object PlaceEdit {
        val EditPlaceClicked: FirebaseEvent = Places.EditPlaceClicked
        /**
         * Here the names differ: DeleteTapped and BackTapped hold Places' EditDeleteTapped and
         * EditBackTapped.
         */
        val DeleteTapped: FirebaseEvent = Places.EditDeleteTapped
        val BackTapped: FirebaseEvent = Places.EditBackTapped
    }

    object Audit {
        val AuditInventoryClicked: FirebaseEvent = Places.AuditInventoryClicked
    }

    object Transfer {
        val TransferLegacy: FirebaseEvent = Places.TransferLegacy

        @Suppress("FunctionName")
        fun TransferRework(direction: String): FirebaseEvent = Places.TransferRework(direction)

        object TransferItemsListFirebaseEvents {
            val TRANSFER_EVENT_BARCODE_INTENT: FirebaseEvent = Places.TransferListBarcode
        }
    }
}
