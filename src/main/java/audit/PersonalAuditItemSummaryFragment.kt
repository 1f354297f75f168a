/*
 * Lists the items of a personal audit's summary and passes taps and the up arrow to the view
 * model. The view model is built from the params kept in the arguments under BUNDLE_KEY, so the
 * screen has to be opened with them set. Each list the view model posts replaces the adapter's
 * rows, and each row's click asks the view model for that item's detail.
 */
package audit

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentAuditSummaryItemsBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditRowsAdapter
import onekey.people.audit.PersonalAuditItemSummaryParams
import ui.screen.ViewModelHost

/**
 * Items of a person's audit's summary, which the summary opens (seldera.di.SeldeRaItemSummaryAction) with its params
 * under [BUNDLE_KEY]: a row opens the item's detail.
 */
class PersonalAuditItemSummaryFragment(
    viewModelSource: PersonalAuditItemSummaryViewModel.Source,
) : BaseBindingFragment<FragmentAuditSummaryItemsBinding>(), BundleKeyProvider<PersonalAuditItemSummaryParams>,
    ViewModelHost<FragmentAuditSummaryItemsBinding, PersonalAuditItemSummaryViewModel, PersonalAuditItemSummaryViewModel.PersonalAuditItemSummaryViewState> {

    override val BUNDLE_KEY: BundleKey<PersonalAuditItemSummaryParams> = BundleKey(PersonalAuditItemSummaryFragment::class.java.name)

    /**
     * The factory is made on first access to viewModel, from the arguments' params; reading it
     * with no params under BUNDLE_KEY throws.
     */
    override val viewModel: PersonalAuditItemSummaryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = {
            viewModelSource.create(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, PersonalAuditItemSummaryParams::class.java)!!)
        },
    )

    override val title: String
        get() = getString(viewModel.viewState.titleRes)

    /**
     * Each row's listener captures its own item, so a tap hands that row's id to the view model.
     */
    private val adapter = AuditRowsAdapter { item -> View.OnClickListener { viewModel.onItemClicked(item.id) } }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAuditSummaryItemsBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentAuditSummaryItemsBinding.addViewListeners() {
        // The list needs its layout manager and adapter before any rows arrive from the observer
        // below.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onViewModelInitialized() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; each item is
        // paired with null for the adapter's second slot.
        viewModel.items.observe(viewLifecycleOwner) { items -> adapter.rows = items.map { it to null } }
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow leaves through the view model's pop; any other item falls to the base
        // class.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
