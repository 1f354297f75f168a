/*
 * Gives RawJsonAdapter PermutationMaterialSize's constructor and json property to convert with.
 */
package onekey.tools.moded.values.permutation

import onekey.data.moshi.RawJsonAdapter

class PermutationMaterialSizeJsonAdapter : RawJsonAdapter<PermutationMaterialSize>(::PermutationMaterialSize, PermutationMaterialSize::json)
