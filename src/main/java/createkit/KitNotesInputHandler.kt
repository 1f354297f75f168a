/*
 * Copies the typed text into the request's notes. Unlike the other input handlers, it does not
 * re-check whether saving is allowed.
 */
package createkit

import onekey.kits.create.CreateKitFragment

internal class KitNotesInputHandler(
    private val fragment: CreateKitFragment
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val viewModel = fragment.viewModel
        viewModel.request =
            viewModel.request.copy(notes = input)
    }
}
