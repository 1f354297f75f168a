package app.nearby.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import app.ui.components.ModifierFactory
import com.ralvalia.mymilwaukee.R

/** How many tools are claimed and how many wait, with the way to the claimed ones. */
@Composable
fun ClaimedItemsSummary(claimedCount: Int, pendingCount: Int, onViewClaimed: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("claimed_items_summary"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.nearby_claimed_summary, claimedCount, pendingCount), Modifier.weight(1f))
        TextButton(onClick = onViewClaimed) { Text(stringResource(R.string.nearby_view_claimed)) }
    }
}

/** The row that tells that the phone looks for tools nearby. */
@Composable
fun NearbyLoadingItem() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("nearby_loading"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClaimProgressIndicator(16.dp, ColorPalette.claimProgress)
        Text(stringResource(R.string.nearby_searching))
    }
}

/** A spinner of [size] in [color]. */
@Composable
fun ClaimProgressIndicator(size: Dp, color: Color) =
    CircularProgressIndicator(modifier = Modifier.size(size), color = color, strokeWidth = 3.dp)

/** The way to the product catalog, in the content colour. */
@Composable
fun BrowseProductsButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag("browse_products_button")) {
        Text(stringResource(R.string.nearby_browse_products))
    }
}

/** The theme's colours under the compiled names that the nearby screens read: background, primary, primary variant. */
fun Colors.a(): Color = background
fun Colors.h(): Color = primary
fun Colors.i(): Color = primaryVariant

/** The bold font weight under the compiled name that the nearby cards read it. */
val FontWeight.Companion.F1: FontWeight get() = c1.z_2.F1

/** The nearby cards' colours: a claim under way, a retry that can't be used, a claim done. */
internal val ColorPalette.claimProgress: Color get() = paletteColor3
internal val ColorPalette.retryDisabled: Color get() = paletteColor9
internal val ColorPalette.claimed: Color get() = paletteColor17

/** The place of a card's claim control: 8 dp around a 32 dp mark, the size of an icon button. */
internal fun ModifierFactory.indicatorModifier(): Modifier = Modifier.padding(8.dp)
