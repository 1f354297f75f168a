package permutations

import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationKey
import app.util4.findPermutationByKey as findByKey

/** The permutation of this item under [permutationKey] (as `app.util4` finds it), null for none. */
fun PermutationItemEntity.findPermutationByKey(permutationKey: PermutationKey): Permutation? = findByKey(permutationKey)
