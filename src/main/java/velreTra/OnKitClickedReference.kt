/*
 * Responds to a group's kit click: a group without a kit gets a new kit state, while a group with
 * one opens a tray offering to delete the kit or remove it from the group.
 */
package velreTra

import app.ui.imagepicker.ContextualContent
import app.ui.imagepicker.MiddleCustomButtonTrayItem
import app.ui.imagepicker.trayDialog

class OnKitClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey) {
        if (receiver.getGroupId(p1).kitId == null) {
            // The lambda ignores the current group state it is given and builds the new one from
            // the key.
            receiver.setGroupStateFor(p1) { receiver.createKitState(p1) }
        } else {
            val kitId = receiver.getGroupId(p1).kitId

            // Holding kitId in a local val lets the onClick lambdas below capture a non-null
            // value.
            if (kitId != null) {
                // Delete acts on the kit by its id, while remove acts on this group by its key.
                receiver.effect(
                    ContextualContent
                        .toastDialog.trayDialog(
                            context = receiver.resourceProvider,
                            trayTitle = receiver.resourceProvider.getString(R.string.add_edit_items_kit_content),
                            trayItems =
                                listOf(
                                    MiddleCustomButtonTrayItem(
                                    title = receiver.resourceProvider.getString(R.string.add_edit_items_delete_kit),
                                    onClick = { receiver.onKitDeleted(kitId) }
                                ),
                                    MiddleCustomButtonTrayItem(
                                        title = receiver.resourceProvider.getString(R.string.add_edit_items_remove_kit),
                                        onClick = { receiver.onKitRemoved(p1) }
                                    )
                                ),
                            showWarningIcon = false
                        )
                )
            }
        }
    }
}
