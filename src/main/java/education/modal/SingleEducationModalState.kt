/*
 * Immutable state of one education modal: its content data, the visibility, enabled flags and
 * texts of the do-not-show-again control and the primary, secondary, tertiary, cancel and close
 * buttons, the success and error content switches, and tool content as string pairs.
 */
package education.modal

import onekey.compose.controls.SingleEducationModalData

/**
 * shouldDismissAfterContentEnabled is the one field SingleEducationModalViewModel does not copy
 * from params; it starts false there. primaryButtonTextSecondary is the only nullable field.
 */
data class SingleEducationModalState(
    val educationModalData: SingleEducationModalData,
    val doNotShowMeAgainVisible: Boolean,
    val primaryButtonVisible: Boolean,
    val primaryButtonEnabled: Boolean,
    val primaryButtonTextAlignCenterEnabled: Boolean,
    val primaryButtonText: String,
    val secondaryButtonVisible: Boolean,
    val secondaryButtonText: String,
    val tertiaryButtonVisible: Boolean,
    val tertiaryButtonText: String,
    val cancelButtonVisible: Boolean,
    val closeXButtonVisible: Boolean,
    val successModalContentEnabled: Boolean,
    val errorModalContentEnabled: Boolean,
    val shouldDismissAfterContentEnabled: Boolean,
    val primaryButtonTextSecondary: String?,
    val shouldShowToolContentEnabled: Boolean,
    val toolContent: List<Pair<String, String>>,
)
