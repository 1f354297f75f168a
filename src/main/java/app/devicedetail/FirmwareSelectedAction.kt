package app.devicedetail

import app.dorsaro.DorsaRo

/**
 * Click action of the firmware button: navigates to the firmware selection
 * for the given [DorsaRo].
 */
class FirmwareSelectedAction(
    private val viewModel: ItemDetailRewriteViewModel,
    private val dorsaRo: DorsaRo,
) : () -> Unit {
    override fun invoke() {
        // Navigation is sent as a view effect, using the firmware captured when this action was
        // created.
        viewModel.effect(viewModel.navigation.action_item_detail_to_firmware_selection(dorsaRo))
    }
}
