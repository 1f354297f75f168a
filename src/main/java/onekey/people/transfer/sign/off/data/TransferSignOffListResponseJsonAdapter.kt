/*
 * Converts TransferSignOffListResponse to and from JSON, where the single key transfers holds an
 * array read as a list of TransferSignOffResponse. fromJson ignores any other key and fails with
 * JsonDataException when transfers is null or absent; otherwise it builds the response. toJson
 * writes the list back under transfers.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.MissingPropertyErrors
import jsonerrors.NullPropertyErrors

/**
 * Generated code to convert {@link TransferSignOffListResponse}
 * to and from JSON {@linkplain JsonAdapter adapters}.
 */
class TransferSignOffListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransferSignOffListResponse>() {

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TransferSignOffListResponse").append(')')
    }

    /**
     * The only recognised key, so selectName returns 0 for transfers and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfers")

    /**
     * Each element of the array is handled by the adapter Moshi supplies for
     * TransferSignOffResponse, so a failure inside an element is raised by that adapter.
     */
    private val listOfTransferSignOffResponseAdapter:
            JsonAdapter<List<TransferSignOffResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TransferSignOffResponse::class.java), emptySet(),
            "transferItems")

  override fun fromJson(reader: JsonReader) : TransferSignOffListResponse {

    var transferItems: List<TransferSignOffResponse>? = null
    var missingProperty: Set<String> = emptySet()
    // Stays 0 unless transfers was present with a null value, so a 0 with no list means the key
    // was absent.
    var transferItemsProperty = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An empty array is stored as an empty list and is not an error.
          val result = listOfTransferSignOffResponseAdapter.fromJson(reader)
          if (result == null) {
              missingProperty = NullPropertyErrors.addUnexpectedNull("transferItems", "transfers",
                  reader, missingProperty)
              // Set missing property flag
              transferItemsProperty = 1
          } else {
            transferItems = result
          }
        }
      }
    }
    reader.endObject()

    // Reports the key as missing only when it was absent, so a null value is not reported twice.
    if (transferItems == null && transferItemsProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("transferItems", "transfers", reader,
            missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      throw missingProperty.joinToString(separator = "\n").let(::JsonDataException)
    }

    // Non-null here, because a null or absent list would have thrown above.
    return TransferSignOffListResponse(
        transferItems = transferItems!!,
    )
  }

  /**
   * Rejects a null value, which needs the nullSafe() wrapper, and otherwise writes one object
   * holding only transfers.
   */
  override fun toJson(writer: JsonWriter, value_: TransferSignOffListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transfers")
    listOfTransferSignOffResponseAdapter.toJson(writer, value_.transferItems)
    writer.endObject()
  }
}
