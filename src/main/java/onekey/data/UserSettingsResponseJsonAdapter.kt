/*
 * Converts UserSettingsResponse to and from a JSON object with the keys email, app,
 * additionalEmails and geofenceSummaryEmail. Reading starts every field at null, fills only those
 * whose key appears, skips keys it does not know and then builds the response. Writing emits all
 * four keys, with null fields as JSON null.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSettingsResponse>() {
  /**
   * selectName returns indices 0 to 3 in this key order, so reordering the keys changes which
   * field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "app",
      "additionalEmails", "geofenceSummaryEmail")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotificationsEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalEmails")

  override fun toString(): String = "GeneratedJsonAdapter(UserSettingsResponse)"

  override fun fromJson(reader: JsonReader): UserSettingsResponse {
    var emailNotificationsEnabled: Boolean? = null
    var appNotificationsEnabled: Boolean? = null
    var additionalEmails: String? = null
    var geofenceSummaryEmail: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailNotificationsEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> appNotificationsEnabled = nullableBooleanAdapter.fromJson(reader)
        2 -> additionalEmails = nullableStringAdapter.fromJson(reader)
        3 -> geofenceSummaryEmail = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, both the name and the value are skipped so the next key can be
          // read; {"x":1,"app":true} gives appNotificationsEnabled true and the other fields null.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value.
    return UserSettingsResponse(
      emailNotificationsEnabled = emailNotificationsEnabled,
      appNotificationsEnabled = appNotificationsEnabled,
      additionalEmails = additionalEmails,
      geofenceSummaryEmail = geofenceSummaryEmail
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSettingsResponse?) {
    // A null response throws rather than being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableBooleanAdapter.toJson(writer, value.emailNotificationsEnabled)
    writer.name("app")
    nullableBooleanAdapter.toJson(writer, value.appNotificationsEnabled)
    writer.name("additionalEmails")
    nullableStringAdapter.toJson(writer, value.additionalEmails)
    writer.name("geofenceSummaryEmail")
    nullableBooleanAdapter.toJson(writer, value.geofenceSummaryEmail)
    writer.endObject()
  }
}
