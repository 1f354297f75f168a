/*
 * Holds the state of one education modal, built field by field from SingleEducationModalParams,
 * with shouldDismissAfterContentEnabled starting false. When the params enable success content,
 * init launches a coroutine that waits DISMISS_DELAY_MILLIS and then sets that flag to mark that
 * the modal should now be dismissed. State changes go through setState from MviViewModel.
 */
package education.modal

import core.AppSettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.compose.controls.SingleEducationModalParams

/**
 * params stays a public property holding the values the state was built from, even after later
 * state changes.
 */
class SingleEducationModalViewModel(
    appSettingsStore: AppSettingsStore,
    val params: SingleEducationModalParams,
) : MviViewModel<SingleEducationModalState>(
    appSettingsStore,
    SingleEducationModalState(
        educationModalData = params.educationModalData,
        doNotShowMeAgainVisible = params.doNotShowMeAgainVisible,
        primaryButtonVisible = params.primaryButtonVisible,
        primaryButtonEnabled = params.primaryButtonEnabled,
        primaryButtonText = params.primaryButtonText,
        secondaryButtonVisible = params.secondaryButtonVisible,
        secondaryButtonText = params.secondaryButtonText,
        tertiaryButtonVisible = params.tertiaryButtonVisible,
        tertiaryButtonText = params.tertiaryButtonText,
        primaryButtonTextAlignCenterEnabled = params.primaryButtonTextAlignCenterEnabled,
        primaryButtonTextSecondary = params.primaryButtonTextSecondary,
        cancelButtonVisible = params.cancelButtonVisible,
        closeXButtonVisible = params.closeXButtonVisible,
        successModalContentEnabled = params.successModalContentEnabled,
        errorModalContentEnabled = params.errorModalContentEnabled,
        shouldDismissAfterContentEnabled = false,
        shouldShowToolContentEnabled = params.shouldShowToolContentEnabled,
        toolContent = params.toolContent,
    )
) {
    init {
        // Only success content sets the dismiss flag here; with only errorModalContentEnabled set,
        // init leaves the flag false.
        if (params.successModalContentEnabled) {
            // The coroutine is launched on appSettingsStore, the first constructor argument,
            // rather than on a scope built inside this class.
            appSettingsStore.launch {
                delay(ModalTimingConstants.DISMISS_DELAY_MILLIS) // show the success content, then dismiss
                // copy keeps every other field and only turns the flag on; with the 3000 ms delay
                // the flag becomes true about three seconds after the view model is created.
                setState {
                    copy(shouldDismissAfterContentEnabled = true)
                }
            }
        }
    }
}
