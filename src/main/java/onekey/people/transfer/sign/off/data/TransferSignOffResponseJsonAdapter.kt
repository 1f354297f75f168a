/*
 * Reads and writes TransferSignOffResponse JSON with the same streaming pattern as the request
 * adapters. Delegate adapters are built once from the supplied Moshi and shared by fields of the
 * same type, so one int adapter serves transferId and itemCount and one string adapter serves five
 * fields. fromJson fills twelve local variables while looping over the keys. It then checks only
 * the three non-null properties for absence and throws a single JsonDataException listing every
 * problem. toJson writes the twelve fields in option-table order under their JSON names rather
 * than their property names.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import transfer.signoff.model.TransferStatus
import util.HashUtils
import util.StringResolver

class TransferSignOffResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferSignOffResponse>() {
  /**
   * The position in this list is the index selectName returns, and it must stay in step with the
   * when branches below. For example, "status" is 9 and "requesterUserPersonName" is 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transferId", "createdOn",
  "toStatus", "toDivision", "toPlace", "toPerson", "fromPlaces", "itemCount", "makeSignable",
  "status", "requesterUserPersonName", "signOffDueDate")

  /**
   * Shared by transferId and itemCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet<Annotation>(), "transferId")
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet<Annotation>(), "createdOn")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet<Annotation>(), "toStatus")
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types
          .newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(),
      "fromPlaces")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet<Annotation>(), "isSignable")

  /**
   * Resolved from the supplied Moshi, so the status value is decoded by whichever TransferStatus
   * adapter that instance has registered.
   */
  private val transferStatusAdapter: JsonAdapter<TransferStatus?> =
      moshi.adapter<TransferStatus?>(TransferStatus::class
      .java,
      emptySet<Annotation>(), "transferStatus")

  override fun fromJson(reader: JsonReader): TransferSignOffResponse {
    var transferId: Int? = null
    var createdOn: Date? = null
    var toStatus: String? = null
    var toDivision: String? = null
    var toPlace: String? = null
    var toPerson: String? = null
    var fromPlaces: List<String>? = null
    var isSignable: Boolean? = null
    var fromPerson: String? = null
    var itemCount: Int? = null
    var signOffDueDate: Date? = null
    var transferStatus : TransferStatus? = null
    var missingProperty: Set<String> = emptySet()
    // These flags exist only for the required fields. Each one records that an explicit null was
    // already reported, so the absence checks after the loop skip that field.
    var transferIdSet: Boolean = false
    var itemCountSet: Boolean = false
    var isSignableSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          transferId = intAdapter.fromJson(reader)
          if (transferId == null) {
            missingProperty =
                StringResolver.unexpectedNull("transferId", "transferId", reader, missingProperty)
            transferIdSet = true
          }
        }
        // Nullable fields are stored exactly as read. A JSON null and an absent key both leave
        // null, and neither raises an error.
        1 -> {
          createdOn = dateAdapter.fromJson(reader)
        }
        2 -> {
          toStatus = stringAdapter.fromJson(reader)
        }
        3 -> {
          toDivision = stringAdapter.fromJson(reader)
        }
        4 -> {
          toPlace = stringAdapter.fromJson(reader)
        }
        5 -> {
          toPerson = stringAdapter.fromJson(reader)
        }
        6 -> {
          fromPlaces = stringListAdapter.fromJson(reader)
        }
        7 -> {
          itemCount = intAdapter.fromJson(reader)
          if (itemCount == null) {
            missingProperty =
                StringResolver.unexpectedNull("itemCount", "itemCount", reader, missingProperty)
            itemCountSet = true
          }
        }
        8 -> {
          isSignable = booleanAdapter.fromJson(reader)
          if (isSignable == null) {
            // The property name and the JSON key are passed separately because isSignable is read
            // from makeSignable.
            missingProperty =
                StringResolver.unexpectedNull("isSignable", "makeSignable", reader, missingProperty)
            isSignableSet = true
          }
        }
        9 -> {
          transferStatus = transferStatusAdapter.fromJson(reader)
        }
        10 -> {
          fromPerson = stringAdapter.fromJson(reader)
        }
        11 -> {
          signOffDueDate = dateAdapter.fromJson(reader)
        }
      }
    }

    reader.endObject()
    // Example: {"transferId":5,"makeSignable":true} with no itemCount leaves itemCount null and
    // its flag false, so only itemCount is recorded here and the throw below fires.
    if (transferId == null && !transferIdSet) {
      missingProperty = HashUtils.missingProperty("transferId", "transferId", reader, missingProperty)
    }
    if (itemCount == null && !itemCountSet) {
      missingProperty = HashUtils.missingProperty("itemCount", "itemCount", reader, missingProperty)
    }
    if (isSignable == null && !isSignableSet) {
      missingProperty = HashUtils.missingProperty("isSignable", "makeSignable", reader, missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      val errorMessage = missingProperty.joinToString("\n")
      throw JsonDataException(errorMessage)
    }
    // The !! on the three required values assumes each null was recorded above; otherwise it would
    // throw NullPointerException instead of JsonDataException.
    return TransferSignOffResponse(
        transferId = transferId!!,
        createdOn = createdOn,
        toStatus = toStatus,
        toDivision = toDivision,
        toPlace = toPlace,
        toPerson = toPerson,
        fromPlaces = fromPlaces,
        itemCount = itemCount!!,
        isSignable = isSignable!!,
        transferStatus = transferStatus,
        fromPerson = fromPerson,
        signOffDueDate = signOffDueDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransferSignOffResponse?) {
    // A null response is refused outright; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("transferId")
    intAdapter.toJson(writer, value_.transferId)
    writer.name("createdOn")
    dateAdapter.toJson(writer, value_.createdOn)
    writer.name("toStatus")
    stringAdapter.toJson(writer, value_.toStatus)
    writer.name("toDivision")
    stringAdapter.toJson(writer, value_.toDivision)
    writer.name("toPlace")
    stringAdapter.toJson(writer, value_.toPlace)
    writer.name("toPerson")
    stringAdapter.toJson(writer, value_.toPerson)
    writer.name("fromPlaces")
    stringListAdapter.toJson(writer, value_.fromPlaces)
    writer.name("itemCount")
    intAdapter.toJson(writer, value_.itemCount)
    // This is written under the JSON key makeSignable, which matches what fromJson accepts, so a
    // round trip keeps the value.
    writer.name("makeSignable")
    booleanAdapter.toJson(writer, value_.isSignable)
    writer.name("status")
    transferStatusAdapter.toJson(writer, value_.transferStatus)
    writer.name("requesterUserPersonName")
    stringAdapter.toJson(writer, value_.fromPerson)
    writer.name("signOffDueDate")
    dateAdapter.toJson(writer, value_.signOffDueDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransferSignOffResponse)"
}
