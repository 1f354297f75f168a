package velreTra

import app.ui.imagepicker.ImagePickerEffectBuilder
import onekey.addflow.editUniqueInfo.EditUniqueInfoParams
import onekey.data.Status
import velreTra.VelreTraViewModel.GroupKey
import velreTra.VelreTraViewModel.ItemKey

// What the multi-item add's screen calls on its view model, beside the view model's own members.

/** The device's back, or the top bar's: [BackPressedCoroutine] over the screen's state. */
fun VelreTraViewModel.onBackPressed() = BackPressedCoroutine(this).invoke(state.value)

/** A group's picture: the image picker, whose photo becomes the group's picture (Remove image, when it has one, clears it). */
fun VelreTraViewModel.onChangeImageClicked(key: GroupKey) {
    val hasImage = !state.value.itemGroups.firstOrNull { it.key == key }?.imageUrl.isNullOrEmpty()
    effect(
        ImagePickerEffectBuilder(
            resourceProvider,
            { path -> setGroupStateFor(key) { it.copy(imageUrl = path) } },
            if (hasImage) ({ setGroupStateFor(key) { it.copy(imageUrl = null) } }) else null,
            AppSettingsEffectGetter(this),
        ).build()
    )
}

/** A group's model number typed ([ModelNumberChangeFunction]). */
fun VelreTraViewModel.onModelNumberChanged(key: GroupKey, modelNumber: String) = ModelNumberChangeFunction(this).invoke(key, modelNumber)

/** A group's description typed ([DescriptionChangeFunction]). */
fun VelreTraViewModel.onDescriptionChanged(key: GroupKey, description: String) = DescriptionChangeFunction(this).invoke(key, description)

/** Notes typed for a group: each of its items gets them. */
fun VelreTraViewModel.onNotesClicked(key: GroupKey, notes: String) =
    setGroupStateFor(key) { group -> group.copy(assignments = group.assignments.map { it.copy(notes = notes) }) }

/** A group's kit row: the kit picker with the group's kit, for that group ([KitClickedContinuation]). */
fun VelreTraViewModel.onKitClicked(key: GroupKey) = setGroupStateFor(key, KitClickedContinuation(this, key)::invoke)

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

/** An item's barcode row: the barcode scanner ([EffectInvoker]), for that item. */
fun VelreTraViewModel.editBarcode(key: ItemKey) {
    setPendingKey(key)
    EffectInvoker(this).invoke()
}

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
