/*
 * Defines analytics events as nested singletons or data classes of FirebaseEvent, each fixing the
 * name it is logged under. A data class's fields go into its name only where the name's string
 * embeds them. FirebaseLogger.log writes nothing but that name. So Item.EditClicked,
 * Tool.ConnectOpened and Kits.KitTransfer log one fixed name whatever they hold.
 */
package firebase

/** The analytics events of the people screens and the item detail. */
object FirebaseEvents {
    object Item {
        /**
         * itemName and itemId stay out of the name, so every edit click logs as item_edit_clicked.
         */
        data class EditClicked(val itemName: String?, val itemId: String) : FirebaseEvent("item_edit_clicked")
    }

    object Tool {
        /**
         * The tool it carries is not part of the name, so every opened connection logs as
         * tool_connect_opened.
         */
        data class ConnectOpened(val tool: toolanalytics.AnalyticsTool) : FirebaseEvent("tool_connect_opened")
    }

    object PurchaseDate {
        object AddClicked : FirebaseEvent("purchase_date_add_clicked")
    }

    object PurchaseReceipt {
        object AddClicked : FirebaseEvent("purchase_receipt_add_clicked")
    }

    object People {
        /**
         * Asking to confirm a deletion and the deletion itself are separate events with separate
         * names.
         */
        object DeleteConfirmation : FirebaseEvent("people_delete_confirmation")
        object PersonDeleted : FirebaseEvent("people_person_deleted")
        object PersonUpdated : FirebaseEvent("people_person_updated")
        object PersonAdded : FirebaseEvent("people_person_added")
    }

    /** The place detail's events. */
    object Places {
        /**
         * Each place event is a singleton with a fixed name, so it carries nothing about which
         * place it concerns.
         */
        object ShowAssignedPeople : FirebaseEvent("places_show_assigned_people")
        object ShowAssignedItems : FirebaseEvent("places_show_assigned_items")
        object ShowLocationMap : FirebaseEvent("places_show_location_map")
        object ShowLocation : FirebaseEvent("places_show_location")
        object EditPlaceClicked : FirebaseEvent("places_edit_place_clicked")
        object EditDeleteTapped : FirebaseEvent("places_edit_delete_tapped")
        object EditBackTapped : FirebaseEvent("places_edit_back_tapped")
        object AuditInventoryClicked : FirebaseEvent("places_audit_inventory_clicked")
        object TransferLegacy : FirebaseEvent("places_transfer_legacy")
        object ViewPlace : FirebaseEvent("places_view_place")
        object AddPlace : FirebaseEvent("places_add_place")
        object TransferListBarcode : FirebaseEvent("places_transfer_list_barcode")

        /** The places filter closed with its results, by the place type that it lets through. */
        data class FilterEvent(val listSetting: Int) : FirebaseEvent("places_filter_$listSetting")

        /** A transfer to or from the place, by its direction ("To" or "From"). */
        data class TransferRework(val direction: String) : FirebaseEvent("places_transfer_rework_$direction")
    }

    /** The service record screens' events. */
    object ServiceRecords {
        object AddTapped : FirebaseEvent("service_record_add_tapped")
        object Saved : FirebaseEvent("service_record_saved")
        /**
         * Event.Upload.SERVICE_RECORD_SUCCESS refers to this same object, so both names log
         * service_record_upload_success.
         */
        object UploadSuccess : FirebaseEvent("service_record_upload_success")
        object DeleteTapped : FirebaseEvent("service_record_delete_tapped")
        object EditTapped : FirebaseEvent("service_record_edit_tapped")
        object Deleted : FirebaseEvent("service_record_deleted")
        object NoteUpdated : FirebaseEvent("service_record_note_updated")
        object NoteRemoved : FirebaseEvent("service_record_note_removed")
    }

    /** A kit's transfer: opened, and sent with what was chosen. */
    object Kits {
        object KitTransferOpened : FirebaseEvent("kits_transfer_opened")

        /**
         * The choices, item count, place and person are held as fields but not put in the name, so
         * FirebaseLogger's line shows only kits_transfer.
         */
        data class KitTransfer(
            val placeSelected: Boolean,
            val divisionSelected: Boolean,
            val personSelected: Boolean,
            val itemCount: Int,
            val place: String?,
            val person: String?,
        ) : FirebaseEvent("kits_transfer")
    }

    /** An upload's detail: its title changed, the upload deleted. */
    object UploadDetail {
        /**
         * Changing the title and the resulting update are two events, as are deleting an item and
         * the upload's deletion.
         */
        object ChangeTitle : FirebaseEvent("upload_detail_change_title")
        object UploadUpdated : FirebaseEvent("upload_detail_upload_updated")
        object DeleteItem : FirebaseEvent("upload_detail_delete_item")
        object UploadDeleted : FirebaseEvent("upload_detail_upload_deleted")
    }
}
