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
    /** The submit button's colour resource, gray while submit is off. */
    val submitColor: Int
    val needATickVisible: Boolean

    fun isLoading(): Boolean = false

    fun count(): Int = 0
}
