package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonClass
import onekey.tools.legacy.profiles.LegacyToolProfileSetting
import org.json.JSONObject

/**
 * A feature of a default mode setup. It holds the JSON object as read, in json, and is written back the same; the
 * legacy moded tools read its [address] (the feature's code) and [settings] (each value with its positions).
 */
@JsonClass(generateAdapter = true)
data class DefaultModeSetupFeature(val json: String) {
  val address: String get() = JSONObject(json).getString("address")

  val settings: List<LegacyToolProfileSetting>
    get() = JSONObject(json).optJSONArray("settings").let { array ->
      List(array?.length() ?: 0) { i ->
        val setting = array!!.getJSONObject(i)
        val positions = setting.getJSONArray("positions")
        LegacyToolProfileSetting(IntArray(positions.length()) { positions.getInt(it) }, setting.getInt("value"))
      }
    }
}
