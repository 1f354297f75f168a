/*
 * Builds the Compose sections of an item group's detail screen, from general info, details,
 * ownership and the items header down to each item's unique info. Each render function takes a
 * ColumnScope and wraps its rows in scope.TableOrContent, either passing a header lambda that maps
 * the expanded flag to a title and subtitle pair or passing no header at all. Every click or edit
 * is wired through bindValueAction or ActionLambdaHolder, binding the group or unique info id to a
 * callback. Which rows appear depends on ItemType, and in the unique info section also on
 * readOnly. Only the unique info section holds state: two launchers, where a granted camera
 * permission starts the serial scanner.
 */
package velreTra

import rows.InfoRow
import rows.DetailRow
import rows.SelectionDropdown
import rows.TextFieldRow
import rows.ItemsCountHeader
import rows.ActionRow
import table.Table
import table.LocalStyle
import table.TableRowStyle
import app.permissions.PermissionChecker
import app.photos.camera.CameraContract
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.onekey.core.util.extension.DateUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import java.util.Locale
import onekey.data.Status

// Uses the resource painter in previews or when there is no image to load.
@Composable
internal fun loadImagePainter(placeholderResId: Int, imageData: String?): Painter {
    // Inspection mode is true in IDE previews, so previews get the static resource instead of an
    // async request.
    val isPreview = LocalInspectionMode.current
    return if (isPreview || imageData == null) {
        painterResource(id = placeholderResId)
    } else {
        val context = LocalContext.current
        val builder = ImageRequest.Builder(context)
        // The same resource is shown while loading, on error and as fallback, so every state other
        // than a successful load shows one image.
        builder.placeholder(placeholderResId)
        builder.error(placeholderResId)
        builder.fallback(placeholderResId)
        builder.data(imageData)
        // rememberAsyncImagePainter keeps the painter across recompositions instead of building a
        // new one on each pass.
        rememberAsyncImagePainter(builder.build())
    }
}

/**
 * Packs the key and the action into one ValueAction, so each row gets a single object carrying
 * both the id and the callback.
 */
internal fun <T> bindValueAction(key: T, action: (T) -> Unit): ValueAction<T> =
    ValueAction(key, action)

// ---------------------------------------------------------------------------
// General Info section
// ---------------------------------------------------------------------------

@Composable
internal fun renderGeneralInfo(
    scope: ColumnScope,
    itemGroup: ItemGroup,
    callbacks: ItemGroupCallbacks
) {
    // EmptyHeaderLambda ignores the expanded flag, so this header is the same whether the section
    // is expanded or collapsed.
    scope.TableOrContent(EmptyHeaderLambda) {
        // Every callback in this section is bound to this group id.
        val g = itemGroup.id

        InfoRow(
            stringResource(R.string.place),
            value = itemGroup.place.label,
            rowTestTag = "place_row", titleTestTag = "place_title", valueTestTag = "place_value",
            onClick = bindValueAction(g, callbacks.onPlaceClick)
        )

        InfoRow(
            stringResource(R.string.person),
            value = itemGroup.person.label,
            rowTestTag = "person_row", titleTestTag = "person_title", valueTestTag = "person_value",
            onClick = bindValueAction(g, callbacks.onPersonClick)
        )
        InfoRow(
            stringResource(R.string.division),
            value = itemGroup.division.label,
            rowTestTag = "division_row", titleTestTag = "division_title", valueTestTag = "division_value",
            onClick = bindValueAction(g, callbacks.onDivisionClick)
        )
        // Kit uses DetailRow and passes its action by position, unlike the InfoRow rows above.
        DetailRow(
            stringResource(R.string.kit),
            itemGroup.kit.label, bindValueAction(g, callbacks.onKitClick),
            rowTestTag = "kit_row", titleTestTag = "kit_title", valueTestTag = "kit_value"
        )
        val name = stringResource(R.string.status_header)
        // Options are built from Status.entries in declaration order, so the index from indexOf
        // lines up with the option at that position.
        val statuses = Status.entries
        val selectedIndex = statuses.indexOf(itemGroup.status)
        val options = statuses.map { stringResource(it.statusLabelRes) }
        // The handler gets the whole group and callbacks rather than a bound id.
        SelectionDropdown(
            name,
            selectedIndex,
            StatusSelectionHandler(callbacks, itemGroup),
            options,
            testTag = "status"
        )
    }
}

// ---------------------------------------------------------------------------
// Details section (manufacturer/model/description for "other" items)
// ---------------------------------------------------------------------------

@Composable
internal fun renderDetailsSection(
    scope: ColumnScope,
    itemGroup: ItemGroup,
    callbacks: ItemGroupCallbacks
) {
    // Subtitle rule: when expanded it shows the item count; when collapsed it shows the general
    // info label for OtherToolOrItem and is empty otherwise.
    scope.TableOrContent({ isExpanded ->
        val size = itemGroup.items.size
        val shortName = if (isExpanded) {
            // Size is passed twice, once to choose the plural form and once as the format
            // argument; for 3 items, the plural form for 3 is formatted with 3.
            pluralStringResource(R.plurals.number_of_items, size, size)
        } else if (itemGroup.type == ItemType.OtherToolOrItem) {
            stringResource(R.string.general_info)
        } else ""

        // Locale.ROOT keeps the uppercase result the same on every device locale.
        val fullName = stringResource(R.string.details).uppercase(Locale.ROOT)
        fullName to shortName
    }) {
        val g = itemGroup.id

        // Manufacturer, model and description rows exist only for OtherToolOrItem; category,
        // purchase info and service date follow for every type.
        if (itemGroup.type == ItemType.OtherToolOrItem) {
            InfoRow(
                stringResource(R.string.manufacturer),
                value = itemGroup.manufacturer.label,
                rowTestTag = "manufacturer_row", titleTestTag = "manufacturer_title",
                valueTestTag = "manufacturer_value",
                onClick = bindValueAction(g, callbacks.onManufacturerClick)
            )
            // ActionLambdaHolder binds the group id to a text change callback, as bindValueAction
            // does for clicks.
            val arg = ActionLambdaHolder(g, callbacks.onModelNumberChange)
            TextFieldRow(
                label = stringResource(R.string.model_label),
                value = itemGroup.modelNumber,
                idValue = "model_number",
                onValueChange = arg
            )
            val arg2 = ActionLambdaHolder(g, callbacks.onToolDescriptionChange)
            TextFieldRow(
                label = stringResource(R.string.tool_description_label),
                value = itemGroup.toolDescription,
                idValue = "tool_description",
                onValueChange = arg2
            )
        }

        InfoRow(
            stringResource(R.string.category),
            value = itemGroup.category.label,
            rowTestTag = "category_row", titleTestTag = "category_title", valueTestTag = "category_value",
            onClick = bindValueAction(g, callbacks.onCategoryClick)
        )
        InfoRow(
            stringResource(R.string.purchase_info_header),
            value = itemGroup.purchaseInfo?.purchaseValue?.let { "$" + w4_2.t(it.toDouble(), 2, 1, false) } ?: "",
            rowTestTag = "purchase_info_row", titleTestTag = "purchase_info_title",
            valueTestTag = "purchase_info_value",
            onClick = bindValueAction(g, callbacks.onPurchaseInfoClick)
        )
        InfoRow(
            stringResource(R.string.service_date),
            value = itemGroup.serviceDate?.let { DateUtils.getFormattedDateLocalString(it) } ?: "",
            rowTestTag = "service_date_row", titleTestTag = "service_date_title",
            valueTestTag = "service_date_value",
            onClick = bindValueAction(g, callbacks.onServiceDateClick)
        )
    }
}

// ---------------------------------------------------------------------------
// Ownership section
// ---------------------------------------------------------------------------

@Composable
internal fun renderOwnershipSection(
    scope: ColumnScope,
    itemGroup: ItemGroup,
    callbacks: ItemGroupCallbacks
) {
    // No header lambda or title is passed here.
    scope.TableOrContent {
        // Both tool types get a table with no section action; OtherToolOrItem gets one whose
        // section action reports ownership clicks with the group id; any other type leaves the
        // section empty.
        when (itemGroup.type) {
            ItemType.UnclaimedTool, ItemType.ClaimedTool -> {
                // Both branches derive the row style the same way from the current LocalStyle row
                // spacing.
                this.Table(
                    rowStyle = U.c_2.g(LocalStyle.current.rowSpacing)
                ) { OwnershipContent(itemGroup) }
            }
            ItemType.OtherToolOrItem -> {
                this.Table(
                    sectionAction = bindValueAction(itemGroup.id, callbacks.onOwnershipClick),
                    rowStyle = U.c_2.g(LocalStyle.current.rowSpacing)
                ) { OwnershipEmptyContent(itemGroup) }
            }
            else -> {
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Items header section
// ---------------------------------------------------------------------------

@Composable
internal fun renderItemsHeader(
    scope: ColumnScope,
    itemGroup: ItemGroup,
    callbacks: ItemGroupCallbacks
) {
    scope.TableOrContent(title = stringResource(R.string.items_tracked)) {
        val title = stringResource(R.string.toggle_all)
        val g = itemGroup.id
        // The count comes from items.size, and both the toggle-all and add-item actions are bound
        // to the group id.
        ItemsCountHeader(
            title,
            itemGroup.items.size,
            bindValueAction(g, callbacks.onShowItemsClick),
            bindValueAction(g, callbacks.onAddItemClick)
        )
    }
}

// ---------------------------------------------------------------------------
// Unique info section (per-item sub-section)
// ---------------------------------------------------------------------------

@Composable
internal fun renderUniqueInfoSection(
    scope: ColumnScope,
    count: Int,
    readOnly: Boolean,
    uniqueInfo: UniqueInfo,
    type: ItemType,
    callbacks: UniqueCallbacks,
) {
    // Serial number scanner and camera permission launchers
    val context = LocalContext.current
    // Built from the current context and passed on to SerialNumberField together with both
    // launchers.
    val permissionChecker = PermissionChecker(context)

    // A null scan result is dropped, so only a non-null serial reaches onSerialNumberScanned;
    // remember(callbacks) keeps the same result lambda until callbacks changes.
    val serialCameraLauncher = rememberLauncherForActivityResult(
        contract = CameraContract(),
        onResult = remember(callbacks) {
            { serial: String? ->
                if (serial != null) callbacks.onSerialNumberScanned(serial)
            }
        }
    )

    // If permission is granted, the scanner is launched with input 0; a denial does nothing. Both
    // launchers are registered before TableOrContent because Compose registers them during
    // composition.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted: Boolean ->
            if (granted) serialCameraLauncher.launch(0)
        }
    )

    scope.TableOrContent({ isExpanded ->
        val shortName = if (type.isClaimable()) stringResource(R.string.information_for_unclaimed_items, count) else stringResource(R.string.unique_information)
        val fullName = shortName.uppercase(Locale.ROOT)
        fullName to ""
    }) {
        val g = uniqueInfo.id

        // Editable tools other than OtherToolOrItem show a summary table that reports taps through
        // onUniqueInfoClick; read-only or OtherToolOrItem entries show editable rows inline.
        if (type != ItemType.OtherToolOrItem && !readOnly) {
            this.Table(
                modifier = Modifier.testTag("item"),
                sectionAction = bindValueAction(g, callbacks.onUniqueInfoClick),
                dividerStyle = TableRowStyle(divider = TableRowStyle.Divider.None)
            ) { UniqueInfoContent(uniqueInfo) }
        } else {
            // The serial field is left out for ClaimedTool; its trailing content gets both
            // launchers so it can scan a serial after any permission request.
            if (type != ItemType.ClaimedTool) {
                val serialActionHolder = ActionLambdaHolder(g, callbacks.onSerialNumberChange)
                TextFieldRow(
                    label = stringResource(R.string.serial_number),
                    value = uniqueInfo.serialNumber,
                    id = "unique_info_serial_number_title",
                    idValue = "unique_info_serial_number_value",
                    onValueChange = serialActionHolder,
                    trailingContent = { SerialNumberField(g, callbacks, permissionChecker, serialCameraLauncher, cameraPermissionLauncher) }
                )
            }
            val toolArg = ActionLambdaHolder(g, callbacks.onToolNumberChange)
            TextFieldRow(
                label = stringResource(R.string.tool_number_label),
                value = uniqueInfo.toolNumber,
                idValue = "tool_number",
                onValueChange = toolArg
            )
            val onBarcodeClick = callbacks.onBarcodeClick
            // With no barcode, an assign button row is shown; otherwise the barcode is displayed.
            // Both rows report onBarcodeClick with the unique info id.
            if (uniqueInfo.barcode == null) {
                ActionRow(
                    stringResource(R.string.barcode_label),
                    onClick = bindValueAction(g, onBarcodeClick),
                    titleTestTag = "barcode_title",
                    buttonTestTag = "assign_button",
                    buttonContent = { AssignButtonLabel() }
                )
            } else {
                DetailRow(
                    stringResource(R.string.barcode_label), uniqueInfo.barcode,
                    bindValueAction(g, onBarcodeClick),
                    titleTestTag = "barcode_title", valueTestTag = "barcode_value"
                )
            }
        }
    }
}
