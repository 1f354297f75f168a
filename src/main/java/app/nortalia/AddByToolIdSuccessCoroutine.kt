/*
 * Posts a true result, refreshes the product card with retryCount, then calls onSuccess.
 */
package app.nortalia

suspend fun AddByToolIdSuccessCoroutine(
    viewModel: NortaLiaViewModel,
    onSuccess: () -> Unit,
    retryCount: Int
) = with(viewModel) {
    resultEvent.postValue(true)
    refreshProductCard(retryCount)
    onSuccess()
}
