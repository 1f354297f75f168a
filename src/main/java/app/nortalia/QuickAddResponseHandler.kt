/*
 * Decides what follows a quick-add lookup for one scanned tool id. A registered tool with an mpbid
 * gets a dialog with close and claim buttons, and the claim runs BriveVexAction with both ids. Any
 * other response starts an add-by-id request wrapped by withProgress. Its success and error
 * outcomes go to their coroutines together with onDismiss.
 */
package app.nortalia

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.mymilwaukee.R as ScannerR
import com.ralvalia.mymilwaukee.R as UnitR
import onekey.addflow.data.QuickAddV2Response
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ToolId
import requests.Request
import requests.RequestExecutor

class QuickAddResponseHandler(
  private val viewModel: NortaLiaViewModel,
  private val toolId: ToolId,
  private val onDismiss: () -> Unit,
) {
  suspend operator fun invoke(response: QuickAddV2Response) {
    // A null mpbid makes mpbId null. A registered tool without one therefore takes the add branch.
    // Example: isRegistered true and mpbid null leads to the add request.
    val mpbId = response.mpbid?.let(::Mpbid)
    if (response.isRegistered && mpbId != null) {
      val p = viewModel.resourceProvider
      val title: String = p.getString(ScannerR.string.quick_add_modal_title_scanner)
      val body: String = p.getString(ScannerR.string.quick_add_modal_body_scanner)
      // No onClick is passed here, unlike the claim button.
      val b0 = DialogButton(text = p.getString(UnitR.string.close))
      val b1 = DialogButton(
        text = p.getString(ScannerR.string.quick_add_modal_claim_cta),
        onClick = BriveVexAction(viewModel = viewModel, toolId = toolId, mpbId = mpbId),
      )
      viewModel.effect(
        DialogState(title = title, text = body, buttons = listOf(b0, b1)),
      )
    } else {
      // Adds the tool by its id while a progress indicator is shown
      val request = viewModel.withProgress(Request { AddByToolIdCoroutine(viewModel, toolId) })
      request.onSuccess.add { AddByToolIdSuccessCoroutine(viewModel, onDismiss, it) }
      request.onError.add { AddByToolIdErrorCoroutine(viewModel, it as ToolIdError, onDismiss) }
      RequestExecutor.Default.execute(request, viewModel.coroutineScope)
    }
  }
}
