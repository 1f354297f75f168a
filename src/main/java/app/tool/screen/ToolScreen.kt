/*
 * Builds a Compose screen that shows one tool's details and lets the user edit its tool number and
 * barcode. ToolRoute collects the view model's state and builds the back and save actions. It
 * passes the state and the edit callbacks to ToolContent, which lays out ToolTable, a header and
 * BarcodeSection inside one scrolling table. Edits go back to the view model through its methods,
 * and the screen redraws from the state it emits. Going back asks for confirmation once a tool
 * number or barcode has been entered.
 */
package app.tool.screen

import velreTra.Header
import velreTra.rememberToolImagePainter
import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.ScreenWithTopBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.nav.core.ContextHost
import app.stepper.ButtonItem
import app.stepper.TextFieldItem
import app.stepper.ValueItem
import app.stepper.select
import app.ui.components.ColorPalette
import app.ui.table.Item
import app.ui.table.ItemBorder
import app.ui.table.LocalDimensions
import app.ui.table.LocalTableStyle
import app.ui.table.Table
import app.ui.table.TableScope
import app.ui.table.TableStyle
import com.ralvalia.onekey.R
import java.util.Locale

// ======== ===========================================================================================================
// == Default Subcomposables
// ==========================================================================================================

/**
 * BUILD Top-Level
 */
@Composable
fun ToolContent(
    paddingValues: PaddingValues,
    state: State<ToolViewModel.State>,
    onToolNumberChanged: (String) -> Unit,
    onBarcodeClicked: () -> Unit
) {

    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // The Box and Column below read background and spacing through LocalTableStyle.current, so
    // they must stay inside this provider to get this style.
    CompositionLocalProvider(
        LocalTableStyle provides TableStyle(16.dp, 0.dp, ColorPalette.TableBackground, true)
    ) {
        // The padding goes on the Column inside this scrolling Box. The background then fills the
        // whole screen, while the content still starts clear of the bar's paddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalTableStyle.current.background, RectangleShape)
                .verticalScroll(scrollState, enabled = true)
        ) {
            // The Column applies the scaffold padding first and the table spacing second. The same
            // spacing is also used as the gap between its children.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(LocalTableStyle.current.spacing),
                verticalArrangement = Arrangement.spacedBy(LocalTableStyle.current.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows appear in call order: the tool summary, then the details header, then the
                // number and barcode fields.
                Table {

                    // Header
                    ToolTable(state)

                    // Locale.ROOT keeps the uppercased title the same on every device, so
                    // locale-specific rules such as Turkish dotted i do not change it.
                    Header(
                        stringResource(R.string.tool_details).uppercase(
                            Locale.ROOT
                        ),
                        "",
                        true
                    )

                    // Tool number and barcode
                    BarcodeSection(state, onToolNumberChanged, onBarcodeClicked)
                }
            }
        }
    }

}

/** TABLE FIELDS */
@Composable
fun TableScope.ToolTable(
    state: State<ToolViewModel.State>
) {

    // This single borderless row holds the image and the text column, spaced by the item spacing
    // from LocalDimensions.
    Item(
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
        border = ItemBorder.of(style = ItemBorder.Style.None)
    ) {
        // The image is loaded from the tool's imageUrl, with a placeholder drawable as fallback.
        // It is drawn at 54dp with 12dp rounded corners and has no content description.
        Image(
            painter = rememberToolImagePainter(state.value.tool.imageUrl, R.drawable.ic_tool_placeholder),
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .clip(RoundedCornerShape(12.dp))
                .testTag("tool_image")
        )
        // The model number and description come from state.tool, but the serial number is read
        // from the top level of the state.
        Column {
            /** Model Number */
            Text(
                state.value.tool.modelNumber,
                modifier = Modifier.testTag("model_number"),
                fontWeight = FontWeight.Bold,
            )
            /** Tool Description */
            Text(
                state.value.tool.description,
                modifier = Modifier.testTag("tool_description")
            )
            /** Serial Number */
            Text(
                state.value.serialNumber,
                modifier = Modifier.testTag("serial_number")
            )
        }
    }
}


// =================================================================================================================
// == CREATE ROUTE
// ==========================================================================================================
/**
 * Route: screen with a top bar for a [ToolViewModel], shown in a [ContextHost].
 */
@Composable
fun ContextHost.ToolRoute(
    viewModel: ToolViewModel,
    state: State<ToolViewModel.State> = viewModel.state.collectAsState(),
) {

    /* # STATE
    ================================== */

    val value by state.select { it.serialNumber }

    /* # UI
    ================================== */
    val onBackClicked: () -> Unit = remember(viewModel) {
        {
            // This reads viewModel.state.value when the click happens. The lambda is remembered
            // per viewModel, so a composed value captured here would go stale after later edits.
            val currentState = viewModel.state.value
            // Leave directly when nothing was entered, otherwise ask first
            if (currentState.toolNumber.isEmpty() && currentState.barcode.isNullOrEmpty()) {
                // Nothing was typed and the barcode is null or empty, so there is nothing to lose
                // and the screen pops at once.
                viewModel.effect(viewModel.navigationEffects.pop)
            } else {
                // Dialog strings come from the view model's resource provider, because this lambda
                // runs outside composition where stringResource cannot be called.
                val resourceProvider = viewModel.resourceProvider
                // Of the two buttons, only the confirm button pops the screen. The cancel button
                // is given no onClick.
                viewModel.effect(
                    DialogState(
                        resourceProvider.getString(R.string.discard_changes_title),
                        resourceProvider.getString(R.string.discard_changes_message),
                        listOf(
                            DialogButton(resourceProvider.getString(R.string.discard_changes_cancel)),
                            DialogButton(
                                resourceProvider.getString(R.string.discard_changes_confirm),
                                onClick = { viewModel.effect(viewModel.navigationEffects.pop) }
                            )
                        )
                    )
                )
            }
        }
    }

    /* # LAYOUT
    ================================== */
    ScreenWithTopBar(
        viewModel,
        value,
        onBackClicked,

        /* # TOP BAR
        ================================== */
        actions = {

            /** Save */
            val onSaveClicked = remember(viewModel) { viewModel::onSaveClicked }
            IconButton(
                onClick = onSaveClicked,
                modifier = Modifier.testTag("save_button")
            ) {
                // The save action shows a text label, not an icon.
                Text(
                    text = stringResource(R.string.save)
                )
            }
        }
    ) { paddingValues ->

        /* # CONTENT
        ================================== */
        val onToolNumberChanged = remember(viewModel) { viewModel::onToolNumberChanged }
        // Method references are remembered per viewModel, so the same callback instances reach
        // ToolContent on every recomposition.
        val onBarcodeClicked = remember(viewModel) { viewModel::onBarcodeClicked }
        // The whole state is passed down, and each child picks the fields it needs.
        ToolContent(
            paddingValues,
            state,
            onToolNumberChanged,
            onBarcodeClicked
        )
    }
}

/**
 * Draws the editable tool number field and a barcode row whose form depends on whether a barcode
 * exists.
 */
@Composable
fun TableScope.BarcodeSection(
    state: State<ToolViewModel.State>,
    onToolNumberChanged: (String) -> Unit,
    onBarcodeClicked : () -> Unit
) {
    val toolNumber by state.select { it.toolNumber }
    // The field shows the state's toolNumber, so typed text appears only after onToolNumberChanged
    // updates the view model state.
    TextFieldItem(
        label = stringResource(R.string.tool_number),
        value = toolNumber,
        testTag = "tool_number",
        onValueChange = onToolNumberChanged
    )

    // This is kept as a State rather than delegated, so it can be selected again below and its
    // value read in the else branch.
    val barcode = state.select { it.barcode }
    val isBarcodeMissing by barcode.select { it == null }
    // Only null counts as missing here. An empty string takes the ValueItem branch, yet the back
    // handler treats that same empty string as nothing entered.
    if (isBarcodeMissing) {
        ButtonItem(
            title = stringResource(R.string.item_barcode),
            onClick = onBarcodeClicked,
            titleTestTag = "barcode_title",
            buttonTestTag = "assign_button"
        ) {
            // The assign button calls the same onBarcodeClicked as tapping an existing barcode
            // value.
            Text(stringResource(R.string.assign))
        }
    } else {
        // Tapping the shown barcode calls onBarcodeClicked again, so the same action can be used
        // to change an existing barcode.
        ValueItem(
            title = stringResource(R.string.item_barcode),
            value = barcode.value,
            onClick = onBarcodeClicked,
            titleTestTag = "barcode_title",
            valueTestTag = "barcode_value"
        )
    }
}
