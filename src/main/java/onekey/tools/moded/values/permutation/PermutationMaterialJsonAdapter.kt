/*
 * Gives RawJsonAdapter PermutationMaterial's constructor and json property to convert with.
 */
package onekey.tools.moded.values.permutation

import onekey.data.moshi.RawJsonAdapter

class PermutationMaterialJsonAdapter : RawJsonAdapter<PermutationMaterial>(::PermutationMaterial, PermutationMaterial::json)
