/*
 * A Moshi adapter for InventoryItemNoteRequest that maps the property inventoryItemId to the JSON
 * key userItemId when reading and when writing. fromJson records an unexpected-null or
 * missing-property message for each required field that fails, then throws them all together.
 * toJson writes text and then userItemId.
 */
package onekey.inventory.notes.data.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.HashUtils
import jsonerrors.StringResolver

class InventoryItemNoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InventoryItemNoteRequest>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    init {
        // Index 0 is text and index 1 is userItemId, matching the when branches below.
        this.options = JsonReader.Options.of("text", "userItemId")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
        // Int::class.javaPrimitiveType is int, which always exists for Int, so the !! holds.
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "inventoryItemId")
    }

    override fun fromJson(reader: JsonReader): InventoryItemNoteRequest {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var text: String? = null
        var inventoryItemId: Int? = null
        // These flags separate an explicit null, which is already reported, from a key that never
        // appeared.
        var textWasNull = false
        var inventoryItemIdWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped, including inventoryItemId written under its
                    // property name.
                    reader.skipValue()
                }
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("text", "text", reader, errors)
                        textWasNull = true
                    } else {
                        text = value
                    }
                }
                1 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        // The helper is passed both the property name and the JSON key it was read
                        // from.
                        errors = StringResolver.addUnexpectedNull("inventoryItemId", "userItemId", reader, errors)
                        inventoryItemIdWasNull = true
                    } else {
                        inventoryItemId = value
                    }
                }
            }
        }
        reader.endObject()
        if (!textWasNull && text == null) {
            errors = HashUtils.addMissingProperty("text", "text", reader, errors)
        }
        // Example: {"text":"hi"} leaves inventoryItemId null with its flag unset, so a
        // missing-property error naming userItemId is added and fromJson throws.
        if (inventoryItemId == null && !inventoryItemIdWasNull) {
            errors = HashUtils.addMissingProperty("inventoryItemId", "userItemId", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions rely on the checks above having recorded an error whenever either
        // field is null.
        return InventoryItemNoteRequest(text!!, inventoryItemId!!)
    }

    override fun toJson(writer: JsonWriter, value: InventoryItemNoteRequest?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("userItemId")
        // The value is written under userItemId, so the output can be read back by fromJson.
        this.intAdapter.toJson(writer, value.inventoryItemId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InventoryItemNoteRequest)"
}
