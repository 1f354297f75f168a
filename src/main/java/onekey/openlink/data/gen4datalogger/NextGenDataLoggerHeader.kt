/*
 * Models the data logger header read from JSON: a static section of addresses and counts, and the
 * variable definitions. The sequential definitions fix each event's byte size. From that size and
 * the static section's sequentialEnd, measured from BASE_ADDRESS, come the number of events and
 * where each event sits. parseEvent cuts raw event bytes into items by id, in definition order.
 * EventParser feeds those items to an EventSpec, and createParser hands one out only after
 * checking that the spec's ids are all defined here.
 */
package onekey.openlink.data.gen4datalogger

import N.SparseMap
import onekey.data.moshi.Hex
import onekey.openlink.data.address.ObjectAddress
import app.core.BinaryData
import app.core.ByteArrayData
import app.core.Crc16
import com.squareup.moshi.JsonClass
import zl.EventSpec
import zl.NextGenDataLoggerEvent

/**
 * Header of the next gen data logger, made of the static section and
 * the variable definitions.
 */
@JsonClass(generateAdapter = true)
data class NextGenDataLoggerHeader(
    val static: Static,
    val definitions: Definitions,
) {
    /** The header's static section, as the data logger tools compare it with the one read before. */
    val staticPart: Static get() = static

    /**
     * Sum of the sequential item sizes; for example, sizes 2, 4 and 2 make an 8-byte event. It is
     * zero when there are no sequential definitions, as in DEFAULT.
     */
    val eventSize: Int = definitions.sequential.sumBy { it.size }

    // TODO: check this...
    val eventCount: Int = (static.sequentialEnd.value - Static.BASE_ADDRESS.value).let { delta ->
        // the remainder is not used
        if (eventSize != 0) delta % eventSize
        // Counts whole events between BASE_ADDRESS and sequentialEnd. For example, sequentialEnd
        // 0x1050 with eventSize 8 gives a delta of 80, which is 10 events. A zero eventSize yields
        // 0 rather than dividing by zero.
        if (eventSize != 0) delta / eventSize else 0
    }

    /**
     * Events lie back to back from BASE_ADDRESS, so with eventSize 8, event 3 is at 0x1000 + 24 =
     * 0x1018. Any number outside 0 until eventCount, which includes every number when eventCount
     * is zero or negative, gives null.
     */
    fun addressOfEvent(no: Int): ObjectAddress.ConcreteObjectAddress? = if (no in 0 until eventCount) {
        ObjectAddress.ConcreteObjectAddress(Static.BASE_ADDRESS.value + eventSize * no)
    } else null

    /**
     * Parse a raw event (sequence of bytes) into a [NextGenDataLoggerEvent]
     */
    fun parseEvent(data: BinaryData, nonResponsiveItemId: Set<Int>?): NextGenDataLoggerEvent {
        // A longer buffer is accepted; bytes past the last definition are ignored.
        if (data.size < eventSize) throw IllegalArgumentException(
            "Cannot parse sequential event from buffer with fewer bytes than event size"
        )
        val items = SparseMap<BinaryData>(definitions.sequential.size)
        var offset = 0
        // Offsets follow definition order: sizes 2, 4 and 2 give the ranges 0..1, 2..5 and 6..7.
        definitions.sequential.forEach { desc ->
            if (nonResponsiveItemId == null || nonResponsiveItemId.contains(desc.id)) {
                // With a null set every item is copied; otherwise only items whose id is in the
                // set are copied.
                val range = offset until offset + desc.size
                val slice = data.bytes.slice(range)
                ByteArrayData(slice)
                items[desc.id] = ByteArrayData(slice.toByteArray())
            }
            // The offset advances for every definition, including ones not copied, so each copied
            // item still reads from its own position.
            offset += desc.size
        }
        // The event is marked complete only when no id set was passed.
        return NextGenDataLoggerEvent(isComplete = (nonResponsiveItemId == null), items = items)
    }

    /**
     * Returns null if the spec names any id that has no sequential definition, so a parser is only
     * handed out for specs this header can fill.
     */
    fun <Event> createParser(adapter: EventSpec<Event>): EventParser<Event>? {
        adapter.ids().forEach { id ->
            if (definitions.sequential.none { it.id == id }) return null
        }
        return EventParser(this, adapter)
    }

    /**
     * parse passes a null id set, so adapter.create always gets an event that holds every
     * sequential item and is marked complete.
     */
    data class EventParser<Event>(val header: NextGenDataLoggerHeader, val adapter: EventSpec<Event>) {
        /** Event [number] of the log from its raw bytes ([data]), as [adapter] makes it. */
        fun parse(number: Int, data: BinaryData): Event = adapter.create(number, data, header.parseEvent(data, null))
    }

    @JsonClass(generateAdapter = true)
    data class Static(
        @Hex
        val sequentialEnd: ObjectAddress, // indicates end of sequential
        @Hex
        val realtimeCurrent: ObjectAddress,
        @Hex
        val realtimeTop: ObjectAddress,
        @Hex
        val realtimeSectionStart: ObjectAddress,
        @Hex
        val realtimeDataStart: ObjectAddress,
        @Hex
        val realtimeBottom: ObjectAddress,
        val realtimeValidBytes: Int,
        val sequentialDefinitionCount: Int,
        val realtimeDefinitionCount: Int,
        @Hex
        val partialCrc: Int
    ) {
        /**
         * Four bytes per definition, so 3 sequential plus 2 realtime definitions take 20 bytes.
         */
        val sizeBytes: Int = 4 * (sequentialDefinitionCount + realtimeDefinitionCount)

        /** How many variable definitions follow the static section, sequential and realtime. */
        val definitionCount: Int get() = sequentialDefinitionCount + realtimeDefinitionCount

        /** How many bytes the definitions take ([sizeBytes]). */
        val definitionLength: Int get() = sizeBytes

        /**
         * partialCrc is printed through Crc16 rather than as a raw Int.
         */
        override fun toString(): String = "Static(" +
                "sequentialEnd=$sequentialEnd, " +
                "realtimeCurrent=$realtimeCurrent, " +
                "realtimeTop=$realtimeTop, " +
                "realtimeSectionStart=$realtimeSectionStart, " +
                "realtimeDataStart=$realtimeDataStart, " +
                "realtimeBottom=$realtimeBottom, " +
                "realtimeValidBytes=$realtimeValidBytes, " +
                "sequentialDefinitionCount=$sequentialDefinitionCount, " +
                "realtimeDefinitionCount=$realtimeDefinitionCount, " +
                "partialCrc=${Crc16(partialCrc)})"

        companion object {
            /**
             * Address of event 0, at 0x1000; eventCount and addressOfEvent both measure from here.
             */
            val BASE_ADDRESS: ObjectAddress.ConcreteObjectAddress = ObjectAddress.ConcreteObjectAddress(0x1000)
        }
    }

    /**
     * The sequential definitions describe the items of each event, and the realtime definitions
     * describe the realtime items, together with their CRC values.
     */
    @JsonClass(generateAdapter = true)
    data class Definitions(
        val sequential: List<VariableDefinition>,
        val realtime: List<VariableDefinition>,
        @Hex
        val partialCrc: Int,
        @Hex
        val expectedCrc: Int,
    ) {
        /** The events' variables: the [sequential] definitions. */
        val variables: List<VariableDefinition> get() = sequential

        override fun toString(): String = "Definitions(" +
                "sequential=$sequential, " +
                "realtime=$realtime, " +
                "partialCrc=${Crc16(partialCrc)}, " +
                "expectedCrc=${Crc16(expectedCrc)}" +
                ")"
    }

    companion object {
        /**
         * An all-zero header with no definitions: eventSize and eventCount are 0, so
         * addressOfEvent returns null for every number.
         */
        val DEFAULT = NextGenDataLoggerHeader(
            static = Static(
                sequentialEnd = ObjectAddress.ConcreteObjectAddress(0),
                realtimeCurrent = ObjectAddress.ConcreteObjectAddress(0),
                realtimeTop = ObjectAddress.ConcreteObjectAddress(0),
                realtimeSectionStart = ObjectAddress.ConcreteObjectAddress(0),
                realtimeDataStart = ObjectAddress.ConcreteObjectAddress(0),
                realtimeBottom = ObjectAddress.ConcreteObjectAddress(0),
                realtimeValidBytes = 0,
                sequentialDefinitionCount = 0,
                realtimeDefinitionCount = 0,
                partialCrc = 0,
            ),
            definitions = Definitions(
                sequential = emptyList(),
                realtime = emptyList(),
                partialCrc = 0,
                expectedCrc = 0,
            )
        )
    }
}
