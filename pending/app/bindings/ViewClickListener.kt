/*
 * Routes a click to the view model of one of four screen types, picking which one by actionType: 0
 * settings, 1 the battery bindings, 2 item search, and any other value the control screen.
 */
package app.bindings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import control.ControlFragment
import finditem.FindItemAction
import finditem.FindItemFragment
import kotlinx.coroutines.launch

/** Shared click handler; [actionType] selects which kind of [owner] it acts on. */
class ViewClickListener(
    val owner: LifecycleOwner,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // Each branch casts owner without checking, so actionType must match the owner's real
            // type. Branch 0 also needs a non-null view.
            0 -> (owner as SettingsLifecycleOwner).viewModel.onViewClicked(view!!)
            1 -> (owner as LifecycleBindings).viewModel.onActionClicked()
            2 -> {
                val viewModel = (owner as FindItemFragment).viewModel
                viewModel.launch(block = FindItemAction(null, viewModel))
            }
            else -> {
                val viewModel = (owner as ControlFragment).viewModel
                // Submits whatever the control screen's selection holds at the moment of the
                // click.
                viewModel.submit(viewModel.selection.current())
            }
        }
    }
}
