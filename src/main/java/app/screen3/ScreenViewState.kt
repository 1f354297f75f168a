/*
 * Sealed state type for this screen, implemented by ScreenViewModel's ViewState.
 */
package app.screen3

import app.viewmodel.BaseViewModel

sealed interface ScreenViewState : BaseViewModel.ViewState
