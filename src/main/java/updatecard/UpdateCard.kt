package updatecard

import androidx.compose.runtime.Composable

/** How far a connected tool's firmware update went, as its update card shows it. */
sealed interface UpdatesState {
    /** No update is known for the tool. */
    object None : UpdatesState
}

/** A connected tool's update card, once it knows what starts the update. */
typealias UpdateCard = @Composable (onStartUpdate: () -> Unit) -> Unit

/**
 * The card for [updatesState]: none while no update is known. Its button starts the update while [enabled] and the
 * screen is not busy ([showBusy]).
 */
fun updateCardComposable(
    updatesState: UpdatesState,
    enabled: Boolean,
    showBusy: Boolean,
    viewModelProvider: () -> Any,
): UpdateCard? = when (updatesState) {
    UpdatesState.None -> null
}

/** Lays out [content] with the update [card], which starts the update with [onStartUpdate]. */
@Composable
fun UpdateCardHost(card: UpdateCard?, onStartUpdate: () -> Unit, content: @Composable (updateCard: (@Composable () -> Unit)?) -> Unit) =
    content(card?.let { { it(onStartUpdate) } })
