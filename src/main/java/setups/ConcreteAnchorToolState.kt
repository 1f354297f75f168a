package setups

import components.SettingsSnapshot
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity

/**
 * A setup that screws in concrete anchors: the anchor [permutation] it is set for (chosen among the [permutationItem]'s
 * permutations), its max speed and its finishing torque.
 */
interface ConcreteAnchorToolState {
    val permutation: Permutation?

    fun maxSpeed(): SettingsSnapshot

    fun finishingTorque(): SettingsSnapshot

    fun permutationItem(): PermutationItemEntity?

    /** The setup is set for the permutation with [id]. */
    fun selectPermutation(id: Int)
}
