package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonClass

/**
 * An alternate setting's material.
 * It holds the JSON object as read, in json, and is written back the same; the lists show its
 * name.
 */
@JsonClass(generateAdapter = true)
data class PermutationMaterial(val json: String) {
    /** The material's name, as its JSON gives it under "name"; empty where it gives none. */
    val c: String get() = org.json.JSONObject(json).optString("name")
}
