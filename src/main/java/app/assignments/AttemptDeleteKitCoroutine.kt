/*
 * Deletes one kit arm through the kit repository while a progress indicator is shown, then hides
 * it on both outcomes. Kit links are updated only after a successful removal; any other result
 * ends with a generic error dialog.
 */
package app.assignments

import app.core.Result
import alertdialog.DialogFactory
import com.ralvalia.mymilwaukee.R
import onekey.kits.data.core.KitItemsRequest
import progress.ProgressState

internal suspend fun attemptToDeleteKit(
    component: AssignmentComponent,
    kitArmId: Int,
    kitId: Long,
) {
    with(component) {
        effects.launchFromSource(ProgressState.Shown(resourceProvider.getString(R.string.dialog_attempt_delete_kit)))
        // The same single-element list goes to the repository request and to unlinkKits, so both
        // act on exactly this kit arm.
        val kitArmIds = listOf(kitArmId)
        val result =
            kitRepository
                .removeKit(
                    kitItemId = kitId,
                    KitItemsRequest(
                        emptyList(),
                        kitArmIds,
                    ),
                )
        // Any result that is not Success, not just one kind of error, counts as failure.
        if (result !is Result.Success) {
            // Progress is hidden before the error dialog is launched, so the indicator does not
            // stay up behind it.
            effects.launchFromSource(ProgressState.Hidden)
            effects.launchFromSource(
                DialogFactory.createErrorDialog(
                    resourceProvider,
                    resourceProvider.getString(R.string.dialog_common_sorry),
                ),
            )
        } else {
            // Local links are removed only after the repository reports success, and progress
            // stays shown until this step has run.
            kitLinks.unlinkKits(kitArmIds)
            effects.launchFromSource(ProgressState.Hidden)
        }
    }
}
