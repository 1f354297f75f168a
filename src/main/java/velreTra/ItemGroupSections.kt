package velreTra

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permissions.PermissionChecker
import app.table.Item
import app.table.SlottedTable
import app.table.TableScope
import app.table.TableTitle
import onekey.data.Status
import java.util.Date

/** A row's tap bound to [key]: running it hands [key] to [action] (the group's or the item's key). */
class ValueAction<T>(private val key: T, private val action: (T) -> Unit) : () -> Unit {
    override fun invoke() = action(key)
}

/** A text field's edits bound to [key]: each text goes to [action] with [key]. */
class ActionLambdaHolder<T>(private val key: T, private val action: (T, String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = action(key, text)
}

/**
 * A section of a group: a table under the title and subtitle that [header] gives. The sections stand one under
 * another, so [header] is asked for the section's title as it shows when not expanded (false).
 */
@Composable
fun ColumnScope.TableOrContent(header: @Composable (Boolean) -> Pair<String, String>, content: @Composable TableScope.() -> Unit) {
    val (title, subtitle) = header(false)
    SectionTable(title, subtitle, content)
}

/** A section of a group: a table under [title]. */
@Composable
fun ColumnScope.TableOrContent(title: String, content: @Composable TableScope.() -> Unit) = SectionTable(title, "", content)

/** A section of a group without a title. */
@Composable
fun ColumnScope.TableOrContent(content: @Composable TableScope.() -> Unit) = SectionTable("", "", content)

@Composable
private fun SectionTable(title: String, subtitle: String, content: @Composable TableScope.() -> Unit) = SlottedTable(
    header = if (title.isEmpty() && subtitle.isEmpty()) null else {
        {
            Column {
                if (title.isNotEmpty()) TableTitle(title)
                if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
            }
        }
    },
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    content = content,
)

/** The group's picture (the placeholder while it has none) beside its manufacturer, model number and description. */
@Composable
internal fun TableScope.OwnershipContent(itemGroup: ItemGroup) = Item {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(loadImagePainter(R.drawable.img_placeholder, itemGroup.imageUrl?.takeIf(String::isNotEmpty)), null, Modifier.size(56.dp))
        Text(
            listOf(itemGroup.manufacturer.label, itemGroup.modelNumber, itemGroup.description).filter(String::isNotEmpty).joinToString(" "),
            Modifier.padding(start = 16.dp).testTag("product"),
        )
    }
}

/** The picture and product of a group whose items are typed in: the same row, which shows what is typed so far. */
@Composable
internal fun TableScope.OwnershipEmptyContent(itemGroup: ItemGroup) = OwnershipContent(itemGroup)

/** An item's own information as its summary shows it: its serial number and tool number. */
@Composable
internal fun TableScope.UniqueInfoContent(uniqueInfo: UniqueInfo) = Item {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.serial_number), style = MaterialTheme.typography.caption)
        Text(uniqueInfo.serialNumber.orEmpty())
        Text(stringResource(R.string.tool_number_label), style = MaterialTheme.typography.caption)
        Text(uniqueInfo.toolNumber)
    }
}

/**
 * The serial number field's scan button: the item [key] is kept for the result, then the camera opens when it may be
 * used, or the camera permission is asked for.
 */
@Composable
internal fun SerialNumberField(
    key: VelreTraViewModel.ItemKey,
    callbacks: UniqueCallbacks,
    permissionChecker: PermissionChecker,
    serialCameraLauncher: ManagedActivityResultLauncher<Int, String?>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) = IconButton(
    onClick = {
        callbacks.saveKey(key)
        if (permissionChecker.canUseCamera()) serialCameraLauncher.launch(0) else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    },
    modifier = Modifier.testTag("serial_number_scan"),
) { Icon(painterResource(R.drawable.ic_scanner_black_24dp), stringResource(R.string.serial_number)) }

/** The barcode row's button while the item has no barcode. */
@Composable
internal fun AssignButtonLabel() = Text(stringResource(R.string.assign))

/** An item of a group, as its unique information section names it. */
typealias UniqueInfo = ItemAssignment

val ItemAssignment.id: VelreTraViewModel.ItemKey get() = key
val ItemAssignment.toolNumber: String get() = itemNumber

/** The item's barcode: the barcode scan's result, which the view model keeps as the item's serial number. */
val ItemAssignment.barcode: String? get() = serialNumber

/** The item handlers, as the unique information section names them. */
typealias UniqueCallbacks = UniqueInformationCallbacks

val UniqueInformationCallbacks.onSerialNumberScanned get() = serialNumberScanner
val UniqueInformationCallbacks.onUniqueInfoClick get() = editUniqueInformation
val UniqueInformationCallbacks.onSerialNumberChange get() = editSerialNumber
val UniqueInformationCallbacks.onToolNumberChange get() = editToolNumber
val UniqueInformationCallbacks.onBarcodeClick get() = editBarcode

// The group's fields under the names that its sections read.
val ItemGroup.id: VelreTraViewModel.GroupKey get() = key
val ItemGroup.person: LabeledValue<Long?> get() = assignedTo
val ItemGroup.kit: LabeledValue<Long?> get() = department

/** The id of a group's kit ([ItemGroup.kit]). */
val LabeledValue<Long?>.kitId: Long? get() = value
val ItemGroup.items: List<ItemAssignment> get() = assignments
val ItemGroup.type: ItemType get() = itemType
val ItemGroup.kindInfo: ItemType get() = itemType
val ItemGroup.header: ItemType get() = itemType
val ItemGroup.toolDescription: String get() = description
val ItemGroup.serviceDate: Date? get() = dueDate

/** A group that takes more items shows their count, with a button that adds one and one that takes the last off. */
fun ItemType.hasQuantity() = canAddItems()

/** A group's list has one row more for its count of items ([hasQuantity]). */
fun ItemType.hasExtraRow() = hasQuantity()

/** A product found in the catalog is an unclaimed tool, which can be claimed. */
fun ItemType.isClaimable() = this == ItemType.UnclaimedTool

/** The group callbacks' handlers under the names that the group's sections call. */
val ItemGroupCallbacks.statusCallback: (VelreTraViewModel.GroupKey, Status) -> Unit get() = onStatusClicked
val ItemGroupCallbacks.onPlaceClick get() = onPlaceClicked
val ItemGroupCallbacks.onPersonClick get() = onPersonClicked
val ItemGroupCallbacks.onDivisionClick get() = onDivisionClicked
val ItemGroupCallbacks.onKitClick get() = onKitClicked
val ItemGroupCallbacks.onManufacturerClick get() = onManufacturerClicked
val ItemGroupCallbacks.onModelNumberChange get() = onModelNumberClicked
val ItemGroupCallbacks.onToolDescriptionChange get() = onDescriptionClicked
val ItemGroupCallbacks.onCategoryClick get() = onCategoryClicked
val ItemGroupCallbacks.onPurchaseInfoClick get() = onPurchaseInfoClicked
val ItemGroupCallbacks.onServiceDateClick get() = onServiceDateClicked
val ItemGroupCallbacks.onOwnershipClick get() = onChangeImageClicked
val ItemGroupCallbacks.onShowItemsClick get() = onDropLastClicked
val ItemGroupCallbacks.onAddItemClick get() = onAddNewClicked
