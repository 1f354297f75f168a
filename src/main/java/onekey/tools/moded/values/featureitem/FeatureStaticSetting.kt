/*
 * Holds a named IntArray together with one fixed integer, read from JSON by the keys name, bytes
 * and value. equals and hashCode are written out so that two instances whose arrays have equal
 * contents are equal and hash alike.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureStaticSetting(
  @Json(name = "name")
  val name: String,
  @Json(name = "bytes")
  val bytes: IntArray,
  @Json(name = "value")
  val value: Int
) {
  // Compares the byte array by content rather than by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FeatureStaticSetting

    if (name != other.name) return false
    if (!bytes.contentEquals(other.bytes)) return false
    return value == other.value
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + bytes.contentHashCode()
    result = 31 * result + value
    return result
  }
}
