/*
 * Reads and writes DownloadFirmwareUpdatesResponse as a JSON object with Moshi. fromJson matches
 * each key against a fixed name table and decodes its value with one shared string adapter. Null
 * values and absent keys are gathered into one set of problems instead of failing at the first
 * one, so a single JsonDataException can report all of them. toJson writes the four fields in a
 * fixed order and rejects a null value outright.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.HashUtils
import json.StringResolver
import pairs.NullValueException

class DownloadFirmwareUpdatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadFirmwareUpdatesResponse>() {
    /**
     * The index that selectName returns follows this order, so 0 is archiveName and 3 is
     * encodedBinaryString, as in the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("archiveName", "fileName", "fileType", "encodedBinaryString")
    /**
     * Decodes all four fields, since each of them is a non-null String.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "archiveName")

    override fun fromJson(reader: JsonReader): DownloadFirmwareUpdatesResponse {
        var set: Set<String> = emptySet()
        reader.beginObject()
        var archiveName: String? = null
        var fileName: String? = null
        var fileType: String? = null
        var encodedBinaryString: String? = null
        // z through z4 mark fields whose value was an explicit JSON null, so the missing-property
        // checks after the loop skip them and each field is reported at most once.
        var z = false
        var z2 = false
        var z3 = false
        var z4 = false
        while (reader.hasNext()) {
            // Returns -1 for any key not in options.
            val i = reader.selectName(this.options)
            if (i != -1) {
                when (i) {
                    0 -> {
                        val fromJson = this.stringAdapter.fromJson(reader)
                        if (fromJson != null) {
                            archiveName = fromJson
                        } else {
                            // The returned set replaces the old one, and reading continues so that
                            // later fields are still checked.
                            set = StringResolver.unexpectedNull("archiveName", "archiveName", reader, set)
                            z = true
                        }
                    }
                    1 -> {
                        val fromJson2 = this.stringAdapter.fromJson(reader)
                        if (fromJson2 != null) {
                            fileName = fromJson2
                        } else {
                            set = StringResolver.unexpectedNull("fileName", "fileName", reader, set)
                            z2 = true
                        }
                    }
                    2 -> {
                        val fromJson3 = this.stringAdapter.fromJson(reader)
                        if (fromJson3 != null) {
                            fileType = fromJson3
                        } else {
                            set = StringResolver.unexpectedNull("fileType", "fileType", reader, set)
                            z3 = true
                        }
                    }
                    3 -> {
                        val fromJson4 = this.stringAdapter.fromJson(reader)
                        if (fromJson4 != null) {
                            encodedBinaryString = fromJson4
                        } else {
                            set = StringResolver.unexpectedNull("encodedBinaryString", "encodedBinaryString", reader, set)
                            z4 = true
                        }
                    }
                }
            } else {
                // Unknown keys are ignored: both the name and its whole value, even a nested
                // object or array, are skipped so the reader stays aligned for the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A field that was never set and was not reported as null is absent from the object; for
        // example, {"fileName":null} yields one null report for fileName and missing reports for
        // the other three.
        if (!z && archiveName == null) {
            set = HashUtils.missingProperty("archiveName", "archiveName", reader, set)
        }
        if (!z2 && fileName == null) {
            set = HashUtils.missingProperty("fileName", "fileName", reader, set)
        }
        if (!z3 && fileType == null) {
            set = HashUtils.missingProperty("fileType", "fileType", reader, set)
        }
        if (!z4 && encodedBinaryString == null) {
            set = HashUtils.missingProperty("encodedBinaryString", "encodedBinaryString", reader, set)
        }
        // Every problem is joined into one message, one per line.
        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // Reached only when no problem was recorded above, and the non-null assertions depend on
        // that.
        return DownloadFirmwareUpdatesResponse(archiveName!!, fileName!!, fileType!!, encodedBinaryString!!)
    }

    override fun toJson(writer: JsonWriter, downloadFirmwareUpdatesResponse: DownloadFirmwareUpdatesResponse?) {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // must wrap the adapter with nullSafe().
        val downloadFirmwareUpdatesResponse2 = downloadFirmwareUpdatesResponse ?:
            throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("archiveName")
        this.stringAdapter.toJson(writer, downloadFirmwareUpdatesResponse2.archiveName)
        writer.name("fileName")
        this.stringAdapter.toJson(writer, downloadFirmwareUpdatesResponse2.fileName)
        writer.name("fileType")
        this.stringAdapter.toJson(writer, downloadFirmwareUpdatesResponse2.fileType)
        writer.name("encodedBinaryString")
        this.stringAdapter.toJson(writer, downloadFirmwareUpdatesResponse2.encodedBinaryString)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadFirmwareUpdatesResponse)"
    }
}
