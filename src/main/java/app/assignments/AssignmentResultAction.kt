/*
 * Serves as a no-argument callback that turns an optional looked-up item into an assignment action
 * effect, or into an error dialog when no matching item was found.
 */
package app.assignments

import alertdialog.DialogFactory
import app.inventory.dao.InventoryItemDetails
import com.ralvalia.mymilwaukee.R

internal class AssignmentResultAction(
    private val component: AssignmentComponent,
    private val result: InventoryItemDetails.LookedUpItemDetail?,
) : () -> Unit {
    override fun invoke() {
        with(component) {
            // A non-null result always takes the repository path, and a null result shows the "no
            // matching item" dialog.
            if (result != null) {
                effects.launchFromSource(
                    repository.toAssignmentAction(
                        item = result.lookedUpItem,
                        lookUp = result.lookUp,
                    ),
                )
            } else {
                effects.launchFromSource(
                    DialogFactory.createErrorDialog(
                        resourceProvider,
                        resourceProvider.getString(R.string.error_no_matching_item),
                    ),
                )
            }
        }
    }
}
