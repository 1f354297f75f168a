/*
 * Wraps the view model's post-save navigation as a no-argument callback.
 */
package createkit

import onekey.kits.create.CreateKitViewModel

internal class CloseAfterSaveAction(private val viewModel: CreateKitViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateAfterSave()
    }
}
