package permutation.lookup

import app.util4.findPermutationByKey
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity
import onekey.tools.moded.values.permutation.PermutationKey

/** The permutation of [item] whose key is [key], null for none. */
fun findPermutationByKey(item: PermutationItemEntity, key: PermutationKey): Permutation? = item.findPermutationByKey(key)
