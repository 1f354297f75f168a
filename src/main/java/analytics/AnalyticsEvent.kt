package analytics

import firebase.FirebaseEvent
import firebase.FirebaseEvents

/** The analytics events under the name that these callers import. */
object AnalyticsEvent {
    object Item {
        fun EditClicked(itemName: String?, itemId: String): FirebaseEvent = FirebaseEvents.Item.EditClicked(itemName, itemId)
    }

    object Tool {
        object Connect {
            fun Opened(tool: toolanalytics.AnalyticsTool): FirebaseEvent = FirebaseEvents.Tool.ConnectOpened(tool)
        }
    }

    object PurchaseDate {
        val AddClicked: FirebaseEvent = FirebaseEvents.PurchaseDate.AddClicked
    }

    object PurchaseReceipt {
        val AddClicked: FirebaseEvent = FirebaseEvents.PurchaseReceipt.AddClicked
    }

    object People {
        val PersonAdded: FirebaseEvent = FirebaseEvents.People.PersonAdded
    }
}
