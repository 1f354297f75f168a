/*
 * Converts between JSON objects and EltaTiaSyncResponse with Moshi, with no required properties.
 * Every value is nullable, so a missing name or a JSON null just leaves the property null, and
 * fromJson raises no errors of its own. Unknown names are skipped, a repeated name keeps its last
 * value, and toJson writes all six names in a fixed order.
 */
package onekey.tools.eltatia.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class EltaTiaSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EltaTiaSyncResponse>() {
    private val options =
        JsonReader.Options.of(
            "lastEventRecordedOn",
            "lastEventIndex",
            "lastSyncedOn",
            "eventsSinceLastService",
            "totalEvents",
            "totalFullPressureEvents",
        )

    /**
     * One Date adapter serves both lastEventRecordedOn and lastSyncedOn. Its label is
     * lastRecordedOn, taken from the property rather than the JSON name.
     */
    private val lastRecordedOnAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "lastRecordedOn")

    /**
     * Uses the boxed Integer type, so a JSON null reads as null. It is shared by all four integer
     * properties, despite its lastEventIndex label.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "lastEventIndex")

    override fun fromJson(reader: JsonReader): EltaTiaSyncResponse {
        reader.beginObject()
        var lastEventRecordedOn: Date? = null
        var lastEventIndex: Int? = null
        var lastSyncedOn: Date? = null
        var eventsSinceLastService: Int? = null
        var totalEvents: Int? = null
        var totalFullPressureEvents: Int? = null

        while (reader.hasNext()) {
            // The indexes follow the order of options, so a name added there needs a matching
            // branch here.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastEventRecordedOn = lastRecordedOnAdapter.fromJson(reader)
                1 -> lastEventIndex = integerAdapter.fromJson(reader)
                2 -> lastSyncedOn = lastRecordedOnAdapter.fromJson(reader)
                3 -> eventsSinceLastService = integerAdapter.fromJson(reader)
                4 -> totalEvents = integerAdapter.fromJson(reader)
                5 -> totalFullPressureEvents = integerAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // The value read under the JSON name lastEventRecordedOn is stored in the property
        // lastRecordedOn.
        return EltaTiaSyncResponse(
            lastRecordedOn = lastEventRecordedOn,
            lastEventIndex = lastEventIndex,
            lastSyncedOn = lastSyncedOn,
            eventsSinceLastService = eventsSinceLastService,
            totalEvents = totalEvents,
            totalFullPressureEvents = totalFullPressureEvents,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EltaTiaSyncResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lastEventRecordedOn")
        lastRecordedOnAdapter.toJson(writer, value.lastRecordedOn)
        writer.name("lastEventIndex")
        integerAdapter.toJson(writer, value.lastEventIndex)
        writer.name("lastSyncedOn")
        lastRecordedOnAdapter.toJson(writer, value.lastSyncedOn)
        writer.name("eventsSinceLastService")
        integerAdapter.toJson(writer, value.eventsSinceLastService)
        writer.name("totalEvents")
        integerAdapter.toJson(writer, value.totalEvents)
        writer.name("totalFullPressureEvents")
        integerAdapter.toJson(writer, value.totalFullPressureEvents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EltaTiaSyncResponse)"
}
