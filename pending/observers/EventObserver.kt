package observers

import app.nav.core.showDialogOnce
import bindings.ToolDetailBinding
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver
import alertdialog.DialogState
import handlers.EventClickListener
import kotlinx.coroutines.launch
import app.camera.TaskRunnable
import lorvovel.LorvoVelFragment
import tooldetail.ToolDetailFragment
import tooldetail.ToolDetailViewModel

/**
 * target must match kind: a DialogHost for 0, a ToolDetailFragment for 1, and a
 * LorvoVelFragment otherwise. A mismatch throws ClassCastException on the first event.
 */
internal class EventObserver(private val kind: Int, private val target: Any) : LiveEventObserver {
    override fun onChanged(it: Any) {
        // kind selects the handler: 0 shows a dialog, 1 shows an inline alert, anything else starts view model work
        when (kind) {
            0 -> {
                val host = target as DialogHost
                val state = it as DialogState
                val dialog = host.dialogFactory.create(state)
                showDialogOnce(host, state.tag, dialog, android.R.id.content)
            }
            1 -> {
                val fragment = target as ToolDetailFragment
                val event = it as ToolDetailViewModel.AlertEvent
                // A fragment with no activity drops the alert event entirely.
                val activity = fragment.activity
                if (activity != null) {
                    val alertDialog = AlertDialogView(activity)
                    alertDialog.tag = event.tag
                    alertDialog.header = fragment.getString(event.headerRes)
                    alertDialog.message = fragment.getString(event.messageRes)
                    // Mandatory alerts get no click listener, so tapping them does nothing.
                    alertDialog.dismissible = !event.mandatory
                    if (alertDialog.dismissible == true) {
                        alertDialog.setOnClickListener(EventClickListener(1, fragment, event))
                    }
                    val binding = fragment.viewBinding.binding
                    // With no binding there is no container to add to, so the alert is skipped.
                    if (binding != null) {
                        val toolDetailBinding = binding as ToolDetailBinding
                        // Only add the alert if one with the same tag is not already shown
                        if (toolDetailBinding.dialogContainer.findViewWithTag<AlertDialogView>(event.tag) == null) {
                            // Only the view insertion is posted to the UI thread. The
                            // duplicate-tag check above runs on the calling thread.
                            activity.runOnUiThread(
                                TaskRunnable(
                                    5,
                                    toolDetailBinding,
                                    alertDialog
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                val fragment = target as LorvoVelFragment
                // The Int payload is only cast; its value never changes what refresh does.
                it as Int
                val viewModel = fragment.viewModel
                viewModel.launch {
                    viewModel.refresh()
                }
            }
        }
    }
}
