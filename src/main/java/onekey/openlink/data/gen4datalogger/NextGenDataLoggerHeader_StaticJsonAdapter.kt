/*
 * Converts NextGenDataLoggerHeader.Static to and from a JSON object with ten fields: six
 * ObjectAddress values, three Ints and one CRC. fromJson matches the names through the options
 * table and skips unknown names. It records each explicit null as unexpectedNull and each absent
 * field as missingProperty, then throws one JsonDataException that joins all the messages with
 * newlines. toJson writes the fields in the same order as the options list. The addresses and the
 * CRC go through StaticJson-qualified adapters, and the CRC is wrapped in Crc16 on write and
 * unwrapped on read.
 */
package onekey.openlink.data.gen4datalogger

import app.core.Crc16
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull
import onekey.openlink.data.address.ObjectAddress

/**
 * JSON 序列化适配器，输出 [NextGenDataLoggerHeader.Static]。
 */
class NextGenDataLoggerHeader_StaticJsonAdapter(moshi: Moshi) : JsonAdapter<NextGenDataLoggerHeader.Static>() {
	/**
	 * The index of each name here is the branch number in fromJson's when. Adding or reordering a
	 * name requires matching changes in the branches, in the locals and in the constructor call.
	 */
	private val options = JsonReader.Options.of(
		"sequentialEnd",
		"realtimeCurrent",
		"realtimeTop",
		"realtimeSectionStart",
		"realtimeDataStart",
		"realtimeBottom",
		"realtimeValidBytes",
		"sequentialDefinitionCount",
		"realtimeDefinitionCount",
		"partialCrc"
	)
	
	/**
	 * Each address field requests its own StaticJson-qualified ObjectAddress adapter, although all
	 * six requests are identical.
	 */
	private val sequentialEndAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "sequentialEnd")
	private val realtimeCurrentAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "realtimeCurrent")
	private val realtimeTopAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "realtimeTop")
	private val realtimeSectionStartAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "realtimeSectionStart")
	private val realtimeDataStartAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "realtimeDataStart")
	private val realtimeBottomAdapter = moshi.adapter<ObjectAddress>(ObjectAddress::class.java, setOf(StaticJson()), "realtimeBottom")
	/**
	 * This one primitive Int adapter is shared by realtimeValidBytes, sequentialDefinitionCount
	 * and realtimeDefinitionCount.
	 */
	private val validBytesAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "realtimeValidBytes")
	private val partialCrcAdapter = moshi.adapter<Crc16>(Crc16::class.java, setOf(StaticJson()), "partialCrc")
	
	/**
	 * Every field is required. The result is either a fully populated Static or a thrown
	 * JsonDataException, never a partial object.
	 */
	override fun fromJson(reader: JsonReader): NextGenDataLoggerHeader.Static? {
		var errors = emptySet<String>()
		reader.beginObject()
		var sequentialEnd: ObjectAddress? = null
		var realtimeCurrent: ObjectAddress? = null
		var realtimeTop: ObjectAddress? = null
		var realtimeSectionStart: ObjectAddress? = null
		var realtimeDataStart: ObjectAddress? = null
		var realtimeBottom: ObjectAddress? = null
		var validBytes: Int? = null
		var sequentialCount: Int? = null
		var realtimeCount: Int? = null
		var partialCrc: Crc16? = null
		var isSequentialEndNull = false
		var isRealtimeCurrentNull = false
		var isRealtimeTopNull = false
		var isRealtimeSectionStartNull = false
		var isRealtimeDataStartNull = false
		var isRealtimeBottomNull = false
		var isValidBytesNull = false
		var isSequentialCountNull = false
		var isRealtimeCountNull = false
		var isPartialCrcNull = false
		// A key that appears twice keeps its last non-null value. An unexpectedNull error from an
		// earlier occurrence is not removed.
		while (reader.hasNext()) {
			// selectName returns -1 when the name is not among the ten options.
			when (reader.selectName(options)) {
				0 -> {
					// sequentialEnd
					sequentialEndAdapter.fromJson(reader)?.also { sequentialEnd = it } ?: run {
						errors = unexpectedNull("sequentialEnd", "sequentialEnd", reader, errors)
						isSequentialEndNull = true
					}
				}
				
				1 -> {
					// realtimeCurrent
					realtimeCurrentAdapter.fromJson(reader)?.also { realtimeCurrent = it } ?: run {
						errors = unexpectedNull("realtimeCurrent", "realtimeCurrent", reader, errors)
						isRealtimeCurrentNull = true
					}
				}
				
				2 -> {
					// realtimeTop
					realtimeTopAdapter.fromJson(reader)?.also { realtimeTop = it } ?: run {
						errors = unexpectedNull("realtimeTop", "realtimeTop", reader, errors)
						isRealtimeTopNull = true
					}
				}
				
				3 -> {
					// realtimeSectionStart
					realtimeSectionStartAdapter.fromJson(reader)?.also { realtimeSectionStart = it } ?: run {
						errors = unexpectedNull("realtimeSectionStart", "realtimeSectionStart", reader, errors)
						isRealtimeSectionStartNull = true
					}
				}
				
				4 -> {
					// realtimeDataStart
					realtimeDataStartAdapter.fromJson(reader)?.also { realtimeDataStart = it } ?: run {
						errors = unexpectedNull("realtimeDataStart", "realtimeDataStart", reader, errors)
						isRealtimeDataStartNull = true
					}
				}
				
				5 -> {
					// realtimeBottom
					realtimeBottomAdapter.fromJson(reader)?.also { realtimeBottom = it } ?: run {
						errors = unexpectedNull("realtimeBottom", "realtimeBottom", reader, errors)
						isRealtimeBottomNull = true
					}
				}
				
				6 -> {
					// realtimeValidBytes
					validBytesAdapter.fromJson(reader)?.also { validBytes = it } ?: run {
						errors = unexpectedNull("realtimeValidBytes", "realtimeValidBytes", reader, errors)
						isValidBytesNull = true
					}
				}
				
				7 -> {
					// sequentialDefinitionCount
					validBytesAdapter.fromJson(reader)?.also { sequentialCount = it } ?: run {
						errors = unexpectedNull("sequentialDefinitionCount", "sequentialDefinitionCount", reader, errors)
						isSequentialCountNull = true
					}
				}
				
				8 -> {
					// realtimeDefinitionCount
					validBytesAdapter.fromJson(reader)?.also { realtimeCount = it } ?: run {
						errors = unexpectedNull("realtimeDefinitionCount", "realtimeDefinitionCount", reader, errors)
						isRealtimeCountNull = true
					}
				}
				
				9 -> {
					// partialCrc
					partialCrcAdapter.fromJson(reader)?.also { partialCrc = it } ?: run {
						errors = unexpectedNull("partialCrc", "partialCrc", reader, errors)
						isPartialCrcNull = true
					}
				}
				
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and its value keeps the reader positioned on the next
					// name.
					reader.skipValue()
				}
			}
		}
		// The missing checks run only after the whole object is consumed, so all errors are
		// gathered in one pass. For example, an object holding only sequentialEnd yields nine
		// missingProperty messages.
		reader.endObject()
		// This check is skipped when the field was an explicit null, because that case has already
		// been recorded as unexpectedNull.
		if (!isSequentialEndNull) {
			sequentialEnd ?: run {
				errors = missingProperty("sequentialEnd", "sequentialEnd", reader, errors)
			}
		}
		if (!isRealtimeCurrentNull) {
			realtimeCurrent ?: run {
				errors = missingProperty("realtimeCurrent", "realtimeCurrent", reader, errors)
			}
		}
		if (!isRealtimeTopNull) {
			realtimeTop ?: run {
				errors = missingProperty("realtimeTop", "realtimeTop", reader, errors)
			}
		}
		if (!isRealtimeSectionStartNull) {
			realtimeSectionStart ?: run {
				errors = missingProperty("realtimeSectionStart", "realtimeSectionStart", reader, errors)
			}
		}
		if (!isRealtimeDataStartNull) {
			realtimeDataStart ?: run {
				errors = missingProperty("realtimeDataStart", "realtimeDataStart", reader, errors)
			}
		}
		if (!isRealtimeBottomNull) {
			realtimeBottom ?: run {
				errors = missingProperty("realtimeBottom", "realtimeBottom", reader, errors)
			}
		}
		// The JSON name realtimeValidBytes maps to the local validBytes, so its error messages use
		// the JSON name.
		if (!isValidBytesNull) {
			validBytes ?: run {
				errors = missingProperty("realtimeValidBytes", "realtimeValidBytes", reader, errors)
			}
		}
		if (!isSequentialCountNull) {
			sequentialCount ?: run {
				errors = missingProperty("sequentialDefinitionCount", "sequentialDefinitionCount", reader, errors)
			}
		}
		if (!isRealtimeCountNull) {
			realtimeCount ?: run {
				errors = missingProperty("realtimeDefinitionCount", "realtimeDefinitionCount", reader, errors)
			}
		}
		if (!isPartialCrcNull) {
			partialCrc ?: run {
				errors = missingProperty("partialCrc", "partialCrc", reader, errors)
			}
		}
		// The !! operators are safe only because an empty error set guarantees that all ten locals
		// were assigned. partialCrc is passed as its raw value rather than as Crc16.
		return if (errors.isEmpty()) NextGenDataLoggerHeader.Static(
			sequentialEnd!!,
			realtimeCurrent!!,
			realtimeTop!!,
			realtimeSectionStart!!,
			realtimeDataStart!!,
			realtimeBottom!!,
			validBytes!!,
			sequentialCount!!,
			realtimeCount!!,
			partialCrc!!.value
		)
		else throw JsonDataException(errors.joinToString("\n"))
	}
	
	override fun toJson(writer: JsonWriter, value: NextGenDataLoggerHeader.Static?) {
		// Null input throws, so nullable fields must use nullSafe().
		if (value == null) {
			throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("sequentialEnd")
		sequentialEndAdapter.toJson(writer, value.sequentialEnd)
		writer.name("realtimeCurrent")
		realtimeCurrentAdapter.toJson(writer, value.realtimeCurrent)
		writer.name("realtimeTop")
		realtimeTopAdapter.toJson(writer, value.realtimeTop)
		writer.name("realtimeSectionStart")
		realtimeSectionStartAdapter.toJson(writer, value.realtimeSectionStart)
		writer.name("realtimeDataStart")
		realtimeDataStartAdapter.toJson(writer, value.realtimeDataStart)
		writer.name("realtimeBottom")
		realtimeBottomAdapter.toJson(writer, value.realtimeBottom)
		writer.name("realtimeValidBytes")
		// The three Int fields are written through the same shared adapter that reads them.
		validBytesAdapter.toJson(writer, value.realtimeValidBytes)
		writer.name("sequentialDefinitionCount")
		validBytesAdapter.toJson(writer, value.sequentialDefinitionCount)
		writer.name("realtimeDefinitionCount")
		validBytesAdapter.toJson(writer, value.realtimeDefinitionCount)
		writer.name("partialCrc")
		// The stored CRC value is wrapped in Crc16 so that the StaticJson-qualified adapter
		// handles it, the reverse of the .value unwrap on read.
		partialCrcAdapter.toJson(writer, Crc16(value.partialCrc))
		writer.endObject()
	}
	
	/**
	 * The label names the target type and appears when the adapter is printed.
	 */
	override fun toString(): String {
		return "GeneratedJsonAdapter(NextGenDataLoggerHeader.Static)"
	}
}
