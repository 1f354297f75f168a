package permutation.viewmodel

import onekey.tools.moded.values.permutation.PermutationKey

/**
 * This key with the anchor's name (its width) and description (its length) replaced where given.
 */
fun PermutationKey.copyWithDefaults(name: String? = width, description: String? = length): PermutationKey =
    copy(width = name, length = description)
