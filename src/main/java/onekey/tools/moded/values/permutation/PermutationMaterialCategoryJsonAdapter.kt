/*
 * Converts PermutationMaterialCategory to and from raw JSON text, using its constructor and its
 * json property.
 */
package onekey.tools.moded.values.permutation

import onekey.data.moshi.RawJsonAdapter

class PermutationMaterialCategoryJsonAdapter : RawJsonAdapter<PermutationMaterialCategory>(::PermutationMaterialCategory, PermutationMaterialCategory::json)
