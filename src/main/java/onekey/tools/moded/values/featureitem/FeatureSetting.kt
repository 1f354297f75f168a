/*
 * Holds one configurable setting of a feature as read from JSON: a name, an IntArray, two optional
 * UI strings, an integer range with increment and default, and an AlternateSetting. The Json
 * annotations give the keys, and the key default is stored in defaultValue. equals and hashCode
 * are written out so that the array counts by its content.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureSetting(
  @Json(name = "name")
  val name: String,
  @Json(name = "bytes")
  val bytes: IntArray,
  @Json(name = "uiLow")
  val uiLow: String?,
  @Json(name = "uiHigh")
  val uiHigh: String?,
  @Json(name = "low")
  val low: Int,
  @Json(name = "high")
  val high: Int,
  @Json(name = "increment")
  val increment: Int,
  @Json(name = "default")
  val defaultValue: Int,
  @Json(name = "alternateSettings")
  val alternateSettings: AlternateSetting
) {
  // Compares the byte array by content rather than by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FeatureSetting

    if (name != other.name) return false
    if (!bytes.contentEquals(other.bytes)) return false
    if (uiLow != other.uiLow) return false
    if (uiHigh != other.uiHigh) return false
    if (low != other.low) return false
    if (high != other.high) return false
    if (increment != other.increment) return false
    if (defaultValue != other.defaultValue) return false
    if (alternateSettings != other.alternateSettings) return false

    return true
  }

  /**
   * Must agree with equals: contentHashCode pairs with contentEquals, and null UI strings add 0.
   * Any new property has to be added to both methods.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + bytes.contentHashCode()
    result = 31 * result + (uiLow?.hashCode() ?: 0)
    result = 31 * result + (uiHigh?.hashCode() ?: 0)
    result = 31 * result + low
    result = 31 * result + high
    result = 31 * result + increment
    result = 31 * result + defaultValue
    result = 31 * result + alternateSettings.hashCode()
    return result
  }

  companion object {
    /**
     * A placeholder instance with an empty name and array, empty UI strings and every number zero.
     */
    val DEFAULT = FeatureSetting("", intArrayOf(), "", "", 0, 0, 0, 0, AlternateSetting())
  }
}
