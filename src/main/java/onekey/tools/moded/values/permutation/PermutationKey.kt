/*
 * Describes the key of a Permutation as fourteen optional text attributes, each read from and
 * written to the JSON key of the same name.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a JSON object with any subset of these keys, even none,
 * yields an instance; data class equality compares all fourteen values.
 */
@JsonClass(generateAdapter = true)
data class PermutationKey(
    @Json(name = "gauge")
    val gauge: String? = null,
    @Json(name = "length")
    val length: String? = null,
    @Json(name = "diam")
    val diam: String? = null,
    @Json(name = "head")
    val head: String? = null,
    @Json(name = "width")
    val width: String? = null,
    @Json(name = "material")
    val material: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "vehicle")
    val vehicle: String? = null,
    @Json(name = "lugSize")
    val lugSize: String? = null,
    @Json(name = "torque")
    val torque: String? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "coupling")
    val coupling: String? = null,
    @Json(name = "pipeSize")
    val pipeSize: String? = null,
    @Json(name = "pipeSchedule")
    val pipeSchedule: String? = null,
)
