package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 功能信息
 *
 * @property featureId 功能 ID
 * @property enabledByDefault 是否默认启用
 * @property name 功能名称
 * @property wirelessFeatureId 无线功能 ID
 * @property staticSettings 静态设置列表
 * @property settings 设置列表
 */
@JsonClass(generateAdapter = true)
data class Feature(
  @Json(name = "featureId") val featureId: Int,
  @Json(name = "isEnabledByDefault") val enabledByDefault: Boolean,
  @Json(name = "name") val name: String,
  @Json(name = "wirelessFeatureId") val wirelessFeatureId: String,
  @Json(name = "staticSettings") val staticSettings: List<FeatureStaticSetting>,
  @Json(name = "settings") val settings: List<FeatureSetting>
)
