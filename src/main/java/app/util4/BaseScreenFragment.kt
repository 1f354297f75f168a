/*
 * Base fragment for screens built on a view binding. It turns each ViewEffect it receives into a
 * snackbar, dialog, sheet, progress overlay, navigation step or activity call. Its fragment
 * factory, dialog and sheet factories, tracker and coroutine context all come lazily from the one
 * BaseFragmentComponent in ComponentHolder. The binding is made in onCreateView and then read back
 * through viewBinding by every path that touches views, and most of those paths return quietly
 * when no binding is held. Screens that also implement ViewModelHost or BoundScreen get their
 * init, resume, pause and permission callbacks forwarded at the matching lifecycle steps.
 */
package app.util4

import alertdialog.DatePickerState
import alertdialog.SingleSelectDialogState
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.dialog.singleselect.SingleSelectBottomSheetProvider
import app.dialog.singleselect.SnackbarMessage
import app.dialog.singleselect.ToastMessage
import app.dialogs.DialogEffect
import app.dialogs.ErrorMessage
import app.effects.ActivityAction
import app.effects.ActivityFunction
import effects.LoadState
import app.effects.PermissionAction
import app.effects.PermissionResult
import effects.ViewEffect
import app.nav.core.ActionBarPreference
import app.nav.core.AlertsHost
import app.nav.core.AltFragmentEffect
import app.nav.core.ChildFragmentHost
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.RootViewAction
import app.nav.core.ScreenAction
import app.nav.core.showDialogOnce
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.InitialFragmentViewModel
import assisted.AssistedViewModelFactory
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.google.android.material.snackbar.Snackbar
import com.ralvalia.onekey.core.util.extension.LiveDataUtils
import com.ralvalia.onekey.core.util.extension.view.ViewUtils
import coroutines.LifecycleScope
import slider.ComponentHolder
import firebase.FirebaseLogger
import flows.whileSubscribed
import fragments.AppFragmentFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2
import ui.screen.BackPressListener
import ui.screen.BaseScreen
import ui.screen.BoundScreen
import onekey.base.ui.screen.SafeBindingAccess
import ui.screen.ViewBindingHost
import ui.screen.ViewEffectScreen
import ui.screen.ViewModelHost
import onekey.base.ui.view.ProgressView
import pickers.DatePickerSheet
import pickers.SingleSelectDialog

/**
 * Subclasses supply createBinding and addViewListeners; the host, alert, effect, back-press,
 * action bar and menu contracts are met here.
 */
abstract class BaseScreenFragment<B : ViewBinding> :
    Fragment(),
    BaseScreen,
    ViewBindingHost<B>,
    ContextHost,
    FragmentHost,
    ChildFragmentHost,
    AlertsHost,
    ViewEffectScreen,
    BackPressListener,
    ActionBarPreference,
    MenuProvider {

    /**
     * Holder of the current binding: onCreateView stores into it, and view-touching code reads its
     * nullable binding.
     */
    override val viewBinding: SafeBindingAccess<B> by viewBinding()

    open val title: String?
        get() = null

    /**
     * Defaults to asking for an action bar; subclasses may override with false or null.
     */
    override val desiresActionBar: Boolean? = true

    /**
     * Tags of alerts this screen exposes through AlertsHost; ErrorMessage handling removes a tag
     * after dismissing its dialog.
     */
    override val activeAlerts: MutableSet<String> by lazy { mutableSetOf() }

    override val screenFragmentManager: FragmentManager
        get() = requireActivity().supportFragmentManager

    override val screenChildFragmentManager: FragmentManager
        get() = childFragmentManager

    override val screenContext: Context
        get() = requireContext()

    override val fragmentFactory: AppFragmentFactory by lazy {
        // single() throws if ComponentHolder holds no BaseFragmentComponent or more than one, so
        // the first read fails fast on a wrong setup; every lazy lookup below has the same rule.
        ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().fragmentFactory()
    }

    private val dialogFactory: SingleSelectDialog.Factory by lazy {
        ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().singleSelectDialogFactory()
    }

    private val sheetFactory: DatePickerSheet.Factory by lazy {
        ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().datePickerSheetFactory()
    }

    protected val tracker: FirebaseLogger by lazy {
        ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().screenTracker()
    }

    /**
     * Last snackbar created; onNewViewEffect checks it so that only one is on screen at a time.
     */
    var snackbar: Snackbar? = null

    // It's a getter so the current value can be interrogated
    val newBinding: B?
        get() = viewBinding.binding

    /**
     * Non-null shortcut that throws NullPointerException whenever viewBinding holds no binding, so
     * use it only while the view exists and prefer newBinding otherwise.
     */
    val binding: B
        get() = viewBinding.binding!!

    abstract fun B.addViewListeners()

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): B

    /**
     * Bound to this fragment's lifecycle and run on the component's main-immediate context;
     * onDestroy cancels it.
     */
    final override val coroutineScope: LifecycleScope by lazy {
        LifecycleScope(
            lifecycle,
            ComponentHolder.components.filterIsInstance<BaseFragmentComponent>().single().mainImmediateCoroutineScope.coroutineContext
        )
    }

    private var progressView: ProgressView? = null

    /**
     * Returning false reports the back press as not handled by this screen.
     */
    override fun onDeviceBackPressed(): Boolean {
        // Default behavior
        return false
    }

    // Buffered so that results emitted while a collector is active are not dropped by tryEmit
    private val permissionEvents = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 1)
    /**
     * Lazy, so coroutineScope is first touched only when something reads the flow.
     */
    val permissionResultsFlow: Flow<PermissionResult> by lazy {
        permissionEvents.asSharedFlow().whileSubscribed(coroutineScope)
    }

    /**
     * Lazily resolves a view model whose factory is produced from the receiver.
     */
    inline fun <T : AssistedViewModelFactory<VM>, reified VM : ViewModel> T.get(
        noinline ownerProducer: () -> ViewModelStoreOwner = { this@BaseScreenFragment },
        noinline factoryProducer: (T) -> ViewModelProvider.Factory
    ): Lazy<VM> {
        // Wraps viewModels: the owner defaults to this fragment, and the receiver factory T is
        // handed to factoryProducer, which builds the ViewModelProvider.Factory on first access.
        return viewModels(
            ownerProducer = { ownerProducer() },
            factoryProducer = { factoryProducer(this) }
        )
    }

    override fun onAttach(context: Context) {
        // Set before super.onAttach so the child manager already uses the app factory when saved
        // child fragments are re-created during the fragment's creation.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs after super.onCreate, and only for screens that are also BoundScreen.
        super.onCreate(savedInstanceState)

        (this as? BoundScreen<*, *, *>)?.bindView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        val binding = createBinding(inflater, container, false)
        viewBinding.binding = binding
        // The cast throws if the host is not an AppCompatActivity; the title is applied again in
        // onCreateMenu.
        if (title != null) {
            (activity as AppCompatActivity).supportActionBar?.title = title
        }
        return viewBinding.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: init runs first, then an activity InitialFragmentViewModel is linked into
        // this screen's ActivityAwareViewModel, and only then is onViewModelInitialized called, so
        // that hook sees the link.
        if (this is ViewModelHost<*, *, *>) {
            run { this@BaseScreenFragment.init() }
            (activity as? ViewModelHost<*, *, *>)?.viewModel?.let {
                if (it is InitialFragmentViewModel<*>) {
                    (viewModel as? ActivityAwareViewModel<*>)?.activityViewModel = it
                }
            }
            onViewModelInitialized()
        }

        // Listeners are attached only when a binding is present.
        newBinding?.addViewListeners()
        // The screen's menu shows in the activity's bar while its view lives.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
    }

    /**
     * Called when the activity rebuilds its menu with this provider, so the title is re-applied
     * each time the bar is refreshed.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (title != null) {
            (activity as AppCompatActivity).supportActionBar?.title = title
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Up/home pops the activity back stack; if nothing could be popped, the activity finishes.
        // Either way the item counts as consumed.
        return if (menuItem.itemId == android.R.id.home) {
            activity?.let {
                if (!it.supportFragmentManager.popBackStackImmediate()) {
                    it.finish()
                }
            }
            true
        } else {
            false
        }
    }

    override fun onNewViewEffect(effect: ViewEffect) {
        when (effect) {
            is SnackbarMessage -> {
                // Without a binding there is no view to anchor to, so the message is dropped.
                val binding = viewBinding.binding ?: return
                // A message arriving while a snackbar is showing is dropped rather than queued; if
                // the earlier one was dismissed or never set, a new one is made.
                if (snackbar?.isShown != true) {
                    snackbar = effect.createSnackbar(binding.root)
                }
            }

            is SingleSelectBottomSheetProvider -> {
                val sheet = effect.createBottomSheet()
                // Showing after the manager has saved its state is skipped and logged at ERROR
                // level instead of committing.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    if (!fragmentManager.isStateSaved) {
                        sheet.show(fragmentManager, sheet.tag)
                    } else if (Logger2.isLoggable(Log.ERROR, null)) {
                        Logger2.log(Log.ERROR, "Unable to show ${sheet.tag} -- state has been saved", null)
                    }
                }
            }

            is DialogEffect -> {
                val dialog = effect.createDialog()
                // All three dialog kinds, DialogEffect, SingleSelectDialogState and
                // DatePickerState, go through showDialogOnce keyed by the effect's tag.
                showDialogOnce(effect.tag, dialog, android.R.id.content)
            }

            is LoadState -> onNewProgressConfig(effect)
            is NavigationEffect -> effect.invoke(this)
            is ScreenAction -> effect.invoke(this)

            is ErrorMessage -> {
                // Dismisses the dialog with this tag, if one is found and is a DialogFragment, and
                // then forgets the tag either way.
                activity?.supportFragmentManager?.findFragmentByTag(effect.tag)
                    ?.let { it as? DialogFragment }
                    ?.dismiss()
                activeAlerts.remove(effect.tag)
            }

            is ViewEffect.HideKeyboard -> {
                // Hiding the keyboard needs a view from this screen, so it does nothing once the
                // binding is gone.
                viewBinding.binding?.root?.let { ViewUtils.hideKeyboard(it) }
            }

            is FragmentEffect -> effect.invoke(this)
            is AltFragmentEffect -> effect.invoke(this)
            is PermissionAction -> w4_2.p(this, effect)

            is RootViewAction -> {
                // Root view actions are skipped when no binding is held.
                viewBinding.binding?.let { binding ->
                    effect.invoke(this, binding.root)
                }
            }

            is SingleSelectDialogState -> {
                val fragment = dialogFactory.create(effect)
                showDialogOnce(effect.tag, fragment, android.R.id.content)
            }

            is DatePickerState -> {
                val fragment = sheetFactory.create(effect)
                showDialogOnce(effect.tag, fragment, android.R.id.content)
            }

            is ToastMessage -> effect.show()
            // Sharing or e-mailing goes to an app that the device chooses, or tells that none is there.
            is IntentResolverNavigationEffect -> viewBinding.binding?.root?.let { effect.showChooser(this, it) }

            is ActivityAction -> activity?.let {
                effect.action.invoke(it)
            }

            is ActivityFunction -> activity?.let {
                effect.action.invoke(it)
            }

            else -> {
                // Any effect type not matched above is a programming error and throws.
                throw IllegalArgumentException("unsupported ViewEffect type $effect")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // tryEmit does not suspend. Results then go to a ViewModelHost screen; arrayOf with the
        // spread copies the Array<out String> into an Array<String>.
        permissionEvents.tryEmit(
            PermissionResult(
                requestCode,
                permissions,
                grantResults
            )
        )
        (this as? ViewModelHost<*, *, *>)?.run { this@BaseScreenFragment.requestPermissionsResult(requestCode, arrayOf(*permissions), grantResults) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy, so coroutines launched through this screen stop with
        // it.
        coroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // simpleName is null for anonymous classes, so an anonymous subclass would throw here.
        tracker.logScreen(this::class.simpleName!!)
        (this as? ViewModelHost<*, *, *>)?.run { this@BaseScreenFragment.resume() }
    }

    override fun onPause() {
        super.onPause()
        (this as? ViewModelHost<*, *, *>)?.run { this@BaseScreenFragment.pause() }
        // Removes any progress overlay still on screen when the fragment pauses.
        progressView?.let { stopProgressView(it) }
    }

    /**
     * Show an overlay spinner and message. The overlay should be stopped when leaving in onPause
     */
    private fun showProgressView(context: Context, message: String? = null): ProgressView {
        // The message is set only when one is given; otherwise the view keeps its own default.
        val view = ProgressView(context).apply {
            if (message != null) {
                setMessage(message)
            }
        }
        addOverlay(view)
        // The overlay is added first and then faded in over 500 ms.
        ViewUtils.fadeIn(view, 500L)
        return view
    }

    private fun stopProgressView(progressView: ProgressView) {
        this.removeOverlay(progressView)
    }

    open fun onNewProgressConfig(progressConfig: LoadState) {
        when (progressConfig) {
            LoadState.Hide, LoadState.ProgressMessageType -> {
                // Hide, or ProgressMessageType sent as itself, removes the overlay; other LoadState
                // values than these and TextMessage are ignored.
                progressView?.let { stopProgressView(it) }
            }

            is LoadState.TextMessage -> {
                // A TextMessage arriving while detached, when context is null, is ignored.
                val context = this.context
                if (context != null) {
                    // The old overlay is removed before a new one is shown, so two TextMessage
                    // effects in a row leave one overlay carrying the second message.
                    progressView?.let { stopProgressView(it) }
                    progressView = showProgressView(context, progressConfig.message)
                }
            }

            else -> {}
        }
    }

    protected open fun <T> LiveData<T>.removeObservers() {
        // Removes observers registered under screenLifecycleOwner.
        this.removeObservers(screenLifecycleOwner)
    }

    protected open fun <T> LiveData<T>.observe(): Flow<T> {
        // Observation is tied to screenLifecycleOwner rather than to a caller-supplied owner.
        return LiveDataUtils.observe(this, screenLifecycleOwner)
    }

    /** A short message over the screen. */
    protected fun showMessage(message: String) = ToastMessage(message).show()

    protected fun addNotificationBanner(view: View) {
        // The banner goes into the root's parent, not the root. Index 0 puts it first among that
        // parent's children, and elevation 2 raises it over siblings with no elevation. Nothing
        // happens when the binding is gone or the parent is not a ViewGroup.
        viewBinding.binding?.root?.let { it.parent as? ViewGroup }?.let { viewGroup ->
            view.elevation = 2f
            viewGroup.addView(view, 0)
        }
    }

    protected fun removeNotificationBanner(view: View) {
        // With no binding this returns silently; the warning is logged only when the root's parent
        // is not a ViewGroup.
        viewBinding.binding?.let { binding ->
            (binding.root.parent as? ViewGroup)?.let { viewGroup ->
                viewGroup.removeView(view)
            } ?: run {
                if (Logger2.isLoggable(Log.WARN, null)) {
                    Logger2.log(Log.WARN, "called removeNotificationBanner but could not find a corresponding view", null)
                }
            }
        }
    }

    protected fun addOverlay(view: View) {
        // Laid out to the parent's current size, for example 1080 by 1920 gives bounds 0,0 to
        // 1080,1920; if the parent has not been measured yet, the size is 0 by 0.
        viewBinding.binding?.root?.let { it.parent as? ViewGroup }?.let { viewGroup ->
            view.layout(
                0,
                0,
                viewGroup.width,
                viewGroup.height
            )
            view.elevation = 2f
            viewGroup.addView(view, 0)
        }
    }

    protected fun removeOverlay(view: View) {
        // Same rule as removeNotificationBanner: silent without a binding, and a warning when the
        // root has no ViewGroup parent.
        viewBinding.binding?.let { binding ->
            (binding.root.parent as? ViewGroup)?.let { viewGroup ->
                viewGroup.removeView(view)
            } ?: run {
                if (Logger2.isLoggable(Log.WARN, null)) {
                    Logger2.log(Log.WARN, "called removeOverlay but could not find a corresponding view", null)
                }
            }
        }
    }
}
