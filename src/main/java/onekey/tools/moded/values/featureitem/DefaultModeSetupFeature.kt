package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonClass

/**
 * A feature of a default mode setup.
 * Nothing in the app names its fields, so it holds the JSON object as read, in json, and is
 * written back the same.
 */
@JsonClass(generateAdapter = true)
data class DefaultModeSetupFeature(val json: String)
