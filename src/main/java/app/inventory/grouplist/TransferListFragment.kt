/*
 * Hosts the transfer list screen as a fragment that reports a Set<Long> result under a key taken
 * from its arguments. The ui lambda resolves TransferListViewModel by injection and shows
 * TransferListScreen inside ScreenWithContent.
 */
package app.inventory.grouplist

import alertdialog.ScreenWithContent
import androidx.compose.runtime.Composable
import app.di.injectedViewModel
import app.dialogs.BaseFragment
import app.results.ResultSource
import app.results.Results
import onekey.base.ui.navigation.results.ResultKey
import onekey.places.transfer.transferlist.TransferListParams

class TransferListFragment(
    override val results: Results,
) : BaseFragment(), ResultSource<Set<Long>> {
    /**
     * Read lazily, so arguments must be set before first access; requireArguments throws if there
     * are none, and each require throws IllegalArgumentException with its message when the key is
     * missing or holds another type.
     */
    override val resultKey: ResultKey<Set<Long>> by lazy {
        val arguments = requireArguments()
        require(arguments.containsKey("result_key")) {
            "Fragment $this's arguments do not contain key: result_key"
        }
        val value = arguments.get("result_key")
        require(value is ResultKey<*>) {
            "expected the argument for key 'result_key' to be of type '${ResultKey::class.qualifiedName}', " +
                "but it is of type '${value?.let { it::class.qualifiedName }}'."
        }
        // Only the raw ResultKey type is checked above; the Set<Long> type argument is not checked
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        value as ResultKey<Set<Long>>
    }

    override val ui: @Composable () -> Unit = {
        val viewModel: TransferListViewModel = injectedViewModel()
        ScreenWithContent(screen = this, viewModel = viewModel) {
            TransferListScreen(viewModel = viewModel)
        }
    }

    interface Factory {
        fun create(params: TransferListParams): TransferListFragment
    }
}
