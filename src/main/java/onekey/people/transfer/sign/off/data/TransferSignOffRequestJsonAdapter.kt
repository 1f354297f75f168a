/*
 * Converts TransferSignOffRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object, matches each key against a fixed option table, and hands the value to
 * a list adapter or a string adapter, both built once from the supplied Moshi. Problems with
 * either field are gathered in missingProperty rather than thrown at once, so a single
 * JsonDataException reports them all after the object is closed. toJson writes both keys in a
 * fixed order and rejects a null value.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.HashUtils
import util.StringResolver

class TransferSignOffRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferSignOffRequest>() {
  /**
   * The position in this list is what selectName returns: 0 for instances and 1 for notes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instances", "notes")
  private val instancesAdapter: JsonAdapter<List<TransferUpdateInstanceRequest>> =
      moshi.adapter<List<TransferUpdateInstanceRequest>>(
      Types.newParameterizedType(List::class.java, TransferUpdateInstanceRequest::class.java),
      emptySet<Annotation>(),
      "instances"
      )

  private val notesAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java,
      emptySet<Annotation>(), "notes"
  )

  override fun fromJson(reader: JsonReader): TransferSignOffRequest {
    var instances: List<TransferUpdateInstanceRequest>? = null
    var notes: String? = null
    var missingProperty: Set<String> = emptySet()
    var instancesSet: Boolean = false
    var notesSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1, and its name and value are both skipped so the reader stays
      // aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          instances = instancesAdapter.fromJson(reader)
          if (instances == null) {
            missingProperty =
                StringResolver.unexpectedNull("instances", "instances", reader, missingProperty)
            // This marks an explicit null so that the check after the loop does not report the
            // same field a second time as absent.
            instancesSet = true
          }
        }
        1 -> {
          notes = notesAdapter.fromJson(reader)
          if (notes == null) {
            missingProperty =
                StringResolver.unexpectedNull("notes", "notes", reader, missingProperty)
            notesSet = true
          }
        }
      }
    }

    reader.endObject()
    if (instances == null && !instancesSet) {
      missingProperty = HashUtils.missingProperty("instances", "instances", reader, missingProperty)
    }
    if (notes == null && !notesSet) {
      missingProperty = HashUtils.missingProperty("notes", "notes", reader, missingProperty)
    }

    if (missingProperty.isNotEmpty()) {
      val errorMessage = missingProperty.joinToString("\n")
      throw JsonDataException(errorMessage)
    }
    // If a key appears twice, the last value is kept, but an earlier null stays recorded and still
    // causes the throw above.
    return TransferSignOffRequest(
        instances = instances!!, notes = notes!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransferSignOffRequest?) {
    if (value_ == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("instances")
    instancesAdapter.toJson(writer, value_.instances)
    writer.name("notes")
    notesAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransferSignOffRequest)"
}
