package app.drivecontrol.setup

/**
 * Lambda handler for work light brightness control.
 */
class WorkLightBrightnessHandler(private val viewModel: DriveControlViewModel) :
    (Int) -> Unit {
    /**
     * Works only after the view model has bound its setup and created the component.
     */
    override fun invoke(value: Int) {
        viewModel.workLightControlComponent.onBrightnessChanged(value)
    }
}
