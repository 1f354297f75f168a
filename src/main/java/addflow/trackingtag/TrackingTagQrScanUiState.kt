package addflow.trackingtag

import app.viewmodel.BaseViewModel

/**
 * Read-only screen state, including the error tray texts and submit flag.
 */
interface TrackingTagQrScanUiState : BaseViewModel.ViewState
{
    val errorTrayVisible : Boolean
    val errorTitle: String
    val errorDescription: String
    val errorAdditionalDescription: String
    val submitEnabled: Boolean

    fun isLoading(): Boolean

    fun count(): Int
}
