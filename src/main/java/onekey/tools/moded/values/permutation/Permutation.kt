/*
 * Models one permutation decoded from JSON: an id, a key, an ordered list of settings and an
 * optional alternate-settings object. values flattens the settings into plain ints.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Permutation(
    @Json(name = "id")
    val id: Int,
    @Json(name = "key")
    val key: PermutationKey,
    @Json(name = "settings")
    val settings: List<PermutationSetting>,
    @Json(name = "alternate-settings")
    val alternateSettings: PermutationAlternateSetting?,
) {
    /** The settings' numbers in order, 0 where a setting has none. */
    val values: List<Int>
        get() = settings.map { it.numberValue?.toInt() ?: 0 }
}
