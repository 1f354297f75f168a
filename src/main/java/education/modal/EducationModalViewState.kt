/*
 * Immutable state listing the education modal data entries to display.
 */
package education.modal

import onekey.compose.controls.EducationModalData

data class EducationModalViewState(val screens: List<EducationModalData>)
