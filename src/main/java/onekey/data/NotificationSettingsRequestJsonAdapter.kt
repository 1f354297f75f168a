/*
 * Reads and writes NotificationSettingsRequest as a JSON object with the keys email, app,
 * additionalEmails and geofenceSummaryEmail. fromJson collects values into locals and uses a bit
 * mask to record whether the geofence key appeared. It then picks a constructor call so that an
 * absent key keeps the class default. toJson writes all four keys in a fixed order, passing each
 * field, nulls included, to its adapter. The Boolean and String adapters are built once from the
 * Moshi instance passed in.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationSettingsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationSettingsRequest>() {
  /**
   * Index order here is the order the when branches in fromJson match: 0 email, 1 app, 2
   * additionalEmails, 3 geofenceSummaryEmail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "app",
      "additionalEmails", "geofenceSummaryEmail")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotificationsEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalEmails")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationSettingsRequest)"

  override fun fromJson(reader: JsonReader): NotificationSettingsRequest {
    var emailNotificationsEnabled: Boolean? = null
    var appNotificationsEnabled: Boolean? = null
    var additionalEmails: String? = null
    var geofenceSummaryEmail: Boolean? = null
    // All bits set means no defaulted parameter has been supplied; bit 3 (value 8) stands for
    // geofenceSummaryEmail, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailNotificationsEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> appNotificationsEnabled = nullableBooleanAdapter.fromJson(reader)
        2 -> additionalEmails = nullableStringAdapter.fromJson(reader)
        3 -> {
          geofenceSummaryEmail = nullableBooleanAdapter.fromJson(reader)
          // Clear the default bit so the read value is used instead of the default
          mask0 = mask0 and 0b11111111111111111111111111110111.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":true} leaves mask0 at -1, so the else branch runs and
    // geofenceSummaryEmailEnabled becomes false, while {"geofenceSummaryEmail":null} clears bit 3
    // and passes null through.
    return if (mask0 == 0b11111111111111111111111111110111.toInt()) {
      NotificationSettingsRequest(
        emailNotificationsEnabled = emailNotificationsEnabled,
        appNotificationsEnabled = appNotificationsEnabled,
        additionalEmails = additionalEmails,
        geofenceSummaryEmailEnabled = geofenceSummaryEmail
      )
    } else {
      NotificationSettingsRequest(
        emailNotificationsEnabled = emailNotificationsEnabled,
        appNotificationsEnabled = appNotificationsEnabled,
        additionalEmails = additionalEmails
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NotificationSettingsRequest?) {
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
    nullableBooleanAdapter.toJson(writer, value.geofenceSummaryEmailEnabled)
    writer.endObject()
  }
}
