/*
 * Shows a date picker as a plain fragment, not a DialogFragment: the factory puts the
 * DatePickerState in the arguments, show adds the fragment to a container, and its Compose view
 * draws a Dialog around DatePickerContent; dismissing from outside or from the content's callback
 * removes the fragment.
 */
package pickers

import alertdialog.DatePickerContent
import alertdialog.DatePickerState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.nav.core.DialogHost
import theme.AppTheme

/**
 * Shows a [DatePickerState] as a dialog; the date is handed on only when it is confirmed.
 */
class DatePickerSheet : Fragment(), DialogHost {
    /**
     * Throws if the fragment was made without the factory's arguments.
     */
    private val state by lazy { requireArguments().getSerializable(STATE) as DatePickerState }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AppTheme {
                    Dialog(onDismissRequest = { dismiss() }) {
                        Surface {
                            // Starts at the state's initial date; remember, unlike
                            // rememberSaveable, loses the pick when the fragment is recreated.
                            val selectedDate = remember { mutableStateOf(state.initialDate) }
                            DatePickerContent(state, selectedDate) { dismiss() }
                        }
                    }
                }
            }
        }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) {
        // requestCode serves as the id of the container view; allowStateLoss lets the add run
        // after state is saved, though the add may then be lost on restore.
        manager.commit(allowStateLoss = true) { add(requestCode, this@DatePickerSheet, tag) }
    }

    override fun dismiss() {
        // Removes through the manager that show added it to.
        parentFragmentManager.commit(allowStateLoss = true) { remove(this@DatePickerSheet) }
    }

    fun interface Factory {
        fun create(state: DatePickerState): DialogHost
    }

    companion object {
        private const val STATE = "datePickerState"

        /** The factory that screens use. */
        val factory = Factory { state -> DatePickerSheet().apply { arguments = bundleOf(STATE to state) } }
    }
}
