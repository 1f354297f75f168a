/*
 * Passes a brightness value to the screen's work light controller, which is looked up on each
 * call.
 */
package app.control

class WorkLightBrightnessListener(private val owner: ConcreteAnchorSetupScreen) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.workLightControlComponent.setBrightness(value)
    }
}
