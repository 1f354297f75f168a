package analytics

import firebase.FirebaseEvent
import firebase.FirebaseEvents
import firebase.PersonDetailEvent

/** The analytics events under the name that these callers import. */
object AnalyticsEvent {
    object Item {
        fun EditClicked(itemName: String?, itemId: String): FirebaseEvent = FirebaseEvents.Item.EditClicked(itemName, itemId)
    }

    object Tool {
        object Connect {
            fun Opened(tool: toolanalytics.AnalyticsTool): FirebaseEvent = FirebaseEvents.Tool.ConnectOpened(tool)
        }

        /** A tool's recalibration timer: a limit set on it (with the tool's text), and the timer turned off. */
        object RecalibrationTimer {
            data class LimitSet(val limit: Int, val tool: String?) : FirebaseEvent("tool_recalibration_timer_limit_set")
            data class Disabled(val tool: String?) : FirebaseEvent("tool_recalibration_timer_disabled")
        }

        /** A tool id was looked up (the tool-id scanner), and from where. */
        class ToolIdChecked(val toolId: onekey.data.primitive.ToolId, val origin: Origin) : FirebaseEvent("tool_id_checked") {
            enum class Origin { AddFlow }
        }
    }

    /** The connected tool's screens: an impact wrench's application limit turned off from its alert (with the tool's text). */
    object EvnoRel {
        object ApplicationLimit {
            data class Disabled(val tool: String?) : FirebaseEvent("evnorel_application_limit_disabled")
        }
    }

    /** A tool's profile set up from the profiles screen, for the tool's text ([device], null without one). */
    object Profiles {
        object Setup {
            data class Action(val device: String?) : FirebaseEvent("profiles_setup_action")
        }
    }

    object PurchaseDate {
        val AddClicked: FirebaseEvent = FirebaseEvents.PurchaseDate.AddClicked
    }

    object PurchaseReceipt {
        val AddClicked: FirebaseEvent = FirebaseEvents.PurchaseReceipt.AddClicked
    }

    object Places {
        val ViewPlace: FirebaseEvent = FirebaseEvents.Places.ViewPlace
        fun FilterEvent(listSetting: Int): FirebaseEvent = FirebaseEvents.Places.FilterEvent(listSetting)
    }

    object PlacesEvent {
        val AddPlace: FirebaseEvent = FirebaseEvents.Places.AddPlace
    }

    object People {
        val PersonAdded: FirebaseEvent = FirebaseEvents.People.PersonAdded
    }

    // The item barcode scan: a barcode given to an item without one, or a changed one.
    object Barcode {
        val Added: FirebaseEvent = object : FirebaseEvent("barcode_added") {}
        val Changed: FirebaseEvent = object : FirebaseEvent("barcode_changed") {}
    }

    // The add flow's item type choice.
    object AddFlow {
        val OneKeyTool: FirebaseEvent = object : FirebaseEvent("add_flow_one_key_tool") {}
    }
    object ItemTypeOption {
        val Clicked: FirebaseEvent = object : FirebaseEvent("item_type_option_clicked") {}
    }

    // The claim flow's way to the item type screen.
    object AddItemFlow {
        val Started: FirebaseEvent = object : FirebaseEvent("add_item_flow_started") {}
    }

    // The add flow's manufacturer search.
    object Manufacturer {
        val Selected: FirebaseEvent = object : FirebaseEvent("manufacturer_selected") {}
    }

    // The person detail's buttons.
    object AddToContacts {
        val Clicked: FirebaseEvent = PersonDetailEvent("add_to_contacts_clicked")
        val Confirmed: FirebaseEvent = PersonDetailEvent("add_to_contacts_confirmed")
    }
    object EditPerson {
        val Clicked: FirebaseEvent = PersonDetailEvent("edit_person_clicked")
    }
    object AddEmail {
        val Clicked: FirebaseEvent = PersonDetailEvent("add_email_clicked")
    }
    object AddPhone {
        val Clicked: FirebaseEvent = PersonDetailEvent("add_phone_clicked")
    }
    object AssignedItems {
        val Clicked: FirebaseEvent = PersonDetailEvent("assigned_items_clicked")
    }
    object AssignedPlaces {
        val Clicked: FirebaseEvent = PersonDetailEvent("assigned_places_clicked")
    }
    object Call {
        val Clicked: FirebaseEvent = PersonDetailEvent("call_clicked")
    }
    object Email {
        val Clicked: FirebaseEvent = PersonDetailEvent("email_clicked")
    }
    object Message {
        val Clicked: FirebaseEvent = PersonDetailEvent("message_clicked")
    }
    object NeedsAttention {
        val Clicked: FirebaseEvent = PersonDetailEvent("needs_attention_clicked")
    }
    object ViewContact {
        val Clicked: FirebaseEvent = PersonDetailEvent("view_contact_clicked")
    }

    // The service record screens.
    object ServiceRecords {
        object AddServiceRecord {
            val TAPPED: FirebaseEvent = FirebaseEvents.ServiceRecords.AddTapped
        }
    }

    object ServiceRecordDetails {
        val DeleteTapped: FirebaseEvent = FirebaseEvents.ServiceRecords.DeleteTapped
        val EditTapped: FirebaseEvent = FirebaseEvents.ServiceRecords.EditTapped
        val Deleted: FirebaseEvent = FirebaseEvents.ServiceRecords.Deleted
    }

    object ServiceRecord {
        val NoteUpdated: FirebaseEvent = FirebaseEvents.ServiceRecords.NoteUpdated
        val NoteRemoved: FirebaseEvent = FirebaseEvents.ServiceRecords.NoteRemoved
    }

    object Tools {
        object FindItem {
            /** Identify tapped on the find-item screen, for the tool of [toolId]. */
            class IdentifyToolEvent(val toolId: String?, val productName: String?, val serialNumber: String?) :
                FirebaseEvent("find_item_identify_tool")
        }
    }
}
