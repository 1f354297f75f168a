/*
 * Click callback that first stores the tool id as the view model's current one. It then emits
 * navigation to the BriveVex screen, with claim-ownership params built from the mpbid.
 */
package app.nortalia

import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ToolId

class BriveVexAction(
    private val viewModel: NortaLiaViewModel,
    private val toolId: ToolId,
    private val mpbId: Mpbid
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            currentToolId = toolId
            val params = ClaimOwnershipParams(mpbid = mpbId)
            effect(navigation.toBriveVex(params))
        }
    }
}
