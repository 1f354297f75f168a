/*
 * Reads and writes InventoryItemNote as a JSON object through Moshi. The constructor resolves a
 * name table and one delegate adapter per field kind. fromJson matches keys against that table by
 * index, and toJson writes the same seven keys in declaration order. For the required id and text,
 * an explicit null and an absent key are tracked separately so each failure yields one message.
 * All collected messages end in a single JsonDataException.
 */
package onekey.inventory.notes.data.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import jsonerrors.HashUtils
import jsonerrors.StringResolver

class InventoryItemNoteJsonAdapter(moshi: Moshi) : JsonAdapter<InventoryItemNote>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableDateAdapter: JsonAdapter<Date?>

    init {
        // The order here fixes the indices that selectName returns in fromJson, with id at 0
        // through createdOn at 6. Reordering or adding names requires matching changes to the when
        // branches.
        this.options = JsonReader.Options.of("id", "inventoryItemId", "text", "createdBySurName", "createdByGivenName", "createdByEmail", "createdOn")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        // javaObjectType gives java.lang.Integer, so a JSON null comes back as null instead of
        // failing as a primitive int would.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "inventoryItemId")
        // This one adapter is shared by the surname, given name and email fields.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "createdBySurname")
        this.nullableDateAdapter = moshi.adapter(Date::class.java, emptySet(), "createdOn")
    }

    override fun fromJson(reader: JsonReader): InventoryItemNote {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var id: String? = null
        var inventoryItemId: Int? = null
        var text: String? = null
        var createdBySurname: String? = null
        var createdByGivenName: String? = null
        var createdByEmail: String? = null
        var createdOn: Date? = null
        // These flags separate an explicit JSON null, which is already reported, from an absent
        // key, so the checks after the loop do not add a second error for the same field.
        var idWasNull = false
        var textWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result here means the JSON value was literally null. The error is
                    // recorded and reading continues.
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    // Optional fields take whatever the adapter returns, including null. A
                    // repeated key overwrites the earlier value.
                    inventoryItemId = this.nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("text", "text", reader, errors)
                        textWasNull = true
                    } else {
                        text = value
                    }
                }
                3 -> {
                    createdBySurname = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    createdByGivenName = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    createdByEmail = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    createdOn = this.nullableDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"text":"a"} leaves id null with idWasNull false, so a missing-property error
        // is added. {"id":null,"text":"a"} already holds the unexpected-null error, so this check
        // is skipped.
        if (!idWasNull && id == null) {
            errors = HashUtils.addMissingProperty("id", "id", reader, errors)
        }
        if (!textWasNull && text == null) {
            errors = HashUtils.addMissingProperty("text", "text", reader, errors)
        }
        // If both required fields fail, the message has two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every path that leaves id or text null passes through one of the error helpers above, so
        // these !! assertions rely on those helpers adding an entry.
        return InventoryItemNote(id!!, inventoryItemId, text!!, createdBySurname, createdByGivenName, createdByEmail, createdOn)
    }

    override fun toJson(writer: JsonWriter, value: InventoryItemNote?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nullable fields go through the null-safe delegates, so whether their keys appear for
        // null values depends on the writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("inventoryItemId")
        nullableIntAdapter.toJson(writer, value.inventoryItemId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        // This key is spelled createdBySurName to match fromJson and the @Json name, not the
        // property createdBySurname.
        writer.name("createdBySurName")
        nullableStringAdapter.toJson(writer, value.createdBySurname)
        writer.name("createdByGivenName")
        nullableStringAdapter.toJson(writer, value.createdByGivenName)
        writer.name("createdByEmail")
        nullableStringAdapter.toJson(writer, value.createdByEmail)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value.createdOn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InventoryItemNote)"
}
