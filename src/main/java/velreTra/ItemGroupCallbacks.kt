package velreTra

import onekey.data.Status
import velreTra.VelreTraViewModel.GroupKey

/** What a group's sections of the multi-item add call back, each with the group's key. */
class ItemGroupCallbacks(
    val onChangeImageClicked: (GroupKey) -> Unit,
    val onManufacturerClicked: (GroupKey) -> Unit,
    val onModelNumberClicked: (GroupKey, String) -> Unit,
    val onDescriptionClicked: (GroupKey, String) -> Unit,
    val onCategoryClicked: (GroupKey) -> Unit,
    val onPurchaseInfoClicked: (GroupKey) -> Unit,
    val onServiceDateClicked: (GroupKey) -> Unit,
    val onPersonClicked: (GroupKey) -> Unit,
    val onPlaceClicked: (GroupKey) -> Unit,
    val onNotesClicked: (GroupKey, String) -> Unit,
    val onKitClicked: (GroupKey) -> Unit,
    val onStatusClicked: (GroupKey, Status) -> Unit,
    val onAddNewClicked: (GroupKey) -> Unit,
    val onDropLastClicked: (GroupKey) -> Unit,
    val onDivisionClicked: (GroupKey) -> Unit,
)
