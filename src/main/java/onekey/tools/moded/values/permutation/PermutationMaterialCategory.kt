package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonClass

/**
 * An alternate setting's material category.
 * Nothing in the app names its fields, so it holds the JSON object as read, in json, and is
 * written back the same.
 */
@JsonClass(generateAdapter = true)
data class PermutationMaterialCategory(val json: String)
