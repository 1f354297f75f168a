/*
 * Drives a searchable list for choosing a person, or for managing people, on top of
 * SearchableViewModel. Persons are loaded from the repository, sorted by formatted name, mapped to
 * summaries with an extra unassigned entry of id -1, and indexed by name for search. Picking a
 * person writes its id, or -1 when it was already selected, to the result key and closes the
 * screen. Adding and editing go through a permission guard, store their params in BundleStore and
 * then send a navigation effect.
 */
package com.ralvalia.mymilwaukee.itemdetail.personlist

import searchable.SearchableViewModel

import app.dialog.singleselect.SingleSelectConfig
import app.dialog.singleselect.SingleSelectConfigs
import dialog.singleSelectEffect
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.results.Results
import app.featureflags.FeatureFlags
import rolepermissions.RolePermissions
import permissionguard.PermissionGuard
import permissionguard.PermissionGuardFactory
import person.model.PersonRepository
import personname.formatPersonName
import sorting.SqlText

import coroutines.CoroutineScope2

import androidx.lifecycle.ViewModelProvider

import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.people.management.PersonManagementViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider

import factory.ViewModelFactoryBase

import onekey.base.searchable.SearchableParams
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.base.ui.navigation.results.ResultKey
import onekey.people.data.PersonImpl

/**
 * A subclass of a searchable view model for picking a person.
 */
class SearchablePersonViewModel(
    coroutineScope: CoroutineScope2,
    private val featureToggleLocal: FeatureFlags,
    private val persons: PersonRepository,
    private val accountPermissions: RolePermissions,
    override val navigation: SearchablePersonNavigation,
    override val screenResults: Results,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    params: SearchableParams
) : SearchableViewModel<PersonImpl, Long, PersonSummary, SearchablePersonViewModel.SearchablePersonViewState>(coroutineScope) {

    inner class SearchablePersonViewState : SearchableViewModel<PersonImpl, Long, PersonSummary, SearchablePersonViewState>.ViewState()

    /**
     * Created for this view model and used to wrap the add and edit actions in a permission check.
     */
    private val permissionGuard: PermissionGuard = permissionGuardFactory.create(this)

    override val viewState: SearchablePersonViewState = SearchablePersonViewState()

    /**
     * Null when no result key came in with the params; then close only dismisses the screen
     * without writing a result.
     */
    override val resultKey: ResultKey<Long>? = params.resultKey

    /**
     * Property initializers run in declaration order, so viewState, permissionGuard and resultKey
     * are already set when initialize runs.
     */
    init {
        initialize(params)
    }

    override fun setTitle() {
        viewState.title = if (managingSearchables) {
            R.string.people
        } else {
            R.string.person_title
        }
    }

    override suspend fun gatherAll(): List<PersonImpl> =
        (if (managingSearchables) {
            // Managing mode lists every person.
            persons.listAllPersons()
        } else {
            persons.listAllPersons()
        }).await().also {
            // The raw loaded list, before sorting or mapping to summaries, decides whether the
            // empty state shows.
            updateViewState(it)
        }

    /**
     * Ordering uses SqlText's comparator on the formatted name, not on any raw field of the
     * person.
     */
    override suspend fun sort(list: List<PersonImpl>): List<PersonImpl> =
        list.sortedWith(compareBy(SqlText.comparator()) { formatPersonName(it) })

    /**
     * The unassigned entry is appended after all mapped persons, so it ends the list: three
     * persons give four summaries with the -1 entry last.
     */
    override suspend fun toSummaryList(list: List<PersonImpl>): List<PersonSummary> =
        list.map { toSummary(it) }.toMutableList().apply {
            add(
                PersonSummary(
                    resourceProvider.getString(R.string.unassigned), -1L
                )
            )
        }

    /**
     * Summaries are keyed by person id, with -1 standing for unassigned.
     */
    override fun keyProperty(summary: PersonSummary): Long = summary.id

    override suspend fun toSummary(element: PersonImpl): PersonSummary =
        PersonSummary(formatPersonName(element), element.personId)

    override suspend fun setUpSearch(list: List<PersonSummary>) {
        list.forEach {
            amortize(it.name, it)
        }
    }

    /**
     * Checks accountPermissions.isActive() here, and launchAddPerson checks it again when the
     * sheet option is picked.
     */
    internal fun onAddPersonClicked() = permissionGuard.guard(accountPermissions.isActive()) {
        showAddPersonBottomSheet()
    }

    override fun <T> onMoreOptionsClicked(item: T) {
        (item as? PersonSummary)?.let { summary ->
            val options = arrayListOf(SelectOption(null, R.string.edit_person))

            // With no current selection the menu holds only the edit option.
            selectedId?.let {
                options.add(
                    if (summary.id == it) {
                        SelectOption(null, selectedText ?: R.string.empty_string)
                    } else {
                        SelectOption(null, unselectedText ?: R.string.empty_string)
                    }
                )
            }

            // Reversing puts edit last: with a selection, the list [edit, select or unselect]
            // becomes [select or unselect, edit], so index 1 edits and index 0 closes with this
            // person.
            options.reverse()

            val singleSelectConfig = SingleSelectConfig.SelectOptionArraySelection(options.toTypedArray(), {
                // Without a selection there is one option at index 0, which is also lastIndex, so
                // it always edits.
                if (it == options.lastIndex) {
                    launchEditPerson(
                        PersonManagementParams(summary.id, false, true)
                    )
                } else {
                    close(summary.id)
                }
            }, true)

            sendViewEffect(singleSelectEffect(config = singleSelectConfig))
        }
    }

    /**
     * Leaves through the same closing effect as close, but writes no result.
     */
    override fun onNavigateBack() {
        sendViewEffect(getClosingNavigationType())
    }

    /**
     * The closing effect is sent whether or not a result key exists.
     */
    internal fun close(personId: Long) {
        resultKey?.let {
            // Picking the current selection again resets it to unassigned (-1)
            screenResults.setResult(
                it,
                if (selectedId == personId) {
                    -1L
                } else {
                    personId
                }
            )
        }

        sendViewEffect(getClosingNavigationType())
    }

    internal fun updateViewState(people: List<PersonImpl>) {
        if (people.isEmpty()) {
            viewState.apply {
                emptyStateImage = R.drawable.ic_person
                emptyStateTitle = R.string.power_to_the_people
                emptyStateMessage = R.string.assigning_items_to_people_helps_drive_accountability
                emptyStateShowAddButton = true
                emptyStateButtonText = R.string.add_a_person
                showEmptyState = true
            }
        } else {
            // Only showEmptyState is cleared; the other empty-state fields keep their last values.
            viewState.showEmptyState = false
        }
    }

    internal fun launchAddPerson() = permissionGuard.guard(accountPermissions.isActive()) {
        // Receives the new person's id back; a null id is ignored, otherwise it is selected
        // through a summary with a blank name.
        val delegateResponse = DelegateResponse<Long> {
            it?.let {
                onSelected(PersonSummary("", it))
            }
        }

        // The response is registered and the params stored under PersonManagementViewModel's class
        // before the navigation effect is sent, so both are in place when that screen opens.
        setDelegateResponse(delegateResponse, PersonManagementViewModel::class.java)
        BundleStore.putBundle(PersonManagementParams(delegateResponse, true), PersonManagementViewModel::class.java)
        sendViewEffect(navigation.personManagement)
    }

    /**
     * Editing is gated by canLockUnlock, not by isActive as adding is.
     */
    internal fun launchEditPerson(params: PersonManagementParams.EditPerson) = permissionGuard.guard(accountPermissions.canLockUnlock()) {
        // Params are stored under the same class for both routes; the flag only picks which effect
        // is sent.
        BundleStore.putBundle(params, PersonManagementViewModel::class.java)
        sendViewEffect(
            if (featureToggleLocal.newEditPersonEnabled) {
                navigation.editPerson(params)
            } else {
                navigation.personManagement
            }
        )
    }

    internal fun showAddPersonBottomSheet() {
        sendViewEffect(
            singleSelectEffect(
                config = SingleSelectConfigs.selectOptionArraySelection(arrayOf(SelectOption(null, R.string.add_manually))) {
                    // The sheet has one option, so only index 0 starts adding.
                    if (it == 0) {
                        launchAddPerson()
                    }
                }
            )
        )
    }

    /**
     * Factory source for this view model, taking the SearchableParams each instance is built with.
     */
    interface Source : ViewModelFactoryBase<SearchablePersonViewModel> {
        fun create(params: SearchableParams): ViewModelProvider.Factory
    }
}
