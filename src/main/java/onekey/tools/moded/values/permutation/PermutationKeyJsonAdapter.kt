/*
 * Converts PermutationKey to and from a JSON object with fourteen optional string properties,
 * streaming through Moshi's reader and writer. fromJson keeps one local per property and fills it
 * when the current name matches an entry of options. It skips any other name with its value, and
 * builds the key once the object closes. toJson writes all fourteen names in the options order.
 * Both directions go through the one shared nullable string adapter.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import pairs.NullValueException

/**
 * Every key is optional: an absent key or a JSON null leaves that property null, and nothing fails.
 */
class PermutationKeyJsonAdapter(moshi: Moshi) : JsonAdapter<PermutationKey>() {
    /**
     * The index of each name here is its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gauge", "length", "diam", "head", "width", "material", "type", "vehicle", "lugSize",
        "torque", "size", "coupling", "pipeSize", "pipeSchedule",
    )

    /**
     * All fourteen properties share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gauge")

    override fun toString(): String = "GeneratedJsonAdapter(PermutationKey)"

    override fun fromJson(reader: JsonReader): PermutationKey {
        // Each local starts null and stays null unless its key appears; if a key occurs twice in
        // one object, the later value overwrites the earlier one.
        var gauge: String? = null
        var length: String? = null
        var diam: String? = null
        var head: String? = null
        var width: String? = null
        var material: String? = null
        var type: String? = null
        var vehicle: String? = null
        var lugSize: String? = null
        var torque: String? = null
        var size: String? = null
        var coupling: String? = null
        var pipeSize: String? = null
        var pipeSchedule: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched name's index in options, so "lugSize" gives 8 and
            // lands in branch 8; it returns -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> gauge = nullableStringAdapter.fromJson(reader)
                1 -> length = nullableStringAdapter.fromJson(reader)
                2 -> diam = nullableStringAdapter.fromJson(reader)
                3 -> head = nullableStringAdapter.fromJson(reader)
                4 -> width = nullableStringAdapter.fromJson(reader)
                5 -> material = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> vehicle = nullableStringAdapter.fromJson(reader)
                8 -> lugSize = nullableStringAdapter.fromJson(reader)
                9 -> torque = nullableStringAdapter.fromJson(reader)
                10 -> size = nullableStringAdapter.fromJson(reader)
                11 -> coupling = nullableStringAdapter.fromJson(reader)
                12 -> pipeSize = nullableStringAdapter.fromJson(reader)
                13 -> pipeSchedule = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread after selectName, so skipName consumes it,
                    // and skipValue then drops its value however deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its property regardless of the constructor's parameter
        // order.
        return PermutationKey(
            gauge = gauge,
            length = length,
            diam = diam,
            head = head,
            width = width,
            material = material,
            type = type,
            vehicle = vehicle,
            lugSize = lugSize,
            torque = torque,
            size = size,
            coupling = coupling,
            pipeSize = pipeSize,
            pipeSchedule = pipeSchedule
        )
    }

    override fun toJson(writer: JsonWriter, value: PermutationKey?) {
        // Only the key object itself may not be null; callers that may hold a null key wrap this
        // adapter with nullSafe().
        if (value == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // A null property reaches the string adapter, which writes JSON null. When the writer does
        // not serialize nulls, Moshi drops that name together with the null, so the output then
        // holds only the properties that are set.
        writer.name("gauge")
        nullableStringAdapter.toJson(writer, value.gauge)
        writer.name("length")
        nullableStringAdapter.toJson(writer, value.length)
        writer.name("diam")
        nullableStringAdapter.toJson(writer, value.diam)
        writer.name("head")
        nullableStringAdapter.toJson(writer, value.head)
        writer.name("width")
        nullableStringAdapter.toJson(writer, value.width)
        writer.name("material")
        nullableStringAdapter.toJson(writer, value.material)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("vehicle")
        nullableStringAdapter.toJson(writer, value.vehicle)
        writer.name("lugSize")
        nullableStringAdapter.toJson(writer, value.lugSize)
        writer.name("torque")
        nullableStringAdapter.toJson(writer, value.torque)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("coupling")
        nullableStringAdapter.toJson(writer, value.coupling)
        writer.name("pipeSize")
        nullableStringAdapter.toJson(writer, value.pipeSize)
        writer.name("pipeSchedule")
        nullableStringAdapter.toJson(writer, value.pipeSchedule)
        writer.endObject()
    }
}
