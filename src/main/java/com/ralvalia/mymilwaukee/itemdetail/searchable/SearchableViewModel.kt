/*
 * Backs a searchable list screen: on resume it takes any navigation extras, loads and sorts all
 * objects, maps them to summaries, and lets the subclass build a prefix index before posting the
 * first results. Words are indexed under every lowercase prefix. A summary matches only when each
 * whitespace-separated query token is an index key holding it. Typing goes through onQueryUpdated,
 * which re-tokenizes and re-filters. Selecting a summary completes the delegate response with its
 * key and closes the screen, except in managing mode, where selection does nothing here.
 */
package com.ralvalia.mymilwaukee.itemdetail.searchable

import androidx.lifecycle.LiveData
import app.coroutines.CoroutineScope2
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.nav.core.Effect
import onekey.base.searchable.SearchableParams
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import kotlinx.coroutines.launch
import schedule.ScheduleItems
import java.util.concurrent.ConcurrentHashMap

abstract class SearchableViewModel<T, F : Any, U: SearchableSummary, S : SearchableViewModel<T, F, U, S>.SearchableViewState>(
    coroutineScope: CoroutineScope2
) : ActivityAwareViewModel<S>(coroutineScope) {

    internal var allObjects: List<T>? = null
    internal var summaries: List<U>? = null
    var managingSearchables: Boolean = false
    /**
     * Completed with the chosen summary's key in onSelected; filled from either a bare
     * DelegateResponse extra or a SearchableParams extra.
     */
    internal var delegateResponse: DelegateResponse<F>? = null
    var selectedId: Long? = null
    var selectedText: Int? = null
    var unselectedText: Int? = null

    abstract val navigation: SearchableNavigation

    val whitespacePattern = Regex("\\s+")

    internal val searchResults = MutableLiveData2<List<U>>()
    val results: LiveData<List<U>> get() = searchResults

    /**
     * Raw query as typed; updateResults reads it, while search works only from tokens.
     */
    internal var searchString: String = ""
    internal var tokens: List<String> = listOf()

    // Prefix index; any change to it re-runs the current search.
    internal val substringsMap = ScheduleItems<String, HashSet<U>>(ConcurrentHashMap()) {
        updateResults(search())
    }

    /**
     * When true, an empty query lists every summary; when false it lists none and hides the
     * no-result state.
     */
    open var showAllIfEmptySearchString = true

    open inner class SearchableViewState: BaseViewModel.ViewState {
        private val showNoResultState = ObservableViewState(false)
        var showNoResult: Boolean by showNoResultState

        private val noResultMessageState = ObservableViewState(R.string.no_results_found_message)
        open var noResultMessage: Int by noResultMessageState

        private val emptyStateImageState = ObservableViewState(R.drawable.ic_wrench)
        var emptyStateImage: Int by emptyStateImageState

        private val emptyStateTitleState = ObservableViewState(R.string.no_inventory_title)
        var emptyStateTitle: Int by emptyStateTitleState

        private val emptyStateMessageState = ObservableViewState(R.string.no_inventory_message_text)
        var emptyStateMessage: Int by emptyStateMessageState

        private val emptyStateShowAddButtonState = ObservableViewState(false)
        var emptyStateShowAddButton: Boolean by emptyStateShowAddButtonState

        private val emptyStateButtonTextState = ObservableViewState(R.string.browse_inventory)
        var emptyStateButtonText: Int by emptyStateButtonTextState

        private val showEmptyStateState = ObservableViewState(false)
        var showEmptyState: Boolean by showEmptyStateState

        private val titleState = ObservableViewState<Int?>(null)
        var title: Int? by titleState
    }

    abstract suspend fun setUpSearch(list: List<U>)
    abstract suspend fun gatherAll(): List<T>
    abstract suspend fun sort(list: List<T>): List<T>
    abstract suspend fun toSummaryList(list: List<T>): List<U>
    abstract suspend fun toSummary(element: T): U
    abstract fun keyProperty(summary: U): F
    open fun setTitle() {}

    open fun getClosingNavigationType(): Effect<*> =
        if (managingSearchables) navigation.finish else navigation.pop

    abstract fun onNavigateBack()

    abstract fun <T> onMoreOptionsClicked(item: T)

    /**
     * Linear scan that maps each loaded object to a summary and compares keys; returns null before
     * loading or when no key matches.
     */
    suspend fun getItemByKey(summary: U) = allObjects?.firstOrNull {
        val listSummary = toSummary(it)
        keyProperty(listSummary) == keyProperty(summary)
    }
    open fun onSelected(summary: U) {
        if (!managingSearchables) {
            delegateResponse?.complete(keyProperty(summary))
            sendViewEffect(getClosingNavigationType())
        }
    }

    fun onQueryUpdated(query: String) {
        searchString = query
        tokens = tokenize(query)
        updateResults(search())
    }

    override suspend fun onResume() {
        super.onResume()
        prepareNavigationExtras()
        // Joining means onResume returns only after loading and the first result post.
        prepareData().join()
    }

    internal fun prepareNavigationExtras() {
        // Removing by class consumes the extras, so a later resume with nothing stored keeps the
        // current settings.
        BundleStore.bundles.remove(javaClass)?.let { extras ->
            if (extras is DelegateResponse<*>) {
                delegateResponse = extras as? DelegateResponse<F>
            } else if (extras is SearchableParams) {
                parseParams(extras)
            }
        }
    }

    internal fun parseParams(params: SearchableParams) {
        managingSearchables = params.managingSearchables ?: false
        delegateResponse = params.delegateResponse as DelegateResponse<F>?
        selectedId = params.selectedId
        selectedText = params.selectedText
        unselectedText = params.unselectedText
        // Runs after the fields are set so an override can read them.
        setTitle()
    }

    internal fun prepareData() = launch {
        allObjects = gatherAll()
        summaries = allObjects?.let {
            val sorted = sort(it)
            toSummaryList(sorted)
        } ?: listOf()
        summaries?.let { setUpSearch(it) }
        updateResults(search())
    }

    /**
     * Example: "  Drill  Bit " gives ["drill", "bit"]; a blank string splits into one empty token
     * and is returned as an empty list.
     */
    internal fun tokenize(str: String): List<String> {
        val trimmed = str.trim().lowercase()
        val tokens = whitespacePattern.split(trimmed)
        if (tokens[0].isEmpty()) return listOf()
        return tokens
    }

    fun index(original: String, summary: U) {
        val keys = substringsMap.map[original] ?: hashSetOf()
        keys.add(summary)
        // Stores the set back under the prefix, which also covers a prefix seen for the first
        // time.
        substringsMap[original] = keys
    }

    fun search(): List<U> {
        if (tokens.isEmpty() && !showAllIfEmptySearchString) {
            return listOf()
        }
        // Starts from every summary. intersect keeps the receiver's order, so the sorted order
        // survives filtering, and a token with no index entry empties the result.
        var resultSet = summaries?.toSet() ?: setOf()
        tokens.forEach { token ->
            val hits = substringsMap.map[token]
            resultSet = if (hits != null) {
                resultSet.intersect(hits)
            } else {
                setOf()
            }
        }
        return resultSet.toList()
    }
    open fun updateResults(results: List<U>) {
        // Shows the no-result state for any empty result, except when the query is empty and
        // showAllIfEmptySearchString is false.
        viewState.showNoResult =
            (results.isEmpty() && searchString.isNotEmpty()) ||
                    (results.isEmpty() && searchString.isEmpty() && showAllIfEmptySearchString)
        searchResults.postValue(results)
    }

    fun amortize(original: String, summary: U) {
        // Example: "Drill Bit" indexes d, dr, dri, dril, drill, b, bi and bit for this summary;
        // lowercasing matches what tokenize does to queries.
        val substrings: List<String> = whitespacePattern.split(original)
        substrings.forEach { orSubString ->
            substringsFromStart(orSubString.lowercase())
                .forEach { index(it, summary) }
        }
    }

    // Every prefix of the word, so partial input still matches.
    fun substringsFromStart(original: String): List<String> {
        var substrings = arrayListOf<String>()
        // A one-character word yields only itself, an empty word yields nothing, and longer words
        // yield each prefix up to the whole word, so "ab" gives a and ab.
        if (original.length != 1) {
            original.indices.forEach {
                substrings.add(original.substring(0, it +1))
            }
        } else {
            substrings.add(original)
        }
        return substrings
    }
}
