package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The choices of each permutation key, under the same JSON names as PermutationKey; the first value
 * of each list forms the key of the default permutation. Every list may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class PermutationOptions(
    @Json(name = "gauge")
    val gauge: List<String>? = null,
    @Json(name = "length")
    val length: List<String>? = null,
    @Json(name = "diam")
    val diam: List<String>? = null,
    @Json(name = "head")
    val head: List<String>? = null,
    @Json(name = "width")
    val width: List<String>? = null,
    @Json(name = "material")
    val material: List<String>? = null,
    @Json(name = "type")
    val type: List<String>? = null,
    @Json(name = "vehicle")
    val vehicle: List<String>? = null,
    @Json(name = "lugSize")
    val lugSize: List<String>? = null,
    @Json(name = "torque")
    val torque: List<String>? = null,
    @Json(name = "size")
    val size: List<String>? = null,
    @Json(name = "coupling")
    val coupling: List<String>? = null,
    @Json(name = "pipeSize")
    val pipeSize: List<String>? = null,
    @Json(name = "pipeSchedule")
    val pipeSchedule: List<String>? = null,
)
