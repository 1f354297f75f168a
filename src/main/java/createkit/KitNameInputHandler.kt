/*
 * Copies the typed text into the request's kitNumber field, then re-checks from the updated
 * request whether saving is allowed.
 */
package createkit

import onekey.kits.create.CreateKitFragment

internal class KitNameInputHandler(
    private val fragment: CreateKitFragment
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val viewModel = fragment.viewModel
        viewModel.request =
            viewModel.request.copy(kitNumber = input)
        viewModel.updateCanSave(viewModel.request)
    }
}
