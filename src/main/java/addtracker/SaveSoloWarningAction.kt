/*
 * Function object that launches viewModel.save() on the supplied AppScope each time it is invoked,
 * returning without waiting.
 */
package addtracker

import coroutines.AppScope
import kotlinx.coroutines.launch

public class SaveSoloWarningAction(
    scope: AppScope,
    private val viewModel: AddTrackingTagViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.save()
        }
    }

    private val scope: AppScope = scope
}
