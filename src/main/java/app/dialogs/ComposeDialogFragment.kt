package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.nav.core.DialogHost
import di.viewmodel.DefaultArgsViewModelFactory
import app.nav.core.ContextHost
import coroutines.LifecycleScope
import design.LocalFragmentManager
import kotlinx.coroutines.Dispatchers
import scope.ScreenScope
import theme.AppTheme
import ui.screen.ScreenHost

/**
 * A screen whose view is its Compose [ui]. Added into a container it is a plain screen; shown
 * with show() it is a dialog.
 */
abstract class ComposeDialogFragment : DialogFragment(), ScreenHost, ContextHost, DialogHost {

    abstract val ui: @Composable () -> Unit

    /** Lives until this fragment is destroyed. */
    override val coroutineScope: ScreenScope by lazy { LifecycleScope(lifecycle, Dispatchers.Main.immediate) }

    override val screenContext: Context
        get() = requireContext()

    /** The view models of the app's graph, with this screen's arguments, come first. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultArgsViewModelFactory.create(this, arguments, super.defaultViewModelProviderFactory)

    /**
     * Shown by the app's navigation: added over [containerViewId], as a plain screen, on the back stack under [tag], so
     * that a pop of the back stack (the screens' own close) and the device's back take it away.
     */
    override fun show(manager: FragmentManager, tag: String?, containerViewId: Int) {
        manager.commit(allowStateLoss = true) { add(containerViewId, this@ComposeDialogFragment, tag); addToBackStack(tag) }
    }

    /** A screen that [show] put on the back stack goes with its entry. */
    override fun dismiss() {
        val manager = parentFragmentManager
        if (tag != null && (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == tag }) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            super.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                CompositionLocalProvider(LocalFragmentManager provides parentFragmentManager) {
                    AppTheme { ui() }
                }
            }
        }
}
