/*
 * Passes a code to the view model's current item state.
 */
package app.nortalia

import app.core.CodeConsumer

fun SubmitCodeCoroutine(
    viewModel: NortaLiaViewModel,
    code: String,
) {
    // The cast throws ClassCastException if the item state is not a CodeConsumer.
    val consumer = viewModel.itemStateLazy.value as CodeConsumer
    consumer.accept(code)
}
