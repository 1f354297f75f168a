/*
 * Shows the account's kits and routes the screen's taps to its view model. The fragment takes its
 * view model from the factory it is given, redraws the error line and the list on each view state,
 * and sets a new row listener with each redraw. A kit row leads to that kit's detail, and the add
 * button leads either to adding a kit or to the access dialog.
 */
package onekey.inventory.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentKitListBinding
import ui.screen.ViewModelHost

/** The account's kits, the main screen's kits destination, with the button that adds a kit. */
class NDKitListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : BaseBindingFragment<FragmentKitListBinding>(),
    ViewModelHost<FragmentKitListBinding, NDKitListViewModel, NDKitListViewModel.KitListViewState> {

    /**
     * The view model comes from the constructor's factory, with empty creation extras instead of
     * the fragment's defaults.
     */
    override val viewModel: NDKitListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory }
    )

    override val title: String
        get() = getString(R.string.main_kits)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentKitListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    override fun FragmentKitListBinding.updateView(viewState: NDKitListViewModel.KitListViewState) {
        // GONE, not INVISIBLE, so a hidden error takes no space above the list.
        tvBulkError.visibility = if (viewState.isBulkErrorVisible) View.VISIBLE else View.GONE
        tvBulkError.text = viewState.bulkErrorMessage
        // The rows in view stay where they are when the kits change.
        val position = lvKits.onSaveInstanceState()
        // A kit numbered "12" with a null name is labelled "12 ", with a trailing space.
        lvKits.adapter = ArrayAdapter(root.context, android.R.layout.simple_list_item_1, viewState.kits.map { "${it.kitNumber} ${it.kitName.orEmpty()}" })
        lvKits.onRestoreInstanceState(position)
        // The listener reads the same kits list that built this adapter, so a tapped position
        // always matches its row.
        lvKits.setOnItemClickListener { _, _, position, _ -> viewModel.onKitSelected(viewState.kits[position].id) }
    }

    /** The role is asked on every click, so a change after the screen opened counts. */
    override fun FragmentKitListBinding.addViewListeners() {
        btnAddKit.setOnClickListener {
            if (viewModel.permissions.canAddKit()) {
                viewModel.navigate(viewModel.directions.addKit())
            } else {
                viewModel.showInsufficientAccessDialog()
            }
        }
    }
}
