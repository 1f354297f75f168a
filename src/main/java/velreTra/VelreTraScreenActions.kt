package velreTra

import onekey.addflow.editUniqueInfo.EditUniqueInfoParams
import onekey.data.Status
import velreTra.VelreTraViewModel.GroupKey
import velreTra.VelreTraViewModel.ItemKey

// What the multi-item add's screen calls on its view model, beside the view model's own members.

/** The device's back, or the top bar's: [BackPressedCoroutine] over the screen's state. */
fun VelreTraViewModel.onBackPressed() = BackPressedCoroutine(this).invoke(state.value)

/** A group's picture: the image picker ([OnChangeImageClickedReference]). */
fun VelreTraViewModel.onChangeImageClicked(key: GroupKey) = OnChangeImageClickedReference(this).invoke(key)

/** The group's picture set to the photo picked for it, or taken off by null. */
class ItemGroupRequest(private val viewModel: VelreTraViewModel, private val key: GroupKey) : (String?) -> Unit {
    override fun invoke(path: String?) = viewModel.setGroupStateFor(key) { it.copy(imageUrl = path) }
}

/** The app's system settings ([AppSettingsEffectGetter]), as the image picker's denied permission leads to them. */
typealias ItemKeyActions = AppSettingsEffectGetter

/** A group's model number typed ([ModelNumberChangeFunction]). */
fun VelreTraViewModel.onModelNumberChanged(key: GroupKey, modelNumber: String) = ModelNumberChangeFunction(this).invoke(key, modelNumber)

/** A group's description typed ([DescriptionChangeFunction]). */
fun VelreTraViewModel.onDescriptionChanged(key: GroupKey, description: String) = DescriptionChangeFunction(this).invoke(key, description)

/** Notes typed for a group: each of its items gets them. */
fun VelreTraViewModel.onNotesClicked(key: GroupKey, notes: String) =
    setGroupStateFor(key) { group -> group.copy(assignments = group.assignments.map { it.copy(notes = notes) }) }

/** A group's kit row: the kit picker, or the tray for the kit that the group has ([OnKitClickedReference]). */
fun VelreTraViewModel.onKitClicked(key: GroupKey) = OnKitClickedReference(this).invoke(key)

/** The group's kit ([ItemGroup.kit], the request's groupId). */
fun VelreTraViewModel.getGroupId(key: GroupKey) = state.value.itemGroups.first { it.key == key }.kit

/** The group as it is, with the kit picker opened for it ([KitClickedContinuation]). */
suspend fun VelreTraViewModel.createKitState(key: GroupKey) = KitClickedContinuation(this, key)(state.value.itemGroups.first { it.key == key })

/** The kit tray's Delete kit: the kit leaves every group that has it. */
fun VelreTraViewModel.onKitDeleted(kitId: Long) = setState {
    copy(itemGroups = itemGroups.map { if (it.kit.kitId == kitId) it.copy(department = LabeledValue(null, "")) else it })
}

/** The kit tray's Remove kit: the group is left without its kit. */
fun VelreTraViewModel.onKitRemoved(key: GroupKey) = setGroupStateFor(key) { it.copy(department = LabeledValue(null, "")) }

/** A group's division row: the division picker, for that group. */
fun VelreTraViewModel.onDivisionClicked(key: GroupKey) {
    setPendingKey(key)
    effect(navigation.searchableDivisionList)
}

/** The status picked for a group ([OnStatusClickedReference]). */
fun VelreTraViewModel.onStatusClicked(key: GroupKey, status: Status) = OnStatusClickedReference(this).invoke(key, status)

/** A group's add: a blank item more ([OnAddNewClickedReference]). */
fun VelreTraViewModel.onAddNewClicked(key: GroupKey) = OnAddNewClickedReference(this).invoke(key)

/** The group with a blank item more ([AddNewClickedCoroutine]). */
fun VelreTraViewModel.newGroupState(group: ItemGroup) = AddNewClickedCoroutine(this).invoke(group)

/** A group's remove ([OnDropLastClickedReference]). */
fun VelreTraViewModel.onDropLastClicked(key: GroupKey) = OnDropLastClickedReference(this).invoke(key)

/** The group without its last item, while it has more than one. */
fun VelreTraViewModel.dropLastState(group: ItemGroup) =
    if (group.assignments.size > 1) group.copy(assignments = group.assignments.dropLast(1)) else group

/** The item that the next item result goes to ([SaveItemKeyFunction]). */
fun VelreTraViewModel.saveItemKey(key: ItemKey) = SaveItemKeyFunction(this).invoke(key)

/** The camera's photo of a serial number: the serial scanner reads it, and what it reads goes to the saved item. */
fun VelreTraViewModel.serialNumberScanned(photoPath: String) = effect(navigation.openBarcodeScanner(photoPath))

/** An item's tool number typed. */
fun VelreTraViewModel.editToolNumber(key: ItemKey, toolNumber: String) =
    setItemStateFor(key) { item, _, _ -> item.copy(itemNumber = toolNumber) }

/** An item's barcode row: the barcode scanner, or the menu of the barcode that it has ([BarcodeClickedCoroutine]), for that item. */
fun VelreTraViewModel.editBarcode(key: ItemKey) = BarcodeClickedCoroutine(this, key).invoke(state.value)

/** An item's summary: its unique information's editor, for that item. */
fun VelreTraViewModel.editUniqueInformation(key: ItemKey) {
    val item = state.value.itemGroups.first { it.key == key.group }.assignments.first { it.key == key }
    setPendingKey(key)
    effect(navigation.navigateToEditUniqueInfo(EditUniqueInfoParams(item.serialNumber, item.itemNumber, item.notes)))
}

/** The app's system settings ([AppSettingsEffectGetter]), where a denied permission is given. */
fun VelreTraViewModel.navigateToSettings() = AppSettingsEffectGetter(this).invoke()

/** Leaves the multi-item add without saving: its screen goes. */
class DiscardAction(private val viewModel: VelreTraViewModel) : () -> Unit {
    override fun invoke() = viewModel.effect(viewModel.navigation.pop)
}
