package onekey.addflow.editUniqueInfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An item's unique information, as the multi-item add hands it to its editor and gets it back: the item's own fields. */
@Parcelize
data class EditUniqueInfoParams(val serialNumber: String?, val itemNumber: String, val notes: String) : Parcelable {
    /** The serial number, under the name that the editor's result handler reads. */
    val primaryInfo: String? get() = serialNumber

    /** The tool number, under the name that the editor's result handler reads. */
    val secondaryInfo: String get() = itemNumber
}
