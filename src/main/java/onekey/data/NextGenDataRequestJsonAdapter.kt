/*
 * Converts NextGenDataRequest to and from JSON, handling its four required keys. Scalars go
 * through the string and int adapters. The two lists are read by adapters Moshi builds for List
 * types parameterized with NextGenVariableDefinition and NextGenData, and these look up their
 * element adapters from the same Moshi instance. Reading records each bad field in one error set
 * and throws once after the object ends. Writing emits the keys in declaration order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

class NextGenDataRequestJsonAdapter(moshi: Moshi): JsonAdapter<NextGenDataRequest>() {

    /**
     * Option order fixes the indices selectName returns in the loop below: 0 mpbid, 1 totalEvents,
     * 2 variableDefinitions and 3 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mpbid",
            "totalEvents",
            "variableDefinitions",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mpbid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalEvents")

    /**
     * The parameterized Type, not List::class.java alone, carries the element type, so each entry
     * is decoded as a NextGenVariableDefinition.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<NextGenVariableDefinition>> = moshi.adapter(Types.newParameterizedType(List::class.java, NextGenVariableDefinition::class.java), emptySet(), "variableDefinitions")

    private val dataListAdapter: JsonAdapter<List<NextGenData>> = moshi.adapter(Types.newParameterizedType(List::class.java, NextGenData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): NextGenDataRequest {
        // All null and missing property errors are collected before failing
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var mpbid: String? = null
        var totalEvents: Int? = null
        var variableDefinitions: List<NextGenVariableDefinition>? = null
        var list: List<NextGenData>? = null
        // One flag per field tells an explicit JSON null apart from an absent key, so the checks
        // after the loop add a missing-property error only when the key never appeared at all.
        var mpbidSetToNull = false
        var totalEventsSetToNull = false
        var variableDefinitionsSetToNull = false
        var dataSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("mpbid", "mpbid", reader, errors)
                        mpbidSetToNull = true
                    } else {
                        mpbid = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("totalEvents", "totalEvents", reader, errors)
                        totalEventsSetToNull = true
                    } else {
                        totalEvents = value
                    }
                }
                2 -> {
                    // An entry that fails inside the list adapter throws at once from its element
                    // adapter, unlike the null checks here, which are collected.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("variableDefinitions", "variableDefinitions", reader, errors)
                        variableDefinitionsSetToNull = true
                    } else {
                        variableDefinitions = value
                    }
                }
                3 -> {
                    val value = dataListAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("data_", "data", reader, errors)
                        dataSetToNull = true
                    } else {
                        list = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"mpbid": null, "totalEvents": 3} yields an unexpected-null error for mpbid and
        // missing-property errors for variableDefinitions and data, three in all.
        if (mpbid == null && !mpbidSetToNull) {
            errors = missingProperty("mpbid", "mpbid", reader, errors)
        }
        if (totalEvents == null && !totalEventsSetToNull) {
            errors = missingProperty("totalEvents", "totalEvents", reader, errors)
        }
        if (variableDefinitions == null && !variableDefinitionsSetToNull) {
            errors = missingProperty("variableDefinitions", "variableDefinitions", reader, errors)
        }
        if (list == null && !dataSetToNull) {
            errors = missingProperty("data_", "data", reader, errors)
        }
        // The collected messages are joined by newlines into a single JsonDataException, and the
        // !! casts below rely on every null or absent field having added an error before this
        // point.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return NextGenDataRequest(
                mpbid = mpbid!!,
                totalEvents = totalEvents!!,
                variableDefinitions = variableDefinitions!!,
                data = list!!
        )

    }

    override fun toJson(writer: JsonWriter, value: NextGenDataRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though reading does not depend on order
        // because selectName matches by name.
        writer.beginObject()
        writer.name("mpbid")
        stringAdapter.toJson(writer, value.mpbid)
        writer.name("totalEvents")
        intAdapter.toJson(writer, value.totalEvents)
        writer.name("variableDefinitions")
        listOfNullableEAdapter.toJson(writer, value.variableDefinitions)
        writer.name("data")
        dataListAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NextGenDataRequest)"
    }
}
