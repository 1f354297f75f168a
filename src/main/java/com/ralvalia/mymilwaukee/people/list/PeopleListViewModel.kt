/*
 * Holds the people list's state and turns the selected filters into a paged list. Each new filter
 * emission cancels the prior pager, starts a fresh count and updates the filter badge. The count
 * decides which one of three empty states is shown. BundleStore carries the new-person params to
 * the person screen and brings back its event, which is read once on resume.
 */
package com.ralvalia.mymilwaukee.people.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import format.formatPhoneNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import onekey.people.data.PeopleFilterOptions
import person.model.PersonFilterQuery
import person.model.PersonListSummary
import person.PersonStatusFilter
import app.viewmodel.BaseViewModel
import app.nav.core.BundleStore
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.people.management.PersonManagementViewModel
import app.versioning.AppPreferences
import java.util.concurrent.TimeUnit
import onekey.people.data.PersonImpl
import person.model.PersonEvent

/**
 * init opens the new-features screen only while the stored version is below this value, then
 * stores it so the screen opens once.
 */
const val CURRENT_NEW_PEOPLE_FEATURES_VERSION = -1

// The amount of time a "New" banner will be visible on top of a list item
const val NEW_ITEM_BANNER_TIME_OUT_SECONDS = 5L
/**
 * Recomputed on each read: 5 seconds gives 5000 ms.
 */
val NEW_ITEM_BANNER_TIME_OUT_MS: Long
    get() = TimeUnit.SECONDS.toMillis(NEW_ITEM_BANNER_TIME_OUT_SECONDS)

/**
 * Counts each active filter, 0 to 7; status counts only when it isn't ALL. Role and location set
 * with status ALL gives 2.
 */
fun PeopleFilterOptions.filterCount(): Int {
    var count = 0
    if (roleFilter != null) count++
    if (divisionFilter != null) count++
    if (departmentFilter != null) count++
    if (organizationFilter != null) count++
    if (locationFilter != null) count++
    if (tradeFilter != null) count++
    if (statusFilter != PersonStatusFilter.ALL) count++
    return count
}

/**
 * Both parts are needed to join them; with first "Ana" and no last name it falls back to name,
 * which may itself be null.
 */
fun PersonListSummary.fullName(): String? {
    val first = firstName
    val last = lastName
    return if (first != null && last != null) "$first $last" else name
}

/**
 * Missing or empty parts are skipped: "ana" and "lee" give "AL", "ana" and null give "A", and both
 * missing give "".
 */
fun PersonListSummary.initials(): String {
    val firstInitial = firstName?.firstOrNull()?.toString()?.uppercase()
    val lastInitial = lastName?.firstOrNull()?.toString()?.uppercase()
    return "${firstInitial.orEmpty()}${lastInitial.orEmpty()}"
}

/**
 * Checks the same seven conditions as filterCount, so this is true exactly when filterCount() is
 * above 0.
 */
fun PeopleFilterOptions.isFiltering() =
    roleFilter != null || divisionFilter != null || departmentFilter != null ||
            organizationFilter != null || locationFilter != null || tradeFilter != null ||
            statusFilter != PersonStatusFilter.ALL

fun List<PersonListSummary>.toPeopleListItemSummaries(): List<PeopleListItemSummary> =
    map { it.toPeopleListItemSummary() }

/**
 * The last flag is true for any nonzero needs-attention count.
 */
fun PersonListSummary.toPeopleListItemSummary(): PeopleListItemSummary =
    PeopleListItemSummary(
        id,
        fullName(),
        firstName,
        lastName,
        initials(),
        hasAccountUserId,
        formatPhoneNumber(phone),
        email,
        itemCount,
        placeCount,
        needsAttentionCount,
        needsAttentionCount != 0
    )

class PeopleListViewModel(
    val summaryRepository: PersonFilteredSummaryWriteRepository,
    coroutineScope: CoroutineScope,
    private val navigation: PeopleListNavigation,
    private val appPreferences: AppPreferences,
) : BaseViewModel<PeopleListViewState>(coroutineScope) {

    override val viewState = PeopleListViewStateImpl()

    init {
        // A person screen that no list opened (Getting started's, a place's) left its event for none: dropped.
        BundleStore.bundles.remove(javaClass)
        // The people features newer than those last shown open once, when the list opens.
        if (appPreferences.lastSeenNewPeopleFeaturesVersion < CURRENT_NEW_PEOPLE_FEATURES_VERSION) {
            appPreferences.lastSeenNewPeopleFeaturesVersion = CURRENT_NEW_PEOPLE_FEATURES_VERSION
            sendViewEffect(navigation.newFeaturesPeople)
        }
    }

    val filterState: ConflatedStateFlowMixin<PeopleFilterOptions> =
        ConflatedStateFlowMixin.of(summaryRepository.selectedFilters)

    // Page size is 20 and only the search text is passed to the paging source; flatMapLatest drops
    // the previous pager when the filters change.
    val summaries = filterState.asFlow()
        .flatMapLatest { options ->
            updateViewState()
            updateFilterButton()
            Pager(PagingConfig(20)) { filteredSummaries(options.searchText) }
                .flow
                .cachedIn(this@PeopleListViewModel)
        }

    // The count of the latest filter: a newer one cancels it, so an earlier search's count can't land last.
    private var countJob: Job? = null

    // Reads filterState.current when the job starts, not the options handed to the flatMapLatest
    // block.
    internal fun updateViewState() {
        countJob?.cancel()
        countJob = viewModelScope.launch {
            viewState.peopleCount = summaryRepository.countAsync(PersonFilterQuery(filterState.current))
                .await()
            viewState.peopleListVisible = !isSummariesEmpty()

            // Filters win over search: count 0 with a role filter and search "bo" shows the
            // no-filtered-results state; count 0 with neither shows the welcome state.
            if (isSummariesEmpty() && filterState.current.isFiltering()) {
                showNoFilteredPeopleEmptyState()
            } else if (isSummariesEmpty() && filterState.current.searchText.isNotEmpty()) {
                showNoSearchedPeopleEmptyState()
            } else if (isSummariesEmpty()) {
                showWelcomeToPeopleEmptyState()
            } else if (!isSummariesEmpty()) {
                hideEmptyStates()
            }
            // Publishes the flags only after the count and the empty state are both set.
            updateViewStateLiveData()
        }
    }

    // Runs synchronously, so the badge updates before the count job finishes.
    internal fun updateFilterButton() {
        val filterOptions = filterState.current
        viewState.filterCountVisible = filterOptions.isFiltering()
        viewState.filterCount = filterOptions.filterCount()
    }

    internal fun filteredSummaries(searchText: String) =
        summaryRepository.listSelectedPeoplePaginated(searchText)

    // Each show method clears all three flags first, so at most one empty state is true.
    internal fun showNoFilteredPeopleEmptyState() {
        hideEmptyStates()
        viewState.emptyStateNoFilteredResults = true
    }

    internal fun showNoSearchedPeopleEmptyState() {
        hideEmptyStates()
        viewState.emptySearchVisible = true
    }

    internal fun showWelcomeToPeopleEmptyState() {
        hideEmptyStates()
        viewState.emptyStateNoPeople = true
    }

    internal fun hideEmptyStates() {
        viewState.emptySearchVisible = false
        viewState.emptyStateNoFilteredResults = false
        viewState.emptyStateNoPeople = false
    }

    /** Back from a person's screens, the counts are read again, as the rows are (PeopleListFragment). */
    override suspend fun onResume() {
        updateViewState()
        // The person screen leaves its event for the list: a person it has invited brings the invite-success dialog.
        if ((BundleStore.bundles.remove(javaClass) as? PersonEvent.PersonAddedEvent)?.invited == true) sendViewEffect(navigation.inviteSuccess)
    }

    /** The person screen, for a new person: saving it finishes that screen. */
    fun onAddPersonClicked() {
        // The params are stored under the person screen's view-model class before navigating, so
        // that screen can find them when it opens.
        BundleStore.putBundle(PersonManagementParams.CreatePerson(null, shouldPopOnExit = false), PersonManagementViewModel::class.java)
        sendViewEffect(navigation.personManagement)
    }

    fun openPerson(personId: Long) = sendViewEffect(navigation.personDetail(personId))

    // Delegates by id, so both overloads open the same detail effect.
    fun openPerson(person: PersonImpl) = openPerson(person.id)

    fun onFilterClicked() = sendViewEffect(navigation.peopleFilter)

    /** The filter dialog has closed: the list takes what it let through, with the search kept. */
    fun onFilterResult() {
        filterState.current = summaryRepository.selectedFilters.copy(searchText = filterState.current.searchText)
    }

    // Each call starts its own timer and none is cancelled, so every call sets showBanner false
    // 5000 ms later.
    fun hideNewPersonBanner() {
        viewModelScope.launch {
            delay(NEW_ITEM_BANNER_TIME_OUT_MS)
            viewState.showBanner = false
        }
    }

    // The people count is taken with the current filter applied
    private fun isSummariesEmpty() = viewState.peopleCount == 0

    // Plain mutable holder: all flags start false, counts 0 and text empty until the view model
    // writes them.
    class PeopleListViewStateImpl : PeopleListViewState {
        override var peopleCount: Int = 0
        override var filterCountVisible: Boolean = false
        override var filterIconVisible: Boolean = false
        override var filterCount: Int = 0
        override var filterText: String = ""
        override var peopleListVisible: Boolean = false
        override var bannerMessage: String = ""
        override var showBanner: Boolean = false
        override var showBannerAction: Boolean = false
        override var inviteBannerMessage: String = ""
        override var showInviteBanner: Boolean = false
        override var emptySearchVisible: Boolean = false
        override var emptyStateNoFilteredResults: Boolean = false
        override var emptyStateNoPeople: Boolean = false
        override var maintenanceMessageVisible: Boolean = false
    }
}
