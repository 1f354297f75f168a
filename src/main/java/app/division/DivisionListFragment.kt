package app.division

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DivisionListItemBinding
import com.ralvalia.mymilwaukee.databinding.FragmentDivisionListBinding
import onekey.base.searchable.SearchableParams
import ui.screen.ViewModelHost
import viewext.setVisible

/**
 * The searchable division list: the main screen's divisions destination (managing: add, delete)
 * and the division picker of the screens that open it with a result key.
 */
class DivisionListFragment(
    viewModelFactory: ViewModelProvider.Factory
) : BaseBindingFragment<FragmentDivisionListBinding>(),
    BundleKeyProvider<SearchableParams>,
    ViewModelHost<FragmentDivisionListBinding, DivisionListViewModel, DivisionListViewModel.DivisionListViewState> {

    override val BUNDLE_KEY: BundleKey<SearchableParams>
        get() = bundleKeyOf(this::class)

    override val viewModel: DivisionListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory }
    )

    private val adapter = DivisionAdapter()

    override val title: String
        get() = getString(if (viewModel.managingSearchables) R.string.divisions else R.string.division)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentDivisionListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        arguments?.let { BundleCompat.getParcelable(it, BUNDLE_KEY.name, SearchableParams::class.java) }
            ?.let { viewModel.initialize(it) }
        binding.rvDivisions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDivisions.adapter = adapter
        viewModel.results.observe(viewLifecycleOwner) { adapter.show(it) }
    }

    override fun FragmentDivisionListBinding.updateView(viewState: DivisionListViewModel.DivisionListViewState) {
        addRow.setVisible(viewModel.managingSearchables)
        val message = viewState.errorMessage ?: if (viewState.showNoResult) getString(viewState.noResultMessage) else null
        tvMessage.setVisible(message != null)
        tvMessage.text = message
    }

    override fun FragmentDivisionListBinding.addViewListeners() {
        etSearch.doAfterTextChanged { viewModel.onQueryUpdated(it?.toString().orEmpty()) }
        btnAddDivision.setOnClickListener {
            viewModel.onAddDivision(etDivisionName.text.toString())
            etDivisionName.text.clear()
        }
    }

    private inner class DivisionAdapter : RecyclerView.Adapter<DivisionViewHolder>() {
        private var divisions: List<DivisionSummary> = emptyList()

        fun show(list: List<DivisionSummary>) {
            divisions = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = divisions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DivisionViewHolder(DivisionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DivisionViewHolder, position: Int) {
            val division = divisions[position]
            with(holder.binding) {
                tvName.text = division.name
                root.setOnClickListener { viewModel.onPicked(division) }
                btnDelete.setVisible(viewModel.managingSearchables)
                btnDelete.setOnClickListener { viewModel.onMoreOptionsClicked(division) }
            }
        }
    }

    class DivisionViewHolder(val binding: DivisionListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
