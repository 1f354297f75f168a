/*
 * Shows an alert dialog as a plain Fragment whose view is a Compose tree. The DialogState stored
 * under "alertDialogConfig" in its arguments is read once, lazily, and drawn by AlertDialog inside
 * AppTheme. While that composition lives, the system bars take the dialog color. show adds the
 * fragment to a container, and the dialog's dismiss callback removes it synchronously. Arguments
 * must be set before the view is composed, as the factory does.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow

import alertdialog.AlertDialog
import alertdialog.DialogState
import design.LocalFragmentManager

import app.nav.core.ActionBarPreference
import app.nav.core.ContextHost
import app.nav.core.DialogHost

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import theme.AppTheme
import theme.DefaultSystemBarColor
import theme.DialogSystemBarColor

class AlertDialogFragment : Fragment(), ContextHost, ActionBarPreference, DialogHost {
    /**
     * Resolved on first access, during composition. It throws IllegalArgumentException if the key
     * is missing or holds another type, and requireArguments throws IllegalStateException if no
     * arguments were set.
     */
    private val configLazy by lazy {
        val args = requireArguments()
        require(args.containsKey("alertDialogConfig")) {
            "Fragment $this's arguments do not contain key: alertDialogConfig"
        }
        val value = args["alertDialogConfig"]
        require(value is DialogState) {
            "expected the argument for key 'alertDialogConfig' to be of type '${DialogState::class.simpleName}', but it is of type '${value?.javaClass?.kotlin?.simpleName}'."
        }
        value
    }

    override val desiresActionBar: Boolean? get() = null

    override val screenContext: Context get() = requireContext()

    override fun onAttach(context: Context) {
        // Theme style resource id
        context.setTheme(2131951869)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle's destroy rather than to
            // window detach, so it lasts exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Lets composables reach the manager this fragment was added to.
                CompositionLocalProvider(LocalFragmentManager provides parentFragmentManager) {
                    val systemUiController = rememberSystemUiController()
                    // Apply the dialog's system bar color while shown, restore the default when disposed
                    DisposableEffect("disposableSystemUiColor") {
                        systemUiController.setSystemBarsColor(DialogSystemBarColor)
                        onDispose {
                            systemUiController.setSystemBarsColor(DefaultSystemBarColor)
                        }
                    }
                    AppTheme {
                        // This lambda is the dialog's dismiss callback; it calls dismiss below.
                        AlertDialog(configLazy) {
                            dismiss()
                        }
                    }
                }
            }
        }

    /**
     * This adds the fragment over the container's existing content rather than replacing it. The
     * commit is asynchronous, and allowStateLoss lets it run even after state has been saved.
     */
    override fun show(manager: FragmentManager, tag: String?, @IdRes containerViewId: Int) {
        manager.commit(allowStateLoss = true) { add(containerViewId, this@AlertDialogFragment, tag) }
    }

    override fun dismiss() {
        // Removes from the parent manager at once (the host frees this dialog's tag as it is destroyed), so a
        // dialog of the same tag that a button's work sends next isn't dropped; with allowStateLoss, a removal
        // after state save may not survive restore.
        parentFragmentManager.commitNow(allowStateLoss = true) { remove(this@AlertDialogFragment) }
    }

    /**
     * The implementation is expected to put the config under the argument key that configLazy
     * reads.
     */
    fun interface AlertDialogFragmentFactory {
        fun create(alertDialogConfig: DialogState): AlertDialogFragment
    }
}
