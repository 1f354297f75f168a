package profileedit

import features.TriggerRampUpFeatureState

class SelectionController(
    val presenter: TriggerRampUpFeatureState,
    val viewState: SelectionView
) {
    fun onSelectionChanged(index: Int) {
        presenter.selection().select(index)
        // Read back from the presenter after select instead of reusing index directly.
        val displayIndex = presenter.selection().displayIndex()
        viewState.setDisplayIndex(index = displayIndex)
    }

    /** [onSelectionChanged], under the name that the tool controls' ramp-up seek bar calls. */
    fun setRampUp(index: Int) = onSelectionChanged(index)

    /** [onRefresh], under the name that the drive controls call. */
    fun applyFallback() = onRefresh()

    /** [onRefresh], under the name that the custom drill setup calls. */
    fun setDefaultValues() = onRefresh()

    fun applyFallbackSettings() = onRefresh()

    fun onRefresh() {
        // Stored index is pushed before the display index.
        val storedIndex = presenter.selection().storedIndex()
        viewState.setStoredIndex(index = storedIndex)
        viewState.setDisplayIndex(index = presenter.selection().displayIndex())
    }
}

/** The trigger ramp-up's control ([SelectionController]), under the name that the drill setups use. */
typealias TriggerRampUpControl = SelectionController

/** The trigger ramp-up's control, under the name that the Gen 2 impact drive control uses. */
typealias EnableSetupControl = SelectionController
