package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonClass

/**
 * An alternate setting's material size.
 * It holds the JSON object as read, in json, and is written back the same; the lists show its
 * name.
 */
@JsonClass(generateAdapter = true)
data class PermutationMaterialSize(val json: String) {
    /** The material size's name, as its JSON gives it under "name"; empty where it gives none. */
    val c: String get() = org.json.JSONObject(json).optString("name")
}
