/*
 * View state for the forgot-password screen: step index, readiness flag and optional message.
 */
package forgotpassword

import app.viewmodel.BaseViewModel

interface ForgotPasswordUiState : BaseViewModel.ViewState {
    val stepIndex: Int
    val isReady: Boolean
    val message: String?
}
