/*
 * Lays out screens that react to a view-effect source. ScreenWithTopBar remembers a
 * ViewEffectDelegate and places a Scaffold inside a modal bottom sheet layout through the
 * delegate's alert host. It then has the delegate render its dialogs, the date pickers given
 * through renderToasts, value-action dialogs and popups with the renderers passed here. The other
 * entry points only choose a top bar and content before calling ScreenWithTopBar.
 * ScreenWithListContent leaves the scaffold top bar empty, hands the title and close action to
 * CollapsingToolbarList and binds the scaffold padding into the list content.
 */
package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import design.LocalFragmentManager
import effects.ViewEffectSource
import app.nav.core.ContextHost

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <H> ScreenWithTopBar(
    viewEffectSource: H,
    hasContext: ContextHost,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val manager = LocalFragmentManager.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The delegate is rebuilt only when the source, host, fragment manager or lifecycle changes;
    // scope and density are taken from the composition that built it, so a density change alone
    // keeps the old delegate.
    val handler = remember(viewEffectSource, hasContext, manager, lifecycle) {
        ViewEffectDelegate(viewEffectSource, hasContext, manager, lifecycle, scope, density)
    }
    handler.renderAlertHost { scaffoldState, bottomSheetState ->
        // Sheets use the large theme shape with square bottom corners.
        val sheetShape = MaterialTheme.shapes.large.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        )
        // Only the first pending sheet decides the container color, and an empty queue yields
        // Color.Unspecified.
        val currentSheet = handler.pendingBottomSheets.firstOrNull()
        val resolvedSheetContainerColor = currentSheet?.containerColor ?: Color.Unspecified
        // An unspecified sheet color falls back to the theme color.
        val sheetContainerColor = if (resolvedSheetContainerColor != Color.Unspecified) {
            resolvedSheetContainerColor
        } else {
            MaterialTheme.colors.surface
        }
        // The sheet layout wraps the whole Scaffold, top bar included, and its sheet content has
        // the delegate draw each sheet with the dismiss callback the delegate supplies.
        ModalBottomSheetLayout(
            sheetContent = { handler.renderBottomSheets { sheet, dismiss -> with(sheet) { Content(dismiss) } } },
            sheetState = bottomSheetState,
            sheetShape = sheetShape,
            sheetBackgroundColor = sheetContainerColor,
        ) {
            Scaffold(
                modifier = modifier,
                scaffoldState = scaffoldState,
                topBar = topBar,
                content = content,
            )
        }
    }
    handler.renderViewEffectSheet { }
    // A dismiss request on the platform Dialog and the AlertDialog's own callback both end in the
    // same dismiss.
    handler.renderDialogs { dialog, dismiss -> Dialog(onDismissRequest = dismiss) { AlertDialog(dialog) { dismiss() } } }
    handler.renderToasts { picker, dismiss ->
        Dialog(onDismissRequest = dismiss) {
            // The selected-date state is keyed on the picker, so a new picker starts from its own
            // initialDate, while the same picker keeps its edits across recompositions.
            Surface { DatePickerContent(picker, remember(picker) { mutableStateOf(picker.initialDate) }, dismiss) }
        }
    }
    handler.renderNavigations { action, dismiss -> ValueActionDialog(action, dismiss) }
    handler.renderPopups { _, _ -> }
}

/**
 * No top bar and the default modifier; [screen] runs the navigation effects of [viewModel].
 */
@Composable
fun <H> ScreenWithContent(
    screen: ContextHost,
    viewModel: H,
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource {
    ScreenWithTopBar(
        viewEffectSource = viewModel,
        modifier = Modifier,
        hasContext = screen,
        topBar = {},
        content = content,
    )
}

@Composable
fun <H> UsesViewEffects(
    hasContext: ContextHost,
    viewEffectSource: H,
    screenName: String,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color = ColorPalette.paletteColor1,
    leftSideIcon: @Composable () -> Unit = {},
    rightSideIcon: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource {
    // The container color only colors HelpTopBar, and a null onClose is passed on to it unchanged.
    ScreenWithTopBar(
        viewEffectSource = viewEffectSource,
        hasContext = hasContext,
        modifier = modifier,
        topBar = {
            HelpTopBar(screenName, onClose, leftSideIcon, rightSideIcon, backgroundColor = containerColor)
        },
        content = content,
    )
}

@Composable
fun <H> ScreenWithListContent(
    hasContext: ContextHost,
    viewEffectSource: H,
    screenName: String,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    listContent: @Composable (PaddingValues, LazyListState, (Dp) -> Unit) -> Unit,
) where H : ViewEffectSource {
    // The empty topBar means the scaffold draws no bar here; screenName and onClose go to
    // CollapsingToolbarList, and HelpScaffoldContent binds the scaffold padding into listContent.
    ScreenWithTopBar(
        viewEffectSource = viewEffectSource,
        hasContext = hasContext,
        modifier = modifier,
        topBar = {},
    ) { paddingValues ->
        CollapsingToolbarList(
            screenName,
            onClose,
            bottomContent,
            topContent,
            HelpScaffoldContent(listContent, paddingValues),
        )
    }
}

/** The same list screen under the item detail's parameter names: [fabContent] stands below the list. */
@Composable
fun ScreenWithListContent(
    navigation: ContextHost,
    viewModel: ViewEffectSource,
    screenTitle: String,
    onNavigateBack: () -> Unit,
    listContent: @Composable (PaddingValues, LazyListState, (Dp) -> Unit) -> Unit,
    fabContent: @Composable () -> Unit,
) = ScreenWithListContent(navigation, viewModel, screenTitle, onNavigateBack, bottomContent = fabContent, listContent = listContent)
