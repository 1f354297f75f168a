/*
 * Converts EltaTiaEventResponse to and from a JSON object with six fixed keys. Reading matches
 * each key by position in options and hands its value to one of three delegate adapters taken from
 * Moshi. Writing emits the same keys in the same order. The delegates are built once in the
 * constructor and shared by both directions, so no state carries over between calls.
 */
package onekey.tools.eltatia.data.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class EltaTiaEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EltaTiaEventResponse>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means reordering the when branches in fromJson too.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "recordedOn",
        "peakPressure",
        "peakPressureMet",
        "eventIndex",
        "eventType"
    )
    /**
     * Shared by id, peakPressure, eventIndex and eventType; the boxed Integer class keeps the
     * result typed as Int?.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )
    val dateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "recordedOn"
    )
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "peakPressureMet"
    )
    
    
    
    
    
    
    
    
    /**
     * Keys may arrive in any order, and a key seen twice keeps its last value. For example {"id":
     * 7, "extra": 1} yields id 7, the unknown key skipped, and five null fields.
     */
    override fun fromJson(reader: JsonReader): EltaTiaEventResponse {
        reader.beginObject()
        var id: Int? = null
        var recordedOn: Date? = null
        var peakPressure: Int? = null
        var peakPressureMet: Boolean? = null
        var eventIndex: Int? = null
        var eventType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = integerAdapter.fromJson(reader)
                1 -> recordedOn = dateAdapter.fromJson(reader)
                2 -> peakPressure = integerAdapter.fromJson(reader)
                3 -> peakPressureMet = booleanAdapter.fromJson(reader)
                4 -> eventIndex = integerAdapter.fromJson(reader)
                5 -> eventType = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EltaTiaEventResponse(
            id,
            recordedOn,
            peakPressure,
            peakPressureMet,
            eventIndex,
            eventType
        )
    }
    
    override fun toJson(writer: JsonWriter, value: EltaTiaEventResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every key is written even when its field is null; how a null value comes out is left to
        // the delegate and the writer.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("recordedOn")
        dateAdapter.toJson(writer, value.recordedOn)
        writer.name("peakPressure")
        integerAdapter.toJson(writer, value.peakPressure)
        writer.name("peakPressureMet")
        booleanAdapter.toJson(writer, value.peakPressureMet)
        writer.name("eventIndex")
        integerAdapter.toJson(writer, value.eventIndex)
        writer.name("eventType")
        integerAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(
        capacity = 40
    ) {
        append("GeneratedJsonAdapter")
        append('(')
        append("EltaTiaEventResponse")
        append(')')
    }
}
