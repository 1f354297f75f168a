package updatecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** How far a connected tool's firmware update went, as its update card shows it. */
sealed interface UpdatesState {
    /** No update is known for the tool. */
    object None : UpdatesState

    /** The backend has an image of [version] for the tool. */
    data class Available(val version: String) : UpdatesState

    /** The image is being written to the tool. */
    object Updating : UpdatesState

    /** The tool runs the image of [version]. */
    data class Updated(val version: String) : UpdatesState

    /** The update didn't go through. */
    object Failed : UpdatesState
}

/** A connected tool's update card, once it knows what starts the update. */
typealias UpdateCard = @Composable (onStartUpdate: () -> Unit) -> Unit

/**
 * The card for [updatesState], none while no update is known. Its button starts an available update while [enabled]
 * and the screen is not busy ([showBusy]).
 */
fun updateCardComposable(
    updatesState: UpdatesState,
    enabled: Boolean,
    showBusy: Boolean,
    @Suppress("UNUSED_PARAMETER") viewModelProvider: () -> Any,
): UpdateCard? = if (updatesState == UpdatesState.None) null else { onStartUpdate ->
    Card(Modifier.padding(top = 16.dp).testTag("update_card")) {
        Column(Modifier.padding(16.dp)) {
            Text(
                when (updatesState) {
                    is UpdatesState.Available -> stringResource(R.string.update_card_available, updatesState.version)
                    UpdatesState.Updating -> stringResource(R.string.update_card_updating)
                    is UpdatesState.Updated -> stringResource(R.string.update_card_updated, updatesState.version)
                    else -> stringResource(R.string.update_card_failed)
                },
                Modifier.testTag("update_card_text"),
            )
            if (updatesState is UpdatesState.Available) {
                Button(onStartUpdate, Modifier.testTag("update_card_button"), enabled = enabled && !showBusy) {
                    Text(stringResource(R.string.update_card_update))
                }
            }
        }
    }
}

/** Lays out [content] with the update [card], which starts the update with [onStartUpdate]. */
@Composable
fun UpdateCardHost(card: UpdateCard?, onStartUpdate: () -> Unit, content: @Composable (updateCard: (@Composable () -> Unit)?) -> Unit) =
    content(card?.let { { it(onStartUpdate) } })
