package app.nortalia

import kotlinx.coroutines.CoroutineScope

/** Calls the view model's hideItemCard from a coroutine. */
internal class AwaitFinishContinuation(
    val viewModel: NortaLiaViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Each call just runs hideItemCard.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.hideItemCard()
}
