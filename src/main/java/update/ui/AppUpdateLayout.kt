/*
 * Shows a screen's content together with an update card that the content places itself. The layout
 * runs the start action once, wraps everything in a box, and hands the card to the content as a
 * composable. The card shows the icon, then the current sheet's step and progress if a sheet is
 * set, then the done button.
 */
package update.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A screen's [content] with the update's card, which the content places: the update's step and progress while one
 * runs ([state]'s sheet) and its button, which runs [onDone] while [enabled]. [onStart] runs when the layout first shows.
 */
@Composable
fun AppUpdateLayout(
    state: UpdateState,
    onStart: () -> Unit,
    modifier: Modifier,
    onDone: () -> Unit,
    enabled: Boolean,
    content: @Composable (updateCard: @Composable () -> Unit) -> Unit,
) {
    // Keyed on Unit, so onStart runs once when the layout enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { onStart() }
    Box(modifier) {
        // The card is only drawn where, and if, content calls this lambda.
        content {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    UpdateSheetContent.iconContent()
                    // While no sheet is set, the card shows only the icon and the button.
                    state.sheetState.value?.let { sheet ->
                        Text(stringResource(sheet.progressText))
                        if (sheet.showIndeterminateProgress) {
                            LinearProgressIndicator(Modifier.fillMaxWidth())
                        } else {
                            // The progress is a fraction read through a lambda; for example, 0.5
                            // fills half the bar.
                            LinearProgressIndicator(progress = { sheet.progressValue }, modifier = Modifier.fillMaxWidth())
                        }
                    }
                    // The button's state follows only [enabled], whether or not an update is
                    // running.
                    Button(onClick = onDone, enabled = enabled, content = UpdateSheetContent.buttonContent)
                }
            }
        }
    }
}
