/*
 * Snapshot of the widget group; a null entry means that widget is not built.
 */
package itemdetail.widgets

import stepper.StepperItem

data class WidgetsGroupInfo(
    val eServicesEligibility: StepperItem? = null,
    val warranty: StepperItem? = null,
    val location: StepperItem? = null,
    val foundBy: StepperItem? = null,
)
