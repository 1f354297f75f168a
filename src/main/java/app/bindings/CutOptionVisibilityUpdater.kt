/*
 * Maps a nullable cut-option index to one of three containers: 0 shows the custom container, 1
 * shows plunge cut and 2 shows cut optimisation.
 */
package app.bindings

import observers.StatusBinder
import screens.ScreenBindings

class CutOptionVisibilityUpdater(
    private val bindings: ScreenBindings
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each flag needs a non-null exact match, so null or any other index, for example 3, sets
        // all three flags to false.
        val i = value as Int?
        val customDorriLia = bindings.customDorriLiaContainer
        val isCustomCut = i != null && i == 0
        StatusBinder.setVisible(customDorriLia, isCustomCut)
        val plungeCut = bindings.plungeCutContainer
        val isPlungeCut = i != null && i == 1
        StatusBinder.setVisible(plungeCut, isPlungeCut)
        val cutOptimization = bindings.cutOptimizationContainer
        val isCutOptimization = i != null && i == 2
        StatusBinder.setVisible(cutOptimization, isCutOptimization)
    }
}
