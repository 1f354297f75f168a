/*
 * Converts a RentalRatesRequest to and from a JSON object with keys "rateSheetId" and
 * "RentalRates", reading the id with a Long adapter and the list with a parameterized
 * List<RentalRate> adapter. fromJson keeps a value and a flag per field, passes JSON nulls and
 * absent keys to helpers, and builds the request only when the returned set is empty.
 */
package onekey.rentalrates.data

import util.HashUtils
import util.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.NullPointerException

class RentalRatesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RentalRatesRequest>() {
    /**
     * Key matching is exact, so the capitalised "RentalRates" is required; a body using
     * "rentalRates" selects -1, is skipped, and the list is then passed to the missing-property
     * check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "rateSheetId",
        "RentalRates")
    private val rateSheetIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "rateSheetId")
    private val rentalRatesAdapter: JsonAdapter<List<RentalRate>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RentalRate::class.java),
            emptySet(), "rentalRates"
        )

    override fun fromJson(reader: JsonReader): RentalRatesRequest? {
        // Every unexpected null and missing property is collected before failing.
        var any: Set<String> = emptySet()
        var rateSheetId: Long? = null
        var rateSheetIdNonNull = true
        var rentalRates: List<RentalRate>? = null
        var rentalRatesNonNull = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val rateSheetIdFindings = rateSheetIdAdapter.fromJson(reader)
                    if (rateSheetIdFindings == null) {
                        any = StringResolver.addUnexpectedNull("rateSheetId", "rateSheetId", reader, any)
                        rateSheetIdNonNull = false
                    } else {
                        rateSheetId = rateSheetIdFindings
                    }
                }
                1 -> {
                    val rentalRatesFindings = rentalRatesAdapter.fromJson(reader)
                    if (rentalRatesFindings == null) {
                        // Both the Kotlin name and the capitalised JSON key are passed, since this
                        // is the one field where they differ.
                        any = StringResolver.addUnexpectedNull("rentalRates", "RentalRates", reader, any)
                        rentalRatesNonNull = false
                    } else {
                        rentalRates = rentalRatesFindings
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var result: RentalRatesRequest?  = null

        // Example: for {"rateSheetId": 5} the id is set, while rentalRates stays null with its
        // flag true, so only the second check below calls addMissingProperty.
        if (rateSheetIdNonNull && rateSheetId == null) {
            any = HashUtils.addMissingProperty("rateSheetId", "rateSheetId", reader, any)
        }
        if (rentalRates == null && rentalRatesNonNull) {
            any = HashUtils.addMissingProperty("rentalRates", "RentalRates", reader, any)
        }

        if (any.isEmpty()) {
            // Both !! assertions are reached only when the set is empty; the arguments follow the
            // constructor order, id first and list second.
            result = RentalRatesRequest(rateSheetId!!, rentalRates!!)
        }
        if (result != null) return result

        throw JsonDataException(any.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: RentalRatesRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rateSheetId")
        rateSheetIdAdapter.toJson(writer, value.rateSheetId)
        // The list is written under the capitalised key that fromJson matches, so a written
        // request reads back through this same adapter.
        writer.name("RentalRates")
        rentalRatesAdapter.toJson(writer, value.rentalRates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RentalRatesRequest)"
}
