/*
 * Converts NextGenDataLoggerHeader.Definitions to and from a JSON object with four fields: two
 * lists of VariableDefinition and two CRC values. fromJson reads the names in any order and skips
 * unknown ones. It collects every null or missing field into one error set and throws a single
 * JsonDataException that lists them all. toJson writes the four fields in a fixed order. The CRCs
 * travel as Crc16 objects through adapters qualified with StaticJson, while Definitions holds only
 * their value: it is unwrapped on read and wrapped again on write.
 */
package onekey.openlink.data.gen4datalogger

import app.core.Crc16
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

/**
 * JSON 序列化适配器，输出 [NextGenDataLoggerHeader.Definitions]。
 */
class NextGenDataLoggerHeader_DefinitionsJsonAdapter(moshi: Moshi) : JsonAdapter<NextGenDataLoggerHeader.Definitions>() {
	/**
	 * The position of each name is the number that selectName returns in fromJson, so reordering
	 * this list means changing the when branches to match.
	 */
	private val options = JsonReader.Options.of("sequential", "realtime", "partialCrc", "expectedCrc")
	
	/**
	 * Serves both the sequential and the realtime field, since both are List<VariableDefinition>.
	 */
	private val sequentialAdapter = moshi.adapter<List<VariableDefinition>>(Types.newParameterizedType(List::class.java, VariableDefinition::class.java), setOf(), "sequential")
	private val partialCrcAdapter = moshi.adapter<Crc16>(Crc16::class.java, setOf(StaticJson()), "partialCrc")
	private val expectedCrcAdapter = moshi.adapter<Crc16>(Crc16::class.java, setOf(StaticJson()), "expectedCrc")
	
	override fun fromJson(reader: JsonReader): NextGenDataLoggerHeader.Definitions? {
		var errors = emptySet<String>()
		reader.beginObject()
		var sequential: List<VariableDefinition>? = null
		var realtime: List<VariableDefinition>? = null
		var partialCrc: Crc16? = null
		var expectedCrc: Crc16? = null
		var isSequentialNull = false
		var isRealtimeNull = false
		var isPartialCrcNull = false
		var isExpectedCrcNull = false
		// A repeated key overwrites the earlier value, but an error already recorded for an
		// earlier null stays in the set.
		while (reader.hasNext()) {
			// Returns -1 for any name that is not in options.
			when (reader.selectName(options)) {
				0 -> {
					// sequential
					sequentialAdapter.fromJson(reader)?.also { sequential = it } ?: run {
						errors = unexpectedNull("sequential", "sequential", reader, errors)
						isSequentialNull = true
					}
				}
				
				1 -> {
					// realtime
					sequentialAdapter.fromJson(reader)?.also { realtime = it } ?: run {
						errors = unexpectedNull("realtime", "realtime", reader, errors)
						isRealtimeNull = true
					}
				}
				
				2 -> {
					// partialCrc
					partialCrcAdapter.fromJson(reader)?.also { partialCrc = it } ?: run {
						errors = unexpectedNull("partialCrc", "partialCrc", reader, errors)
						isPartialCrcNull = true
					}
				}
				
				3 -> {
					// expectedCrc
					expectedCrcAdapter.fromJson(reader)?.also { expectedCrc = it } ?: run {
						errors = unexpectedNull("expectedCrc", "expectedCrc", reader, errors)
						isExpectedCrcNull = true
					}
				}
				
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Discards the unknown value too, so the next hasNext sees the following name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A field counts as missing only if it never appeared. An absent "sequential" gives one
		// missingProperty error, while "sequential": null gives one unexpectedNull error.
		if (!isSequentialNull) {
			sequential ?: run {
				errors = missingProperty("sequential", "sequential", reader, errors)
			}
		}
		if (!isRealtimeNull) {
			realtime ?: run {
				errors = missingProperty("realtime", "realtime", reader, errors)
			}
		}
		if (!isPartialCrcNull) {
			partialCrc ?: run {
				errors = missingProperty("partialCrc", "partialCrc", reader, errors)
			}
		}
		if (!isExpectedCrcNull) {
			expectedCrc ?: run {
				errors = missingProperty("expectedCrc", "expectedCrc", reader, errors)
			}
		}
		// The !! operators run only when errors is empty, which means every field was read and is
		// non-null.
		return if (errors.isEmpty()) NextGenDataLoggerHeader.Definitions(
			sequential!!,
			realtime!!,
			partialCrc!!.value,
			expectedCrc!!.value
		)
		else throw JsonDataException(errors.joinToString("\n"))
	}
	
	override fun toJson(writer: JsonWriter, value: NextGenDataLoggerHeader.Definitions?) {
		// This adapter does not accept null; callers that need it must use nullSafe().
		if (value == null) {
			throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("sequential")
		sequentialAdapter.toJson(writer, value.sequential)
		writer.name("realtime")
		sequentialAdapter.toJson(writer, value.realtime)
		writer.name("partialCrc")
		// Wraps the raw value in Crc16 so that the StaticJson-qualified adapter writes it,
		// mirroring the .value unwrap in fromJson.
		partialCrcAdapter.toJson(writer, Crc16(value.partialCrc))
		writer.name("expectedCrc")
		expectedCrcAdapter.toJson(writer, Crc16(value.expectedCrc))
		writer.endObject()
	}
	
	override fun toString(): String {
		return "GeneratedJsonAdapter(NextGenDataLoggerHeader.Definitions)"
	}
}
