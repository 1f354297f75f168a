package app.viewmodel

import app.delegate.ObservableDelegate
import app.dialog.DialogFactory
import app.dialog.DialogText
import app.dialog.ShowDialogEffect
import app.dialog.TextValue
import effects.LoadState
import effects.ViewEffect
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

abstract class BaseViewModel<T : BaseViewModel.ViewState>(private val coroutineScope: CoroutineScope) :
    ViewModel(), CoroutineScope {

    interface ViewState

    /** [ViewState], under the name that some view states extend. */
    interface BaseViewState : ViewState

    val backPressed = MutableLiveEvent<Int>()
    /**
     * Holds up to 20 effects. Because sendViewEffect uses trySend, an effect is dropped when the
     * buffer is full or closed.
     */
    val viewEffects = Channel<ViewEffect>(20)
    internal val delegateResponses = CopyOnWriteArrayList<DelegateResponse<*>>()
    private val mutableViewStateLiveData = MutableLiveData2<T>()

    abstract val viewState: T

    val viewStateLiveData: LiveData<T>
        get() = mutableViewStateLiveData


    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    fun addDelegateResponse(delegateResponse: DelegateResponse<*>) {
        delegateResponses.add(delegateResponse)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun invokeDelegates() {
        // The cast lets completionBlock accept the stored value. Iteration runs over a snapshot,
        // so removing entries inside the loop is allowed.
        for (delegate in delegateResponses as CopyOnWriteArrayList<DelegateResponse<Any?>>) {
            if (delegate.completed) {
                // A completed delegate with a null value is removed without running its block.
                delegate.value?.let { delegate.completionBlock.invoke(it) }
                delegateResponses.remove(delegate)
            }
        }
    }

    fun onBackPressed() {
        backPressed.postValue(1)
    }

    public override fun onCleared() {
        super.onCleared()
        // This cancels the injected scope's context, so everything launched in that scope stops,
        // not only this model's work.
        coroutineContext.cancel()
    }

    /**
     * Initializes the live data instance to notify observers.
     */
    fun initializeViewState() {
        // setValue delivers synchronously and must run on the main thread; updateViewStateLiveData
        // uses postValue, which may be called from any thread.
        mutableViewStateLiveData.setValue(viewState)
    }

    fun updateViewStateLiveData() {
        mutableViewStateLiveData.postValue(viewState)
    }

    /**
     * Use this method to launch view effects.
     */

    fun sendViewEffect(effect: ViewEffect) {
        viewEffects.trySend(effect)
    }

    /** [sendViewEffect], under the name that the person detail calls. */
    fun dispatch(effect: ViewEffect) = sendViewEffect(effect)

    /** [sendViewEffect], under the name that the tracking tag scan's dialog buttons call. */
    fun setState(effect: ViewEffect) = sendViewEffect(effect)

    /** [sendViewEffect], under the name that the transfer's items screen calls. */
    fun sendEffect(effect: ViewEffect) = sendViewEffect(effect)

    /** [sendViewEffect], under the name that the list click listener calls. */
    fun show(effect: ViewEffect) = sendViewEffect(effect)

    fun <C> setDelegateResponse(delegateResponse: DelegateResponse<*>, destClass: Class<C>) {
        delegateResponses.add(delegateResponse)
        BundleStore.putBundle(delegateResponse, destClass)
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    suspend fun resume() {
        // Delegate results are delivered before onResume, so subclasses see them when resuming.
        invokeDelegates()
        isPaused = false
        onResume()
    }

    open suspend fun onResume() {

    }

    /** Whether the screen is paused: from [pause] until [resume]. */
    var isPaused = false
        private set

    fun pause(): Job {
        isPaused = true
        // onPause runs in this model's scope; the returned Job lets callers wait for it.
        return launch {
            onPause()
        }

    }

    open fun onPause() {
        sendViewEffect(LoadState.ProgressMessageType.RemoveLoadingSpinner)
        removeListeners()
    }

    open fun removeListeners() {
    }

    fun showInsufficientAccessDialog() {
        sendViewEffect(
            ShowDialogEffect(
                DialogText.StringResourceRef(R.string.insufficient_access_title),
                TextValue.Resource(R.string.insufficient_access_message),
                DialogFactory.createButton(R.string.ok),
                true,
                null
            )
        )
    }

    /**
     * Wraps viewstate in a [ObservableViewState] delegate
     */
    inner class ObservableViewState<T>(initialValue: T) :
        ObservableDelegate<T>(initialValue, { old, new ->
            if (old != new) updateViewStateLiveData()
        })

    /** [ObservableViewState], under the name that the person detail uses. */
    @Suppress("FunctionName")
    fun <T> StateDelegate(initialValue: T) = ObservableViewState(initialValue)

    /** [ObservableViewState], under the name that the kit detail uses. */
    @Suppress("FunctionName")
    fun <T> StateProperty(initialValue: T) = ObservableViewState(initialValue)

    /** [ObservableViewState], under the name that the add-place screens use. */
    @Suppress("FunctionName")
    fun <T> ViewStateDelegate(initialValue: T) = ObservableViewState(initialValue)

    /** Shows or takes away the loading overlay. */
    fun setLoadingState(state: LoadState) = sendViewEffect(state)

    fun withPermission(status: Boolean, block: () -> Unit) {
        if (status) block.invoke()
        else showInsufficientAccessDialog()
    }
}
