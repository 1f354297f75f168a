package app.quatador

/**
 * Selects the given index in the speed optimization settings of the setup and rebinds the
 * kickback controls value of the view model.
 */
class SpeedOptimizationChangeListener(private val viewModel: QuataDorViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        with (viewModel) {
            // Select first so the rebind reads the new index. Reversed, the shown label would lag
            // one change behind.
            setup.speedOptimizationSettings().selectIndex(index)
            bindSpeedOptimization()
        }
    }
}
