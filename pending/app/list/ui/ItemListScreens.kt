/*
 * Renders the item list screen in Jetpack Compose. PageScreen collects the view model's state and
 * enables its content switch only when the state's type is THREE. Inside a Surface, it passes the
 * text color, view model and state on to RootContentLambda. Three card renderers each draw one
 * full-width row per item, with the title on the left and a hex code of the row color on the
 * right. Selected rows show both texts in ColorPalette.paletteColor3, and other rows use the
 * passed color. Page and link rows send clicks to their updater along with the view model, while
 * color swatches resolve a resource id and take no clicks.
 */
package app.list.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation2.MaterialType
import app.util.convert.ValueHelpers
import app.ui.components.ToggleSwitch
import app.ui.components.ColorPalette

/**
 * The default viewModel() call supplies the ItemListViewModel scoped to the current
 * ViewModelStoreOwner, so callers usually pass nothing.
 */
@Composable
fun PageScreen(
    viewModel: ItemListViewModel = viewModel()
) {
    // Reads the state as Compose state, so each new emission recomposes this screen and the
    // content below with the latest value.
    val state by viewModel.state.collectAsState()
    val textColor = Color(0xFFFFFFDE)
    // Only MaterialType.THREE enables the switch; every other type leaves it disabled, though the
    // content lambda is still passed.
    val isTypeThree = state.type == MaterialType.THREE
    // The function has a block body and no declared return type, so it returns Unit and this
    // return simply ends it after calling ToggleSwitch.
    return ToggleSwitch(
        enabled = isTypeThree,
    ) {
        Surface {
            RootContentLambda(textColor, viewModel, state)
        }
    }
}

/**
 * paddingValue is used only as the text color for unselected rows, never as padding. An empty list
 * yields an empty card.
 */
@Composable
fun renderPageItems(
    viewModel: ItemListViewModel,
    visibleItems: List<PageItem>,
    paddingValue: Color
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            visibleItems.forEach { item ->
                val localItem = item
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(item.color)
                        .clickable {
                            // Each row's lambda captures that iteration's item, so a click reports
                            // the row that was tapped, together with the view model, to
                            // PageItemsUpdater.
                            PageItemsUpdater(viewModel, localItem)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            // Selection overrides paddingValue; the hex text below uses the same
                            // rule, so a selected row changes both texts together.
                            item.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = "#${ValueHelpers.toHexPadded(item.color.toArgb(), 0).substring(2)}",
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            item.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Right,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Same layout and color rules as renderPageItems, for LinkItem values, with clicks routed to
 * LinkItemsUpdater instead.
 */
@Composable
fun renderLinkItems(
    viewModel: ItemListViewModel,
    visibleItems: List<LinkItem>,
    paddingValue: Color
)
{
    // Returning the Card call yields Unit, so this behaves like the block-bodied renderPageItems.
    return Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            visibleItems.forEach { item ->
                val localItem = item
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(item.color)
                        .clickable {
                            LinkItemsUpdater(viewModel, localItem)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            item.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = "#${ValueHelpers.toHexPadded(item.color.toArgb(), 0).substring(2)}",
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            item.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Right,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Unlike the other two renderers, these rows have no click handler, so no view model is taken.
 */
@Composable
fun renderColorSwatches(
    visibleItems: List<ColorItem>,
    paddingValue: Color
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // colorResource is composable, so it is called here inside the composition for each
            // item rather than computed ahead of time.
            visibleItems.forEach { item: ColorItem ->
                val localItem = item
                // The item holds a color resource id, resolved against the current context
                val swatchColor = colorResource(localItem.color)
                // The resolved swatchColor feeds both the background and the hex label, so the
                // label matches the drawn color.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(swatchColor),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = localItem.title,
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            localItem.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.body1
                    )
                    // Formats swatchColor, the resolved value, rather than the raw id held in
                    // localItem.color.
                    Text(
                        text = "#${ValueHelpers.toHexPadded(swatchColor.toArgb(), 0).substring(2)}",
                        modifier = Modifier.padding(16.dp),
                        color = when {
                            localItem.selected -> ColorPalette.paletteColor3
                            else -> paddingValue
                        },
                        textAlign = TextAlign.Right,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
