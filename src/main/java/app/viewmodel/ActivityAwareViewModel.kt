package app.viewmodel

import flows.shareInViewModel
import kotlinx.coroutines.CoroutineScope

abstract class ActivityAwareViewModel<S : BaseViewModel.ViewState>(coroutineScope: CoroutineScope) : BaseViewModel<S>(coroutineScope) {
    /**
     * Starts null; nothing in this class assigns it.
     */
    var activityViewModel: BaseViewModel<*>? = null

    /** A view state value that updates the screen when it changes, as [ObservableViewState]. */
    @Suppress("FunctionName")
    fun <T> BaseViewState(initialValue: T) = ObservableViewState(initialValue)

    /** [BaseViewState] under the name that the transfer list uses. */
    @Suppress("FunctionName")
    fun <T> ViewStateProperty(initialValue: T) = ObservableViewState(initialValue)

    /** The same, under the name that the person's inventory list uses. */
    @Suppress("FunctionName")
    fun <T> OBVS(initialValue: T) = ObservableViewState(initialValue)

    /** The same, under the name that the place edit uses. */
    @Suppress("FunctionName")
    fun <T> Observable(initialValue: T) = ObservableViewState(initialValue)

    /** The same, under the name that the location history uses. */
    fun <T> observable(initialValue: T) = ObservableViewState(initialValue)

    /** Shares this flow for as long as the view model lives ([flows.shareInScope]), as the location history calls it. */
    fun <T> kotlinx.coroutines.flow.Flow<T>.shareInScope(scope: CoroutineScope) = shareInViewModel(scope)

}
