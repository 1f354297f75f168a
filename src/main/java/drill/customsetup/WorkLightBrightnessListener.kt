/*
 * Acts as a function object that forwards work light brightness changes from the UI to the view
 * model's work light component.
 */
package drill.customsetup

class WorkLightBrightnessListener(
    customDrillControlSetupViewModel: CustomDrillControlSetupViewModel
) : (Int) -> Unit {

    private val customDrillControlSetupViewModel: CustomDrillControlSetupViewModel
    override fun invoke(brightness: Int) {
        // This needs onSetupBound to have run; otherwise the lateinit component is unassigned and
        // this access throws.
        this.customDrillControlSetupViewModel.workLightControlComponent.onBrightnessChanged(brightness)
    }

    init {
        this.customDrillControlSetupViewModel = customDrillControlSetupViewModel
    }
}
