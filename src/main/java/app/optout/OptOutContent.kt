/*
 * Lays out the delete-account screen as a full-size surface with a top app bar above a centered
 * column that holds an uppercase heading and a confirm button. Neither click handler changes UI
 * state itself. Each one passes a navigation effect from viewModel.navigation to viewModel.effect,
 * leaving the outcome to the view model.
 */
package app.optout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.search.ActionButton
import app.ui.components.ColorPalette
import modifiers.horizontalPadding
import modifiers.verticalPadding

@Composable
fun OptOutContent(viewModel: OptOutViewModel) = Surface(
    modifier = Modifier.fillMaxSize(),
    color = ColorPalette.paletteColor12) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The navigation icon reuses the delete icon from OptOutComposables. Tapping it still
        // sends the finish effect, not delete.
        TopAppBar(
            title = OptOutComposables.titleContent,
            navigationIcon = {
                IconButton(
                    onClick = { viewModel.effect(viewModel.navigation.finish) },
                    content = OptOutComposables.bodyContent)
            })
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The heading is uppercased at runtime, so the resource keeps its normal casing;
            // Kotlin's uppercase() does not depend on the device locale.
            val optOut = stringResource(R.string.shared_delete_account).uppercase()

            // The test tag "opt_out" lets UI tests locate the heading.
            Text(
                text = optOut,
                style = MaterialTheme.typography.subtitle2,
                color = ColorPalette.paletteColor8,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .horizontalPadding(32.dp)
                    .verticalPadding(32.dp)
                    .semantics(false) { testTag = "opt_out" }
            )
            // Only this button sends navigation.delete. Its "delete_button" tag identifies it in
            // tests.
            ActionButton(
                text = stringResource(R.string.delete_account_confirmation_delete_account),
                color = ColorPalette.paletteColor6,
                onClick = { viewModel.effect(viewModel.navigation.delete) },
                testTag = "delete_button"
            )
        }
    }
}
