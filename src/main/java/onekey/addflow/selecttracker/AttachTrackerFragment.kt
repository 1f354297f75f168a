package onekey.addflow.selecttracker

import addtracker.AddTrackingTagViewModel
import addtracker.SaveSelectedJob
import alertdialog.ScreenWithOptions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.dialogs.ComposeDialogFragment
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult
import ui.screen.AcceptsResult

/**
 * Attaching a scanned tracker (its tag id and claim) to an item, which the claim flow's navigator opens
 * (ShowBriveVexResultAction): the tracker, the item chosen for it, its refresh rate (a cellular tracker's), and Save,
 * which claims it at the backend ([AddTrackingTagViewModel]).
 */
class AttachTrackerFragment : ComposeDialogFragment(), AcceptsResult<ResultKeyGroup<*>> {
    override val results: Results get() = CoreApplication.instance.appComponent.results

    val viewModel: AddTrackingTagViewModel by viewModels()

    init {
        collectResults {
            collect(AddTrackingTagNavigation.AddTrackingTagResults.ExistingItemResult) { viewModel.updateTrackableItem(it.itemId) }
        }
    }

    override val ui: @Composable () -> Unit = {
        val state = viewModel.state.collectAsState().value
        ScreenWithOptions(viewModel = viewModel, title = stringResource(R.string.attach_tracker_title), onBack = { viewModel.effect(viewModel.trackingTagNavigation.pop) }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                // The tracker, then the item chosen for it.
                Text(state.tracker.modelNumber)
                Text(state.tracker.description)
                Text(state.tracker.identifier, Modifier.testTag("tracker_id"))
                val item = state.attachedItem
                Text(
                    if (item == null) stringResource(R.string.attached_item_none) else "${item.modelNumber} ${item.description}".trim(),
                    Modifier.testTag("attached_item"),
                )
                Button({ viewModel.effect(viewModel.trackingTagNavigation.existingItem) }, Modifier.testTag("attach_to_item")) {
                    Text(stringResource(R.string.attach_to_item))
                }
                if (state.isRefreshRateVisible) {
                    Text(stringResource(R.string.refresh_rate_label))
                    state.refreshRateStrings.forEachIndexed { index, label ->
                        Row(Modifier.clickable { viewModel.refreshRateSelectedListener(index, label) }.testTag("refresh_rate_$index")) {
                            RadioButton(index == state.refreshRateIndex, null)
                            Text(label)
                        }
                    }
                }
                Button({ viewModel.coroutineScope.launch { SaveSelectedJob(viewModel).execute() } }, Modifier.testTag("save_tracker")) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }

    interface Factory {
        fun create(
            resultKey: ResultKeyGroup<ClaimOwnershipResult>,
            attachId: Int?,
            tagId: String?,
            params: ClaimOwnershipParams?
        ): AttachTrackerFragment
    }
}
