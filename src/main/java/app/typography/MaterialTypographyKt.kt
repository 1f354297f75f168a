/*
 * Renders the typography screen. MaterialTypographyScreen reads the current state from
 * MaterialTypographyViewModel, turns its material type into a checked flag for ToggleSwitch, and
 * hosts MaterialScreenBody inside a Surface, passing it both the view model and that state.
 * TypographyList draws one clickable card in which each sample shows its title, body text and
 * style name, with dividers only between samples.
 */
package app.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation2.MaterialType
import app.ui.components.ColorPalette
import app.ui.components.ToggleSwitch
import app.ui.modifiers.horizontalPadding
import app.ui.modifiers.topPadding

/**
 * The default viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
 * recompositions reuse one view model and its state.
 */
@Composable
internal fun MaterialTypographyScreen(
    viewModel: MaterialTypographyViewModel = viewModel(),
) {
    // collectAsState makes each new state recompose this screen, and .value reads the snapshot
    // used for this pass.
    val state = viewModel.state.collectAsState().value
    // Any material type other than THREE, including TWO, gives false.
    val materialIsThree = state.materialType == MaterialType.THREE
    ToggleSwitch(
        checked = materialIsThree
    ) {
        Surface(
            content = {
                MaterialScreenBody(
                    viewModel = viewModel,
                    state = state
                )
            }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TypographyList(
    visibleItems: List<StyleMaterialTypography>,
    onClick: () -> Unit,
) {
    // The whole card is one click target, and the callback gets no item, so it cannot tell which
    // sample was tapped.
    Card(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        elevation = 4.dp
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Title and body use the item's own styles, while the description always uses the
            // theme caption style in a different palette colour.
            visibleItems.forEachIndexed { index, item ->
                Text(
                    modifier = Modifier.topPadding(16.dp).horizontalPadding(16.dp),
                    text = item.titleText,
                    style = item.titleStyle,
                    color = ColorPalette.paletteColor6,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = item.bodyText,
                    modifier = Modifier.horizontalPadding(16.dp),
                    style = item.bodyStyle,
                    color = ColorPalette.paletteColor6,
                    textAlign = TextAlign.Left
                )
                Text(
                    text = item.styleDescription,
                    modifier = Modifier.horizontalPadding(16.dp),
                    style = MaterialTheme.typography.caption,
                    color = ColorPalette.paletteColor9
                )
                // No divider after the last item
                if (index + 1 != visibleItems.size) {
                    // For three items, indices 0 and 1 get a divider and index 2 does not; an
                    // empty list draws no rows at all.
                    Divider()
                }
                // Unlike the divider, this spacer follows every item, the last one included.
                Spacer(modifier = Modifier.padding(4.dp))
            }
        }
    }
}
