/*
 * Converts the add-and-claim result with Moshi, passing the nested item and status objects to
 * adapters obtained from the same Moshi instance. Only userItem is required: fromJson records a
 * null or absent userItem in errors and throws once the object is fully read, and otherwise builds
 * the result. toJson writes all three names in a fixed order.
 */
package onekey.inventory.fat

import moshi.JsonAdapter
import moshi.JsonDataException
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import onekey.data.securitycontext.SecurityContextResponse
import util.HashUtils
import util.StringResolver

/**
 * Converts [onekey.inventory.fat.AddToInventoryAndClaimResponse] to and from JSON using Moshi.
 */
class AddToInventoryAndClaimResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddToInventoryAndClaimResponse>() {
  val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("userItemUrl",
      "userItem",
      "ownershipStatus")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userItemUrl")

  val userItemResponseAdapter: JsonAdapter<UserItemResponse> =
      moshi.adapter(UserItemResponse::class.java, emptySet(), "userItem")

  val securityContextResponseAdapter: JsonAdapter<SecurityContextResponse?> =
      moshi.adapter(SecurityContextResponse::class.java, emptySet(), "ownershipStatus")

  override fun fromJson(reader: JsonReader): AddToInventoryAndClaimResponse? {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var userItemUrl: String? = null
    var userItem: UserItemResponse? = null
    var ownershipStatus: SecurityContextResponse? = null
    // Tracks an explicit null for userItem only, the one required field, so that it is not also
    // reported as missing.
    var nullSeen: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent userItemUrl simply stays null.
        0 -> userItemUrl = stringAdapter.fromJson(reader)
        1 -> {
          val diff0 = userItemResponseAdapter.fromJson(reader)
          if (diff0 == null) {
            errors = StringResolver.addUnexpectedNull("userItem", "userItem", reader, errors)
            nullSeen = true
          } else {
            userItem = diff0
          }
        }
        // ownershipStatus is optional, so a JSON null is stored without an error.
        2 -> ownershipStatus = securityContextResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"userItemUrl": "u"} has no userItem and no null seen, so addMissingProperty is
    // called. {"userItem": null} was already recorded in the loop and skips this check.
    if (userItem == null && !nullSeen) {
      errors = HashUtils.addMissingProperty("userItem", "userItem", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = AddToInventoryAndClaimResponse(
        userItemUrl = userItemUrl,
        userItem = userItem!!,
        ownershipStatus = ownershipStatus
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AddToInventoryAndClaimResponse?) {
    if (value == null) {
      // A null object is rejected with NullPointerException before anything is written.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userItemUrl")
    stringAdapter.toJson(writer, value.userItemUrl)
    writer.name("userItem")
    userItemResponseAdapter.toJson(writer, value.userItem)
    writer.name("ownershipStatus")
    securityContextResponseAdapter.toJson(writer, value.ownershipStatus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddToInventoryAndClaimResponse)"
}
