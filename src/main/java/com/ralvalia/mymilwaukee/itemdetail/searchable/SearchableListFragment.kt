package com.ralvalia.mymilwaukee.itemdetail.searchable

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentSearchableListBinding
import ui.screen.ViewModelHost
import viewext.setVisible
import viewstate.UpdateScope

/**
 * A search field over the view model's results, each row drawn in the screen's own row binding [B] by its
 * [viewHolder]; a search that finds nothing, or an empty list, says so under the field.
 */
abstract class SearchableListFragment<T, F : Any, U : SearchableSummary, S : SearchableViewModel<T, F, U, S>.SearchableViewState, V : SearchableViewModel<T, F, U, S>, B : ViewBinding> :
    BaseBindingFragment<FragmentSearchableListBinding>(),
    ViewModelHost<FragmentSearchableListBinding, V, S> {

    /** A row's binding for [parent], not yet added to it. */
    abstract fun listItemBindingFactory(layoutInflater: LayoutInflater, parent: ViewGroup): B

    abstract fun viewHolder(viewBinding: B): SearchableViewHolder

    /** A row: [bind] shows a result in it. */
    abstract inner class SearchableViewHolder(viewBinding: B) : RecyclerView.ViewHolder(viewBinding.root) {
        abstract fun bind(item: U)
    }

    private val adapter = object : RecyclerView.Adapter<SearchableViewHolder>() {
        var rows: List<U> = emptyList()

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            viewHolder(listItemBindingFactory(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: SearchableViewHolder, position: Int) = holder.bind(rows[position])
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentSearchableListBinding.inflate(inflater, parent, attachToRoot)

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewModelInitialized() {
        binding.addRow.setVisible(false)
        binding.rvItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.adapter = adapter
        viewModel.results.observe(viewLifecycleOwner) {
            adapter.rows = it
            adapter.notifyDataSetChanged()
        }
    }

    /** The line under the search field: no results, or the empty list's message. */
    protected open fun message(viewState: S): String? = when {
        viewState.showNoResult -> getString(viewState.noResultMessage)
        viewState.showEmptyState -> getString(viewState.emptyStateTitle) + "\n" + getString(viewState.emptyStateMessage)
        else -> null
    }

    /** What the screen shows of [viewState] beside the list and its message. */
    open fun UpdateScope.updateInstanceView(viewState: S) {}

    override fun FragmentSearchableListBinding.updateView(viewState: S) {
        val message = message(viewState)
        tvMessage.setVisible(message != null)
        tvMessage.text = message
        with(UpdateScope) { updateInstanceView(viewState) }
    }

    override fun FragmentSearchableListBinding.addViewListeners() {
        etSearch.doAfterTextChanged { viewModel.onQueryUpdated(it?.toString().orEmpty()) }
    }
}
