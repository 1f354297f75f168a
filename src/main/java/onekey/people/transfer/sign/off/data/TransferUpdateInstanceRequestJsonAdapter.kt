/*
 * Converts TransferUpdateInstanceRequest to and from JSON with a streaming reader, following the
 * same pattern as the sign-off request adapter. fromJson matches keys against a two-entry option
 * table. It delegates userItemId to a primitive int adapter and signOffStatus to whatever
 * SignOffStatus adapter the Moshi instance provides, and it holds back all errors until the object
 * is closed. Both properties are required, so an explicit null or a missing key ends in one
 * JsonDataException. toJson writes userItemId first, then signOffStatus.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import transfer.signoff.model.SignOffStatus
import util.HashUtils
import util.StringResolver

class TransferUpdateInstanceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferUpdateInstanceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userItemId", "signOffStatus")

  private val userItemIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
      Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
  "userItemId"
  )

  private val signOffStatusAdapter: JsonAdapter<SignOffStatus> = moshi.adapter<SignOffStatus>(
      SignOffStatus::class.java,
      emptySet<Annotation>(), "signOffStatus"
  )

  override fun fromJson(reader: JsonReader): TransferUpdateInstanceRequest {
    var userItemId: Int? = null
    var signOffStatus: SignOffStatus? = null
    var missingProperty: Set<String> = emptySet()
    var userItemIdSet: Boolean = false
    var signOffStatusSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is userItemId and 1 is signOffStatus, following the order in options. -1 means an
      // unknown key, which is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          userItemId = userItemIdAdapter.fromJson(reader)
          if (userItemId == null) {
            missingProperty =
                StringResolver.unexpectedNull("userItemId", "userItemId", reader, missingProperty)
            userItemIdSet = true
          }
        }
        1 -> {
          signOffStatus = signOffStatusAdapter.fromJson(reader)
          if (signOffStatus == null) {
            missingProperty =
                StringResolver.unexpectedNull("signOffStatus", "signOffStatus",
                reader, missingProperty)
            // Set so that the absence check below does not add a second entry for a field already
            // reported as null.
            signOffStatusSet = true
          }
        }
      }
    }

    reader.endObject()
    // Example: an object holding only signOffStatus leaves userItemId null and its flag false, so
    // userItemId is reported as missing and the throw below fires.
    if (userItemId == null && !userItemIdSet) {
      missingProperty = HashUtils.missingProperty("userItemId", "userItemId", reader, missingProperty)
    }
    if (signOffStatus == null && !signOffStatusSet) {
      missingProperty = HashUtils.missingProperty("signOffStatus", "signOffStatus",
          reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      val errorMessage = missingProperty.joinToString("\n")
      throw JsonDataException(errorMessage)
    }
    return TransferUpdateInstanceRequest(
        userItemId = userItemId!!, signOffStatus = signOffStatus!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransferUpdateInstanceRequest?) {
    // Null input is rejected; wrap this adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("userItemId")
    userItemIdAdapter.toJson(writer, value_.userItemId)
    writer.name("signOffStatus")
    signOffStatusAdapter.toJson(writer, value_.signOffStatus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransferUpdateInstanceRequest)"
}
