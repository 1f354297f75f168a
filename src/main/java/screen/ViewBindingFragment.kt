package screen

import alertdialog.DatePickerState
import alertdialog.DialogState
import analytics.ScreenTracker
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.singleselect.SingleSelectBottomSheetProvider
import app.dialog.singleselect.SnackbarMessage
import app.dialog.singleselect.ToastMessage
import app.messages.DialogMessage
import app.messages.ErrorMessage
import app.nav.core.AlertsHost
import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.DialogHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.ScreenAction
import app.nav.core.showDialogOnce
import com.google.android.material.snackbar.Snackbar
import com.ralvalia.onekey.core.util.extension.observe
import com.ralvalia.onekey.core.util.extension.view.hideKeyboard
import core.AppComponent
import app.util4.viewBinding
import slider.ComponentRegistry
import effects.LoadState
import app.effects.PermissionResult
import effects.ViewEffect
import flows.whileSubscribed as shareIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2
import ui.screen.BackPressListener
import ui.screen.BoundScreen
import onekey.base.ui.screen.ObservingScreen
import onekey.base.ui.screen.SafeBindingAccess
import ui.screen.ViewBindingHost
import ui.screen.ViewEffectScreen
import ui.screen.ViewModelHost
import scope.LifecycleScope
import util.TransferKitItemsNavigator
import viewmodel.ViewModelFactoryBase
import androidx.viewbinding.ViewBinding

/**
 * Base screen that owns the view binding and dispatches every ViewEffect; AppComponent
 * dependencies resolve lazily, on first use.
 */
abstract class ViewBindingFragment<B : ViewBinding> : DialogFragment(), ObservingScreen, ViewBindingHost<B>, ContextHost,
    FragmentHost, AlertsHost, ViewEffectScreen, DialogHost, BackPressListener, TransferKitItemsNavigator, MenuProvider {

    /**
     * Underlying ViewBinding holder.
     */
    override val viewBinding: SafeBindingAccess<B> by viewBinding()

    /**
     * Output binding.
     */
    val binding: B
        get() = viewBinding.binding!!

    /**
     * Nullable output binding; null while the screen has no view.
     */
    val newBinding: B?
        get() = viewBinding.binding

    /**
     * The snackbar most recently shown by [onNewViewEffect].
     */
    var snackbar: Snackbar? = null

    /**
     * single() throws unless exactly one AppComponent is registered. The lookup first runs in
     * onResume.
     */
    private val screenTracker: ScreenTracker by lazy {
        ComponentRegistry.components.filterIsInstance<AppComponent>().single().directions
    }

    /**
     * Scope follows this fragment's lifecycle and is cancelled in onDestroy.
     */
    override val coroutineScope: LifecycleScope by lazy {
        val component = ComponentRegistry.components.filterIsInstance<AppComponent>().single()
        LifecycleScope(lifecycle, component.mainImmediateCoroutineScope.coroutineContext)
    }

    /**
     * Factory for creating alert dialogs from [DialogState].
     */
    private val alertFactory by lazy {
        ComponentRegistry.components.filterIsInstance<AppComponent>().single().navigationFactory
    }

    /**
     * Factory for creating dialogs from [DatePickerState].
     */
    private val bannerFactory by lazy {
        ComponentRegistry.components.filterIsInstance<AppComponent>().single().factory
    }

    /**
     * Flow of requested permissions and their results.
     */
    private val permissionResults = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 1)
    /**
     * Shared lazily in coroutineScope, so collection ends when the scope is cancelled.
     */
    val permissionResultsFlow: Flow<PermissionResult> by lazy { permissionResults.asSharedFlow().shareIn(coroutineScope) }

    /**
     * Tags of the alerts that are active for this screen.
     */
    override val activeAlerts: MutableSet<String> by lazy { mutableSetOf() }

    /**
     * The parent FragmentManager of this screen.
     */
    override val screenFragmentManager: FragmentManager get() = parentFragmentManager

    /**
     * Returns a FragmentManager suitable to use with nested Fragments.
     */
    override val screenChildFragmentManager: FragmentManager get() = childFragmentManager

    /**
     * Resolves a [LifecycleOwner] reference for given screen.
     */
    override val screenLifecycleOwner: LifecycleOwner get() = super<ViewEffectScreen>.screenLifecycleOwner

    /**
     * Returns the context this screen is attached to.
     */
    override val screenContext: Context get() = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so bindView happens before onCreateView builds the binding.
        if (this is BoundScreen<*, *, *>) bindView()
    }

    /**
     * Default implementation for creating Toolbar [MenuItem]s.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // no op
    }

    /**
     * Default implementation of creating View from a binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored before the hook runs so onBindingInitialized can read it; a null
        // view means no binding was set.
        viewBinding.binding = createBinding(inflater, container, false)
        onBindingInitialized()
        return newBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy; nothing launched in this scope runs afterwards.
        coroutineScope.cancel()
    }

    /**
     * Override to provide custom back press behavior.
     */
    override fun onDeviceBackPressed(): Boolean = false

    /**
     * Override to provide Toolbar menu item selections.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // False means the item was not handled here.
        return false
    }

    /**
     * The default only logs LoadState as unsupported; override to show progress.
     */
    open fun onNewProgressConfig(config: LoadState) {
        logUnsupportedViewEffect(config)
    }

    /**
     * A hook allowing child classes to add observers to view elements.
     */
    abstract fun B.addViewListeners()

    /**
     * A hook for the receiver class to add to create the binding object
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean = false): B

    /**
     * Called once the binding has been created in [onCreateView].
     */
    abstract fun onBindingInitialized()

    /**
     * A more elegant way of creating a ViewModel in a fragment.
     */
    inline fun <reified T : ViewModelFactoryBase<VM>, reified VM : ViewModel> T.get(
        noinline ownerProducer: () -> ViewModelStoreOwner = { this@ViewBindingFragment },
        noinline factoryProducer: (T) -> ViewModelProvider.Factory,
    ): Lazy<VM> {
        // By default the ViewModel is scoped to this fragment's store; factoryProducer receives
        // the receiver factory.
        return createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer = { factoryProducer(this) })
    }

    /**
     * Branches are checked in order, so an effect matching several types takes the first branch.
     */
    override fun onNewViewEffect(effect: ViewEffect) {
        when (effect) {
            is SnackbarMessage -> {
                // Without a view the snackbar is dropped.
                newBinding?.let {
                    // only create a new snackbar if one isn't already showing
                    if (snackbar?.isShown != true) snackbar = effect.createSnackbar(it.root)
                }
            }
            is ToastMessage -> {
                // only show the toast while the binding exists
                if (newBinding != null) effect.show()
            }
            is SingleSelectBottomSheetProvider -> {
                val bottomSheet = effect.createBottomSheet()
                // With no activity the sheet is neither shown nor logged.
                activity?.supportFragmentManager?.let {
                    // the bottom sheet can only be shown before the state has been saved
                    if (!it.isStateSaved) {
                        bottomSheet.show(it, bottomSheet.tag)
                    } else if (Logger2.isLoggable(Log.ERROR, null)) {
                        Logger2.log(Log.ERROR, "Unable to show ${bottomSheet.tag} -- state has been saved", null)
                    }
                }
            }
            is DialogMessage -> {
                // All three dialog kinds are keyed by effect.tag and placed over
                // android.R.id.content.
                showDialogOnce(effect.tag, effect.createDialog(), android.R.id.content)
            }
            is DialogState -> {
                showDialogOnce(effect.tag, alertFactory.create(effect), android.R.id.content)
            }
            is DatePickerState -> {
                showDialogOnce(effect.tag, bannerFactory.create(effect), android.R.id.content)
            }
            is LoadState -> {
                onNewProgressConfig(effect)
            }
            is FragmentEffect -> {
                effect.invoke(this)
            }
            is AltFragmentEffect -> {
                effect.invoke(this)
            }
            is ErrorMessage -> {
                // dismiss the dialog shown under the tag, or this screen when there is none
                (activity?.supportFragmentManager?.findFragmentByTag(effect.tag) as? DialogFragment)?.dismiss()
                    ?: dismiss()
                // The tag is removed even when no dialog with that tag was found.
                activeAlerts.remove(effect.tag)
            }
            is ViewEffect.HideKeyboard -> {
                // Does nothing while the screen has no view.
                newBinding?.let { it.root.hideKeyboard() }
            }
            is NavigationEffect -> {
                effect.invoke(this)
            }
            is ScreenAction -> {
                effect.invoke(this)
            }
            else -> {
                // Any effect type not listed here crashes the screen.
                throw IllegalArgumentException(
                    "unsupported ViewEffect type $effect")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (this as? ViewModelHost<*, *, *>)?.run { this@ViewBindingFragment.pause() }
    }

    /**
     * Initializes the view model of a [ViewModelHost] and adds the view listeners to the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is initialised before onViewModelInitialized, and both run before the view
        // listeners are added.
        super.onViewCreated(view, savedInstanceState)
        (this as? ViewModelHost<*, *, *>)?.let {
            it.run { this@ViewBindingFragment.init() }
            it.onViewModelInitialized()
        }
        // Skipped when onCreateView produced no binding.
        newBinding?.addViewListeners()
    }

    /**
     * Pushes the permission results onto [permissionResultsFlow]
     * and forwards them to a [ViewModelHost].
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // tryEmit never suspends, so this callback does not block; its Boolean result is not
        // checked.
        val result = PermissionResult(requestCode, permissions, grantResults)
        this.permissionResults.tryEmit(result)
        (this as? ViewModelHost<*, *, *>)?.run { this@ViewBindingFragment.requestPermissionsResult(requestCode, arrayOf(*permissions), grantResults) }
    }

    /**
     * Reports the screen to the [ScreenTracker] when the fragment is resumed.
     *
     * @see[ScreenTracker.onScreenChange]
     */
    override fun onResume() {
        super.onResume()
        // Reports the concrete subclass name; simpleName is null for anonymous classes, so the !!
        // throws for them.
        screenTracker.onScreenChange(this::class.simpleName!!)
        (this as? ViewModelHost<*, *, *>)?.run { this@ViewBindingFragment.resume() }
    }

    open fun <T> LiveData<T>.removeObservers() {
        // Removes only the observers registered with screenLifecycleOwner.
        removeObservers(screenLifecycleOwner)
    }

    /**
     * This screen is always shown as a dialog, so containerId is ignored.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?, containerId: Int) {
        // shown as a dialog, so the container is not used
        super.show(fragmentManager, tag)
    }

    open fun <T> LiveData<T>.observe(): Flow<T> {
        // Observes with screenLifecycleOwner, so the observer follows this screen's lifecycle.
        return observe(screenLifecycleOwner)
    }
}
