package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.results.Results
import app.ui.listeners.FilterItemClickHandler
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAssignedPeopleBinding
import com.ralvalia.mymilwaukee.databinding.PeopleListItemBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState
import names.PersonNames
import observers.ItemListAdapter
import onekey.people.data.PersonImpl
import states.EmptyStateScreen
import theme.ColorResolver
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.setVisible

/**
 * The people assigned to the place that the place detail shows (opened by its navigator's assignedPeople, with no
 * arguments), over [AssignedPeopleViewModel]: the list of the place's people, searched by name, an
 * empty state when the place or the account has none, a person's options from a tap on their row, and the add
 * button, over the view model's members.
 */
class AssignedPeopleToPlaceFragment(
    override val results: Results,
    viewModelSource: AssignedPeopleViewModel.Source,
) : BaseBindingFragment<FragmentAssignedPeopleBinding>(),
    ViewModelHost<FragmentAssignedPeopleBinding, AssignedPeopleViewModel, AssignedPeopleViewState>,
    AcceptsResult<AssignedPeopleNavigation.AssignedPeopleResults<*>> {

    override val viewModel: AssignedPeopleViewModel by viewModels(factoryProducer = { viewModelSource.create() })

    override val title: String get() = getString(R.string.place_assigned_people)

    // The removal's confirmation hands back what to remove
    val resultJob = collectResults {
        onResult(AssignedPeopleNavigation.AssignedPeopleResults.RemovePersonResult) { viewModel.onRemovePersonResult(it) }
    }

    private val adapter = PersonAdapter()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAssignedPeopleBinding.inflate(inflater, parent, attachToRoot)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return viewBinding.binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            root
        }
    }

    override fun onViewModelInitialized() {
        // The place is followed while the screen lives; each change reloads its people.
        observe(viewModel.placeTransformation)
        observe(viewModel.exposedFilteredPeople) { people: List<PersonImpl>? -> adapter.setItems(people.orEmpty()) }
    }

    override fun FragmentAssignedPeopleBinding.addViewListeners() {
        btnAddPerson.setOnClickListener { viewModel.onAddPersonClicked() }
        etSearch.doAfterTextChanged { viewModel.query(it?.toString().orEmpty()) }
    }

    override fun FragmentAssignedPeopleBinding.updateView(viewState: AssignedPeopleViewState) {
        tvNoResult.setVisible(viewState.showNoResult)
        when (val screenState = viewState.screenState) {
            is EmptyStateScreen -> {
                recyclerView.setVisible(false)
                emptyStateView.setVisible(true)
                emptyStateView.iconImageDrawable = ColorResolver.resolveDrawable(screenState.iconSource, root.context)
                emptyStateView.titleText = getString(screenState.titleText)
                emptyStateView.descriptionText = getString(screenState.descriptionText)
            }
            else -> {
                emptyStateView.setVisible(false)
                recyclerView.setVisible(screenState == PlaceScreenState.AssignedPeopleList)
            }
        }
    }

    inner class PersonAdapter : ItemListAdapter<PersonImpl>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PersonViewHolder(PeopleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this@AssignedPeopleToPlaceFragment)
    }

    /** A person's row: a tap opens the person's options through the click dispatcher (kind 2). */
    class PersonViewHolder(private val binding: PeopleListItemBinding, private val fragment: AssignedPeopleToPlaceFragment) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemViewHolderContract<PersonImpl> {
        override fun bind(item: PersonImpl) {
            binding.tvName.text = PersonNames.fullName(item)
            binding.root.setOnClickListener(FilterItemClickHandler(2, fragment, item))
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
