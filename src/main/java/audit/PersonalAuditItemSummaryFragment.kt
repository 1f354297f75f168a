package audit

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditSummaryItemsBinding
import com.ralvalia.mymilwaukee.databinding.ViewAuditSummaryListItemBinding
import onekey.people.audit.PersonalAuditItemSummaryParams
import onekey.places.data.PlacesInventoryItem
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

    override val viewModel: PersonalAuditItemSummaryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = {
            viewModelSource.create(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, PersonalAuditItemSummaryParams::class.java)!!)
        },
    )

    override val title: String
        get() = getString(viewModel.viewState.titleRes)

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<PlacesInventoryItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ViewAuditSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            fun text(id: Int, value: String?) { holder.itemView.findViewById<TextView>(id)!!.text = value }
            text(R.id.tvItemModelNumber, item.displayNumber())
            text(R.id.tvItemDescription, item.description)
            text(R.id.tvSerialNumber, item.serialNumber)
            holder.itemView.setOnClickListener { viewModel.onItemClicked(item.id) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAuditSummaryItemsBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentAuditSummaryItemsBinding.addViewListeners() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onViewModelInitialized() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.items = it }
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
