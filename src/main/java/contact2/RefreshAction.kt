/*
 * Callable action that asks the view model's repository for a refresh effect and emits it.
 */
package contact2

import onekey.surveys.networkuser.NetworkUserViewModel

class RefreshAction(
    private val viewModel: NetworkUserViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.emitEffect(viewModel.repository.createRefreshEffect())
    }
}
