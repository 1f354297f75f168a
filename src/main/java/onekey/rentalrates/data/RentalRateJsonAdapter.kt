/*
 * Converts RentalRate to and from a JSON object with Moshi. Reading fills local variables key by
 * key, skipping unknown keys. It then adds a missing-property error for each required field that
 * was never seen, and throws once if any null or missing error exists. Optional strings are kept
 * only when their key was read, tracked by a bitmask. Writing emits all six keys in declaration
 * order.
 */
package onekey.rentalrates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import common.PropertyErrors
import common.StringResolver
import kotlin.collections.emptySet

class RentalRateJsonAdapter(moshi: Moshi) : JsonAdapter<RentalRate>() {

    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userManufacturerId",
        "modelNumber", "isCharged", "toolValue", "dailyRate", "weeklyRate")

    private val userManufacturerIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userManufacturerId")

    private val modelNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "modelNumber")

    private val isChargedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCharged")

    /**
     * This nullable String adapter is reused for toolValue, dailyRate and weeklyRate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "toolValue")

    override fun fromJson(reader: JsonReader): RentalRate {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Bits 0x8, 0x10 and 0x20 are cleared when toolValue, dailyRate and weeklyRate are read.
        var mask = 0xffffffff.toInt()
        var userManufacturerId: Long? = null
        // Set only when an explicit null was reported, so the later missing-property check does
        // not add a second error for the same key.
        var userManufacturerIdSet = false
        var modelNumber: String? = null
        var modelNumberSet = false
        var isCharged: Boolean? = null
        var isChargedSet = false
        var toolValue: String? = null
        var dailyRate: String? = null
        var weeklyRate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A non-null Long is stored. A null records an error and marks the key as
                    // handled.
                    val safe = userManufacturerIdAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("userManufacturerId",
                            "userManufacturerId", reader, errors)
                        userManufacturerIdSet = true
                    } else {
                        userManufacturerId = safe
                    }
                }
                1 -> {
                    val safe = modelNumberAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("modelNumber", "modelNumber", reader,
                            errors)
                        modelNumberSet = true
                    } else {
                        modelNumber = safe
                    }
                }
                2 -> {
                    val safe = isChargedAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("isCharged", "isCharged", reader,
                            errors)
                        isChargedSet = true
                    } else {
                        isCharged = safe
                    }
                }
                3 -> {
                    toolValue = stringAdapter.fromJson(reader)
                    // 0xfffffff7 is the inverse of 0x8, so this clears only toolValue's bit. The
                    // next two masks clear 0x10 and 0x20.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    dailyRate = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    weeklyRate = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // A required key that was neither read nor reported as null counts as missing.
        if (!userManufacturerIdSet) {
            if (userManufacturerId == null) {
                errors = PropertyErrors.missingProperty("userManufacturerId", "userManufacturerId",
                    reader, errors)
            }
        }
        if (!modelNumberSet) {
            if (modelNumber == null) {
                errors = PropertyErrors.missingProperty("modelNumber", "modelNumber", reader, errors)
            }
        }
        if (!isChargedSet) {
            if (isCharged == null) {
                errors = PropertyErrors.missingProperty("isCharged", "isCharged", reader, errors)
            }
        }
        // Throws once with every null and missing message, so the non-null assertions below cannot
        // fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Keeps each optional value only if its bit was cleared. For example, JSON without
        // "dailyRate" leaves 0x10 set, so dailyRate becomes null.
        toolValue = toolValue.takeIf { (mask and 0x8) == 0 }
        dailyRate = dailyRate.takeIf { (mask and 0x10) == 0 }
        weeklyRate = weeklyRate.takeIf { (mask and 0x20) == 0 }
        return RentalRate(
            userManufacturerId = userManufacturerId!!,
            modelNumber = modelNumber!!,
            isCharged = isCharged!!,
            toolValue = toolValue,
            dailyRate = dailyRate,
            weeklyRate = weeklyRate
        )
    }

    /**
     * Rejects a null value, then writes every property, including the optional ones.
     */
    override fun toJson(writer: JsonWriter, value: RentalRate?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to" +
                " write nullable values.")
        writer.beginObject()
        writer.name("userManufacturerId")
        userManufacturerIdAdapter.toJson(writer, value.userManufacturerId)
        writer.name("modelNumber")
        modelNumberAdapter.toJson(writer, value.modelNumber)
        writer.name("isCharged")
        isChargedAdapter.toJson(writer, value.isCharged)
        writer.name("toolValue")
        stringAdapter.toJson(writer, value.toolValue)
        writer.name("dailyRate")
        stringAdapter.toJson(writer, value.dailyRate)
        writer.name("weeklyRate")
        stringAdapter.toJson(writer, value.weeklyRate)
        writer.endObject()
    }

    /**
     * The capacity only sizes the builder. The text is "GeneratedJsonAdapter(RentalRate)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RentalRate").append(')')
    }
}
