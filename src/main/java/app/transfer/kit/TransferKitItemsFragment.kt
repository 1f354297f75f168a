/*
 * Hosts the transfer kit items screen and serves as a result source typed as Set<Long>. The result
 * key is read lazily from the fragment arguments. The UI gets an injected view model and draws the
 * screen inside a top bar scaffold.
 */
package app.transfer.kit

import androidx.compose.runtime.Composable

import app.dialogs.BaseFragment
import app.common.text.unsafeLazy
import app.di.injectedViewModel
import app.results.ResultSource
import app.results.Results
import app.ui.screen.ScreenWithTopBar
import onekey.base.ui.navigation.results.ResultKey
import onekey.places.transfer.transferkititems.TransferKitItemsParams

open class TransferKitItemsFragment constructor(
    override val results: Results
) : BaseFragment(),
    ResultSource<Set<Long>> {

    /**
     * Reading this before the arguments are set throws. A missing key, or a value that is not a
     * ResultKey, fails require with IllegalArgumentException.
     */
    override val resultKey: ResultKey<Set<Long>> by unsafeLazy {
        val arguments = requireArguments()
        require(arguments.containsKey("result_key")) {
            "Fragment $this's arguments do not contain key: result_key"
        }
        val value = arguments.get("result_key")
        require(value is ResultKey<*>) {
            "expected the argument for key 'result_key' to be of type '${ResultKey::class.qualifiedName}', but it is of type '${value?.let { it::class.qualifiedName }}'."
        }
        // Only the ResultKey class is checked at runtime, not its element type.
        @Suppress("UNCHECKED_CAST")
        value as ResultKey<Set<Long>>
    }

    override val ui: @Composable () -> Unit = {
        val viewModel: TransferKitItemsViewModel = injectedViewModel()
        ScreenWithTopBar(this, viewModel) {
            TransferKitScreen(viewModel)
        }
    }

    fun interface TransferKitItemsFragmentFactory {
        fun create(params: TransferKitItemsParams): TransferKitItemsFragment
    }
}
