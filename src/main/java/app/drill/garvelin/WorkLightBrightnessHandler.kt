/*
 * Callable that forwards each brightness value to the work light component.
 */
package app.drill.garvelin

class WorkLightBrightnessHandler(private val viewModel: Gen2GarveLinViewModel) : (Int) -> Unit {

	override fun invoke(value: Int) {
		viewModel.workLightControlComponent.setBrightness(value)
	}
}
