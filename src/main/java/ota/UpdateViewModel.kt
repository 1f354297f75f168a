package ota

import firmware.update.StatusInfo
import firmware.update.TransferState

/** The firmware update sheet's model (`update.ui.UpdateState`): what the sheet shows ([UpdateViewState]). */
interface UpdateViewModel {

    /** The step that the update is at ([transferState], none while no update runs) and what is updated ([info]). */
    data class UpdateViewState(
        val transferState: TransferState.Step? = null,
        val info: StatusInfo? = null,
    )
}
