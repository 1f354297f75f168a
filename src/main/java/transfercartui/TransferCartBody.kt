/*
 * Renders the transfer cart from TransferCartViewModel's state and sends taps back to the view
 * model. Each destination row opens its picker, and the Transfer button starts the transfer. Apart
 * from the scroll position, the screen keeps no state of its own and recomposes each time the view
 * model's state flow emits.
 */
package transfercartui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.ActionButton
import app.ui.components.ColorPalette
import com.ralvalia.mymilwaukee.R

/** The cart's items, the place, person and division that they go to, and the Transfer button. */
@Composable
fun TransferCartBody(viewModel: TransferCartViewModel) {
    // Collecting the flow as state makes every new cart state recompose the screen.
    val state by viewModel.state.collectAsState()
    Surface(modifier = Modifier.fillMaxSize(), color = ColorPalette.paletteColor12) {
        // The whole column scrolls, so a long item list cannot push the destinations and the
        // button off screen.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.cart), style = MaterialTheme.typography.h6)
            // An item with no description still gets its own row, shown as an empty line.
            state.items.forEach { Text(it.itemDescription.orEmpty()) }
            // A null name shows the choose prompt; the name appears once the view model's matching
            // select call has set it.
            Destination(stringResource(R.string.transfer_cart_place), state.placeName, viewModel::onPlaceClicked)
            Destination(stringResource(R.string.transfer_cart_person), state.personName, viewModel::onPersonClicked)
            Destination(stringResource(R.string.transfer_cart_division), state.divisionName, viewModel::onDivisionClicked)
            // The message comes from the last failed transfer and shows only while the state
            // carries one.
            state.error?.let { Text(it, color = MaterialTheme.colors.error) }
            // canTransfer is true only while the cart has items, so an empty cart shows no button
            // at all rather than a disabled one.
            if (state.canTransfer) {
                ActionButton(stringResource(R.string.transfer), ColorPalette.paletteColor6, viewModel::onTransferClicked, "transfer_button")
            }
        }
    }
}

/** A destination's label and its choice; tapping it opens the choices. */
@Composable
private fun Destination(label: String, chosen: String?, onClick: () -> Unit) {
    // With no choice, the row shows the label, a colon and the choose string; the full width of
    // the row is the tap target.
    Text(
        "$label: ${chosen ?: stringResource(R.string.transfer_cart_choose)}",
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    )
}
