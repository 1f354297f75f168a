package app.state

import onekey.tools.moded.values.permutation.Permutation

/** A setup set for one permutation (material, size) of its mode, null while none is chosen. */
interface PermutationState {
    val permutation: Permutation?
}
