/*
 * Converts TransferItemsStatusResponse to and from JSON, reading toolTransferId and userItemId
 * into transferId and itemId and reading signOffStatus under its own name. fromJson treats all
 * three keys as required. Nulls and absent keys are collected as error entries and thrown together
 * after the object is read, so a response is built only from a complete object. toJson writes the
 * three keys in the same order.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.MissingPropertyErrors
import jsonerrors.NullPropertyErrors
import transfer.signoff.model.SignOffStatus

/**
 * Generated code to convert {@link TransferItemsStatusResponse}
 * to and from JSON {@linkplain JsonAdapter adapters}.
 */
class TransferItemsStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferItemsStatusResponse>() {

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TransferItemsStatusResponse").append(')')
    }

    /**
     * selectName returns 0, 1 or 2 according to the position in this list, matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toolTransferId", "userItemId",
            "signOffStatus")

    /**
     * A single Int adapter serves both toolTransferId and userItemId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "transferId")

    private val signOffStatusAdapter: JsonAdapter<SignOffStatus> =
        moshi.adapter(SignOffStatus::class.java, emptySet(), "signOffStatus")


  /**
   * Each branch reads into its own local variable, so a key repeated in the input with a non-null
   * value overwrites the earlier one; a null for any key adds an error entry instead.
   */
  override fun fromJson(reader: JsonReader) : TransferItemsStatusResponse {
    var transferId: Int? = null
    var itemId: Int? = null
    var signOffStatus: SignOffStatus? = null
    var missingProperty: Set<String> = emptySet()
    // Set to 1 once a null value has been reported, so the property is not also reported as missing
    var transferIdProperty = 0
    var userItemIdProperty = 0
    var signOffStatusProperty = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched key unconsumed, so the key is skipped along with its
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
              missingProperty = NullPropertyErrors.addUnexpectedNull("transferId",
                      "toolTransferId", reader, missingProperty)
              transferIdProperty = 1
          } else {
            transferId = result
          }
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
              missingProperty = NullPropertyErrors.addUnexpectedNull("itemId",
                      "userItemId", reader, missingProperty)
              userItemIdProperty = 1
          } else {
            itemId = result
          }
        }
        2 -> {
          // A null signOffStatus is an error here, unlike the TransferStatus fields of
          // TransferItemSignOffResponse, which are optional.
          val result = signOffStatusAdapter.fromJson(reader)
          if (result == null) {
              missingProperty = NullPropertyErrors.addUnexpectedNull("signOffStatus",
                      "signOffStatus", reader, missingProperty)
              signOffStatusProperty = 1
          } else {
            signOffStatus = result
          }
        }
      }
    }
    reader.endObject()

    // Only keys that never appeared reach these entries, since a null has already set its flag.
    // For example, an object holding only userItemId as null yields a null entry for itemId and
    // missing entries for transferId and signOffStatus.
    if (transferId == null && transferIdProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("transferId", "toolTransferId", reader,
            missingProperty)
    }
    if (itemId == null && userItemIdProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("itemId", "userItemId", reader,
            missingProperty)
    }
    if (signOffStatus == null && signOffStatusProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("signOffStatus", "signOffStatus", reader,
            missingProperty)
    }
    // Throws one JsonDataException whose message joins every entry with a newline.
    if (missingProperty.isNotEmpty()) {
      throw missingProperty.joinToString(separator = "\n").let(::JsonDataException)
    }

    // Every required field has passed the checks above, so these assertions hold.
    return TransferItemsStatusResponse(
        transferId = transferId!!,
        itemId = itemId!!,
        signOffStatus = signOffStatus!!,
    )
  }

  /**
   * Refuses a null value, then writes the JSON key names rather than the property names, so the
   * output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: TransferItemsStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("toolTransferId")
    intAdapter.toJson(writer, value_.transferId)
    writer.name("userItemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("signOffStatus")
    signOffStatusAdapter.toJson(writer, value_.signOffStatus)
    writer.endObject()
  }
}
