/*
 * Converts PermutationOptions to and from a JSON object, in the shape of Moshi's generated
 * adapters. fromJson matches each name against options, and the name's index picks which of
 * fourteen local lists it fills. Every list is read through the one shared list adapter, and the
 * options are built once the object ends. toJson writes the same fourteen names back in a fixed
 * order, so an object that is read and then written keeps its known keys and drops any others.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import pairs.NullValueException

/**
 * Every key is optional: an absent key or a JSON null leaves that list null, and nothing fails.
 */
class PermutationOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PermutationOptions>() {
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
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "gauge")

    /**
     * A label for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PermutationOptions)"

    /**
     * The reader must be at the start of an object; beginObject throws otherwise, so an array or
     * null in place of the options fails here. A name seen twice keeps its last value. For
     * example, {"gauge":["10","12"],"color":"red","length":null} gives gauge ["10","12"], skips
     * color, and leaves length and the other twelve lists null; {} gives all fourteen null.
     */
    override fun fromJson(reader: JsonReader): PermutationOptions {
        var gauge: List<String>? = null
        var length: List<String>? = null
        var diam: List<String>? = null
        var head: List<String>? = null
        var width: List<String>? = null
        var material: List<String>? = null
        var type: List<String>? = null
        var vehicle: List<String>? = null
        var lugSize: List<String>? = null
        var torque: List<String>? = null
        var size: List<String>? = null
        var coupling: List<String>? = null
        var pipeSize: List<String>? = null
        var pipeSchedule: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name that isn't there.
            // Each branch consumes exactly one value, so the loop stays in step with the object's
            // entries.
            when (reader.selectName(options)) {
                0 -> gauge = nullableListOfStringAdapter.fromJson(reader)
                1 -> length = nullableListOfStringAdapter.fromJson(reader)
                2 -> diam = nullableListOfStringAdapter.fromJson(reader)
                3 -> head = nullableListOfStringAdapter.fromJson(reader)
                4 -> width = nullableListOfStringAdapter.fromJson(reader)
                5 -> material = nullableListOfStringAdapter.fromJson(reader)
                6 -> type = nullableListOfStringAdapter.fromJson(reader)
                7 -> vehicle = nullableListOfStringAdapter.fromJson(reader)
                8 -> lugSize = nullableListOfStringAdapter.fromJson(reader)
                9 -> torque = nullableListOfStringAdapter.fromJson(reader)
                10 -> size = nullableListOfStringAdapter.fromJson(reader)
                11 -> coupling = nullableListOfStringAdapter.fromJson(reader)
                12 -> pipeSize = nullableListOfStringAdapter.fromJson(reader)
                13 -> pipeSchedule = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped first, then
                    // its value, whatever its shape; a nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader can go on with the token after
        // this object.
        reader.endObject()
        return PermutationOptions(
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

    override fun toJson(writer: JsonWriter, value: PermutationOptions?) {
        // A null PermutationOptions is refused with a NullPointerException, which
        // NullValueException names, rather than written. Wrapping the adapter in nullSafe() writes
        // it as JSON null instead.
        if (value == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gauge")
        // A null list goes out as JSON null. Moshi's writer drops it together with its name unless
        // serializeNulls is on. Either way, reading it back gives null again.
        nullableListOfStringAdapter.toJson(writer, value.gauge)
        writer.name("length")
        nullableListOfStringAdapter.toJson(writer, value.length)
        writer.name("diam")
        nullableListOfStringAdapter.toJson(writer, value.diam)
        writer.name("head")
        nullableListOfStringAdapter.toJson(writer, value.head)
        writer.name("width")
        nullableListOfStringAdapter.toJson(writer, value.width)
        writer.name("material")
        nullableListOfStringAdapter.toJson(writer, value.material)
        writer.name("type")
        nullableListOfStringAdapter.toJson(writer, value.type)
        writer.name("vehicle")
        nullableListOfStringAdapter.toJson(writer, value.vehicle)
        writer.name("lugSize")
        nullableListOfStringAdapter.toJson(writer, value.lugSize)
        writer.name("torque")
        nullableListOfStringAdapter.toJson(writer, value.torque)
        writer.name("size")
        nullableListOfStringAdapter.toJson(writer, value.size)
        writer.name("coupling")
        nullableListOfStringAdapter.toJson(writer, value.coupling)
        writer.name("pipeSize")
        nullableListOfStringAdapter.toJson(writer, value.pipeSize)
        writer.name("pipeSchedule")
        nullableListOfStringAdapter.toJson(writer, value.pipeSchedule)
        writer.endObject()
    }
}
