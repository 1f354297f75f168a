/*
 * Declares what the concrete anchor component writes: the key, width and length text, one flag per
 * material, and the max speed and finishing torque seek bar values. Members declared val stay
 * read-only through it.
 */
package app.control

import onekey.tools.moded.values.permutation.PermutationKey

interface ConcreteAnchorView {
    var permutationKey: PermutationKey?

    var widthText: String?
    var lengthText: String?

    var brickSelected: Boolean
    var concreteSelected: Boolean
    var cinderBlockSelected: Boolean

    val maxSpeedTitle: Int
    var maxSpeedMinLabel: String?
    var maxSpeedMaxLabel: String?
    var maxSpeedSeekBarMax: Int
    var maxSpeedSeekBarValue: Int

    val finishingTorqueTitle: Int
    var finishingTorqueValue: String?
    val finishingTorqueValueLabel: Int
    val finishingTorqueMinLabel: Int
    val finishingTorqueMaxLabel: Int
    var finishingTorqueSeekBarMax: Int
    var finishingTorqueSeekBarValue: Int
}
