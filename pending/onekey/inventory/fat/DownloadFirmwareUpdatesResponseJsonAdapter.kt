/*
 * Maps the four-string download object to and from JSON with Moshi. All four fields are required.
 * fromJson stores each value it reads or marks an explicit null, then after endObject checks every
 * field that is still unset and not marked, so each problem is recorded once. Any recorded problem
 * ends the call with one JsonDataException whose message joins them with newlines. toJson writes
 * the four names in declaration order using one String adapter.
 */
package onekey.inventory.fat

import M9.d_2
import moshi.JsonAdapter
import moshi.JsonDataException
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import util.HashUtils
import util.StringResolver

/**
 * Converts [onekey.inventory.fat.DownloadFirmwareUpdatesResponse] to and from JSON using Moshi.
 */
class DownloadFirmwareUpdatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadFirmwareUpdatesResponse>() {
  /**
   * Indices 0 to 3 in fromJson follow this order of names.
   */
  val options: JsonReader.Options = JsonReader.Options.of("archiveName",
      "fileName",
      "fileType",
      "encodedBinaryString")

  /**
   * One adapter serves all four fields; its fromJson can still return null on a JSON null, so
   * every branch checks the result.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "archiveName")

  override fun fromJson(reader: JsonReader): DownloadFirmwareUpdatesResponse? {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var archiveName: String? = null
    var fileName: String? = null
    var fileType: String? = null
    var encodedBinaryString: String? = null
    // Each flag records an explicit null so that the missing checks after the loop skip that
    // field.
    var archiveNameNullSeen: Boolean = false
    var fileNameNullSeen: Boolean = false
    var fileTypeNullSeen: Boolean = false
    var encodedBinaryStringNullSeen: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val archiveNameValue = stringAdapter.fromJson(reader)
          if (archiveNameValue == null) {
            errors = StringResolver.addUnexpectedNull("archiveName", "archiveName", reader, errors)
            archiveNameNullSeen = true
          } else {
            archiveName = archiveNameValue
          }
        }
        // A repeated name overwrites the earlier value, but nothing removes an entry already added
        // to errors for an earlier null occurrence.
        1 -> {
          val fileNameValue = stringAdapter.fromJson(reader)
          if (fileNameValue == null) {
            errors = StringResolver.addUnexpectedNull("fileName", "fileName", reader, errors)
            fileNameNullSeen = true
          } else {
            fileName = fileNameValue
          }
        }
        2 -> {
          val fileTypeValue = stringAdapter.fromJson(reader)
          if (fileTypeValue == null) {
            errors = StringResolver.addUnexpectedNull("fileType", "fileType", reader, errors)
            fileTypeNullSeen = true
          } else {
            fileType = fileTypeValue
          }
        }
        3 -> {
          val encodedBinaryStringValue = stringAdapter.fromJson(reader)
          if (encodedBinaryStringValue == null) {
            errors = StringResolver.addUnexpectedNull("encodedBinaryString", "encodedBinaryString",
                reader, errors)
            encodedBinaryStringNullSeen = true
          } else {
            encodedBinaryString = encodedBinaryStringValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"archiveName": "a", "fileType": null} leaves fileName and encodedBinaryString
    // unset and unmarked, so those two get missing entries here. fileType is marked and got only
    // its null entry in the loop.
    if (!archiveNameNullSeen && archiveName == null) {
      errors = HashUtils.addMissingProperty("archiveName", "archiveName", reader, errors)
    }
    if (!fileNameNullSeen && fileName == null) {
      errors = HashUtils.addMissingProperty("fileName", "fileName", reader, errors)
    }
    if (!fileTypeNullSeen && fileType == null) {
      errors = HashUtils.addMissingProperty("fileType", "fileType", reader, errors)
    }
    if (encodedBinaryString == null && !encodedBinaryStringNullSeen) {
      errors = HashUtils.addMissingProperty("encodedBinaryString", "encodedBinaryString", reader,
          errors)
    }
    // Each !! below throws NullPointerException if its field is still null, so construction
    // depends on errors being non-empty whenever a field is unset.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    var result = DownloadFirmwareUpdatesResponse(
        archiveName = archiveName!!,
        fileName = fileName!!,
        fileType = fileType!!,
        encodedBinaryString = encodedBinaryString!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: DownloadFirmwareUpdatesResponse?) {
    if (value == null) {
      // Writing a null object is rejected before beginObject, so no partial output is produced.
      throw d_2("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("archiveName")
    stringAdapter.toJson(writer, value.archiveName)
    writer.name("fileName")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("fileType")
    stringAdapter.toJson(writer, value.fileType)
    writer.name("encodedBinaryString")
    stringAdapter.toJson(writer, value.encodedBinaryString)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DownloadFirmwareUpdatesResponse)"
}
