/*
 * Submit action that hands the kit ids back through the result store under the caller's result
 * key, then pops the screen.
 */
package app.transfer.kit

import app.transfer.ResultMap

internal class ResultSubmitAction(
    private val viewModel: TransferKitItemsViewModel,
) : () -> Unit {

    override fun invoke() {
        val params = viewModel.params

        val resultKey = params.resultKey

        // With no result key or no kit ids, no result is set, but the screen is still popped.
        if (null != resultKey) {
            val kitIds = viewModel.kitIds
            if (null != kitIds) {
                val ids = kitIds.toList()

                viewModel.results.setResult(
                    resultKey,
                    ResultMap(
                        ids,
                        setOf(params.kitId),
                    ),
                )
            }
        }

        viewModel.effect(viewModel.navigator.pop)
    }
}
