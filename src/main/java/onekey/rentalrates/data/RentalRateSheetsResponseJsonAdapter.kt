/*
 * Reads and writes the single-key JSON object {"rentalRateSheets": [...]} and hands the list, and
 * through it each sheet, to a parameterized Moshi list adapter. fromJson passes a JSON null or an
 * absent key to helper calls that return a set of strings. It builds the response only when that
 * set is still empty. toJson writes the one key back.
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

class RentalRateSheetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RentalRateSheetsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rentalRateSheets")
    /**
     * Built for List<RentalRatesSheet>, so Moshi resolves the element adapter for each sheet; an
     * exception thrown while reading any single sheet propagates out of this call.
     */
    private val rentalRateSheetsAdapter: JsonAdapter<List<RentalRatesSheet>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RentalRatesSheet::class.java),
            emptySet(), "rentalRateSheets"
        )

    override fun fromJson(reader: JsonReader): RentalRateSheetsResponse? {
        // Every unexpected null and missing property is collected before failing.
        var any: Set<String> = emptySet()
        var rentalRateSheets: List<RentalRatesSheet>? = null
        // Stays true unless the key held JSON null, so the missing-property check below skips a
        // key that was present but null.
        var rentalRateSheetsNonNull = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val rentalRateSheetsFindings = rentalRateSheetsAdapter.fromJson(reader)
                    if (rentalRateSheetsFindings == null) {
                        any = StringResolver.addUnexpectedNull("rentalRateSheets", "rentalRateSheets", reader, any)
                        rentalRateSheetsNonNull = false
                    } else {
                        rentalRateSheets = rentalRateSheetsFindings
                    }
                }

                -1 -> {
                    // An unrecognised key is skipped by name and value, so extra fields in the
                    // response are ignored without any report.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var result: RentalRateSheetsResponse?  = null

        if (rentalRateSheets == null && rentalRateSheetsNonNull) {
            any = HashUtils.addMissingProperty("rentalRateSheets", "rentalRateSheets", reader, any)
        }

        if (any.isEmpty()) {
            // Reached only with an empty set; for an empty array [] the list is non-null and
            // empty, so the response is built with zero sheets.
            result = RentalRateSheetsResponse(rentalRateSheets!!)
        }
        if (result != null) return result

        throw JsonDataException(any.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: RentalRateSheetsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rentalRateSheets")
        rentalRateSheetsAdapter.toJson(writer, value.rentalRateSheets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RentalRateSheetsResponse)"
}
