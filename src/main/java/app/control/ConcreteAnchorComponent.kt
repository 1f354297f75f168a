/*
 * Mirrors the concrete anchor tool state into a view. refreshView copies the permutation key,
 * width and length, one material flag, and the max speed and finishing torque seek bar settings.
 * applyPermutationKey switches the tool to a matching permutation and then refreshes the view.
 */
package app.control

import onekey.tools.moded.values.permutation.PermutationKey
import permutations.findPermutationByKey
import setups.ConcreteAnchorToolState

class ConcreteAnchorComponent(
    val tool: ConcreteAnchorToolState,
    viewState: ConcreteAnchorSetupScreen.ConcreteAnchorViewState
) {
    val view: ConcreteAnchorView = viewState

    fun refreshView() {
        view.permutationKey = tool.permutation?.key

        view.widthText = tool.permutation?.key?.width
        view.lengthText = tool.permutation?.key?.length

        // A missing material counts as concrete
        val concreteLevel = when(tool.permutation?.key?.material) {
            null -> 1
            "Concrete" -> 1
            "Cinder Block" -> 2
            else -> 3}
        view.concreteSelected = concreteLevel == 1
        view.cinderBlockSelected = concreteLevel == 2
        view.brickSelected = concreteLevel == 3

        view.maxSpeedSeekBarMax = tool.maxSpeed().seekBarMax
        view.maxSpeedMinLabel = tool.maxSpeed().minLabel
        view.maxSpeedMaxLabel = tool.maxSpeed().maxLabel
        view.maxSpeedSeekBarValue = tool.maxSpeed().seekBarValue

        view.finishingTorqueSeekBarMax = tool.finishingTorque().seekBarMax
        view.finishingTorqueSeekBarValue = tool.finishingTorque().seekBarValue
        // The shown torque text is formatted from the seek bar position itself, so the two always
        // agree.
        view.finishingTorqueValue = tool.finishingTorque().formatValue(tool.finishingTorque().seekBarValue)
    }

    fun applyPermutationKey(key: PermutationKey){
        // If the key is unchanged, or no permutation in the item matches it, nothing is selected
        // and the view is not refreshed.
        if (tool.permutation?.key != key) {
            tool.permutationItem()?.findPermutationByKey(key)?.let {
                tool.selectPermutation(it.id)
                refreshView()
            }
        }
    }
}
