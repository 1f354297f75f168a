/*
 * Reads and writes VariableDefinition as a JSON object with integer fields "id" and "size".
 * fromJson accepts the fields in any order, skips unknown names and gathers null and missing-field
 * errors into one JsonDataException; toJson writes id, then size.
 */
package onekey.openlink.data.gen4datalogger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

class VariableDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<VariableDefinition>() {
	private val options = JsonReader.Options.of("id", "size")
	/**
	 * One primitive Int adapter is shared by both id and size.
	 */
	private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "id")
	
	override fun fromJson(reader: JsonReader): VariableDefinition? {
		var errors = emptySet<String>()
		reader.beginObject()
		var id: Int? = null
		var size: Int? = null
		var isIdNull = false
		var isSizeNull = false
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// id
					intAdapter.fromJson(reader)?.also { id = it } ?: run {
						errors = unexpectedNull("id", "id", reader, errors)
						isIdNull = true
					}
				}
				
				1 -> {
					// size
					intAdapter.fromJson(reader)?.also { size = it } ?: run {
						errors = unexpectedNull("size", "size", reader, errors)
						isSizeNull = true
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
		// {"id":3} yields a single missingProperty error for size, and the method throws.
		if (!isIdNull) {
			id ?: run {
				errors = missingProperty("id", "id", reader, errors)
			}
		}
		if (!isSizeNull) {
			size ?: run {
				errors = missingProperty("size", "size", reader, errors)
			}
		}
		// Reached only when both fields were read as non-null, so the !! operators cannot fail.
		return if (errors.isEmpty()) VariableDefinition(
			id!!,
			size!!
		)
		else throw JsonDataException(errors.joinToString("\n"))
	}
	
	override fun toJson(writer: JsonWriter, value: VariableDefinition?) {
		// Null values are rejected; use nullSafe() to allow them.
		if (value == null) {
			throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("size")
		intAdapter.toJson(writer, value.size)
		writer.endObject()
	}
	
	override fun toString(): String {
		return "GeneratedJsonAdapter(${VariableDefinition::class.java.simpleName})"
	}
}
