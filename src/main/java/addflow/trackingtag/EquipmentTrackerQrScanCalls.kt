package addflow.trackingtag

import app.core.Result
import app.results.Results
import effects.ViewEffect
import mvi.MviViewModel
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.primitive.ToolId
import onekey.tracker.data.OwnershipStatusTrackingTagResponse

/** The lookups' answers handed to the scan's routes while the screen shows the scan's state (from its start to its stop). */
internal suspend fun EquipmentTrackerQrScanViewModel.collectScanResults() = scanFlow.collectAnswers()

/** The tag of [toolId] looked up at the backend; the scan's routes take the answer ([settings2.ScanRoute.answer]). */
internal suspend fun EquipmentTrackerQrScanViewModel.handleToolSelection(toolId: ToolId) =
    answer(ownershipTracker.getOwnershipStatusForToolId(toolId)) { ClaimOwnershipParams(it.c, true, toolId.display) }

/** The tag of the code printed on it looked up at the backend; its claim carries the key that the backend gives. */
internal suspend fun EquipmentTrackerQrScanViewModel.submitAsset(assetCode: String) =
    answer(ownershipTracker.getOwnershipStatusByCode(assetCode)) { response ->
        response.d?.let { ClaimOwnershipParams(it, response.c, true, assetCode) } ?: ClaimOwnershipParams(response.c, true, assetCode)
    }

private fun EquipmentTrackerQrScanViewModel.answer(
    result: Result<OwnershipStatusTrackingTagResponse?>,
    claim: (OwnershipStatusTrackingTagResponse) -> ClaimOwnershipParams,
) {
    val response = (result as? Result.Success)?.data
    if (response != null) scanFlow.answer(response, claim(response)) else scanFlow.answer(settings2.Result.of(result))
}

/** [EquipmentTrackerQrScanViewModel.setSubmitEnabled], under the name that the scan's code field calls. */
internal fun EquipmentTrackerQrScanViewModel.updateSubmitEnabled(text: String) = setSubmitEnabled(text)

/** [MviViewModel.effect], under the name that the scan's code field sends its text by. */
internal fun MviViewModel<*>.dispatch(viewEffect: ViewEffect) = effect(viewEffect)

/** [MviViewModel.setState], in the form whose block takes the state as its parameter. */
internal fun <S : Any> MviViewModel<S>.setState(block: suspend (S) -> S) = setState { block(this) }

/** [Results.setResult] with no result, as the scan answers when it closes without a tag. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Results.setResult(key: ResultKey<T>, result: Nothing?) = setResult(key as ResultKey<T?>, result)
