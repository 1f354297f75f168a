/*
 * Converts ToolProfileEntity to and from JSON with Moshi. fromJson walks the object once, storing
 * each known key by its index in options and skipping others, then checks for null and missing
 * fields and throws one JsonDataException listing every problem. The status field is optional: a
 * bit mask records whether it was seen and chooses between the constructor call that passes it and
 * the one that leaves its default. toJson writes all eight keys in a fixed order.
 */
package onekey.tools.moded.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonsupport.MissingValueErrors
import jsonsupport.NullValueErrors
import onekey.data.primitive.ProductId

internal class ToolProfileEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToolProfileEntity>() {

    /**
     * The order here sets the indices that selectName returns and the when branches in fromJson
     * match, 0 for id through 7 for features.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "setupId",
            "interfaceId", "permutationId", "name", "status", "features")

    /**
     * One Int adapter serves id, setupId, interfaceId and permutationId.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val productIdAdapter = moshi.adapter<ProductId>(ProductId::class.java, emptySet(),
            "productId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Looked up by the boxed Integer type, unlike intAdapter, because status may hold null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "status")

    private val listOfToolProfileFeatureAdapter = moshi.adapter<List<ToolProfileFeature>>(Types.newParameterizedType(
            List::class.java, ToolProfileFeature::class.java), emptySet(), "features")

    override fun fromJson(reader: JsonReader): ToolProfileEntity? {
        // Collects every null or missing field so one exception can report them all rather than
        // failing on the first.
        var errors: Set<Any?> = emptySet()
        var id: Int? = null
        var productId: ProductId? = null
        var setupId: Int? = null
        var interfaceId: Int? = null
        var permutationId: Int? = null
        var name: String? = null
        var status: Int? = null
        var features: List<ToolProfileFeature>? = null
        // Set when a field was present but null, so it is not also reported as missing.
        var idWasNull = false
        var productIdWasNull = false
        var setupIdWasNull = false
        var interfaceIdWasNull = false
        var permutationIdWasNull = false
        var nameWasNull = false
        var featuresWasNull = false
        reader.beginObject()
        // Starts with all bits set; bit 6 (0x40), the position of status among the constructor
        // parameters, is cleared once status is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If id appears twice the later value wins, but a null from the earlier
                    // occurrence has already added an error.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        errors = NullValueErrors.plusUnexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    }
                }
                1 -> {
                    productId = productIdAdapter.fromJson(reader)
                    if (productId == null) {
                        errors = NullValueErrors.plusUnexpectedNull("productId", "productId", reader, errors)
                        productIdWasNull = true
                    }
                }
                2 -> {
                    setupId = intAdapter.fromJson(reader)
                    if (setupId == null) {
                        // The property name setupIdValue and the JSON key setupId are passed
                        // separately because they differ.
                        errors = NullValueErrors.plusUnexpectedNull("setupIdValue", "setupId", reader, errors)
                        setupIdWasNull = true
                    }
                }
                3 -> {
                    interfaceId = intAdapter.fromJson(reader)
                    if (interfaceId == null) {
                        errors = NullValueErrors.plusUnexpectedNull("interfaceIdValue", "interfaceId", reader,
                                errors)
                        interfaceIdWasNull = true
                    }
                }
                4 -> {
                    permutationId = intAdapter.fromJson(reader)
                    if (permutationId == null) {
                        errors = NullValueErrors.plusUnexpectedNull("permutationId", "permutationId", reader,
                                errors)
                        permutationIdWasNull = true
                    }
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = NullValueErrors.plusUnexpectedNull("name", "name", reader, errors)
                        nameWasNull = true
                    }
                }
                6 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    // Clears bit 6 even when the value is null, so an explicit null still counts
                    // as present. Example: -1 and 0xffffffbf gives 0xffffffbf, which matches the
                    // check below.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    features = listOfToolProfileFeatureAdapter.fromJson(reader)
                    if (features == null) {
                        errors = NullValueErrors.plusUnexpectedNull("features", "features", reader, errors)
                        featuresWasNull = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value here with its flag unset means the key never appeared, since a present null
        // sets the flag.
        if (!idWasNull && id == null) {
            errors = MissingValueErrors.plusMissingProperty("id", "id", reader, errors)
        }
        if (!productIdWasNull && productId == null) {
            errors = MissingValueErrors.plusMissingProperty("productId", "productId", reader, errors)
        }
        if (!setupIdWasNull && setupId == null) {
            errors = MissingValueErrors.plusMissingProperty("setupIdValue", "setupId", reader, errors)
        }
        if (!interfaceIdWasNull && interfaceId == null) {
            errors = MissingValueErrors.plusMissingProperty("interfaceIdValue", "interfaceId", reader, errors)
        }
        if (!permutationIdWasNull && permutationId == null) {
            errors = MissingValueErrors.plusMissingProperty("permutationId", "permutationId", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = MissingValueErrors.plusMissingProperty("name", "name", reader, errors)
        }
        if (!featuresWasNull && features == null) {
            errors = MissingValueErrors.plusMissingProperty("features", "features", reader, errors)
        }
        // Errors are joined one per line into a single exception, so a body missing both id and
        // name reports both.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // mask0 equals 0xffffffbf only when status was read; if it stayed -1, the else branch is
        // taken.
        return if (mask0 == 0xffffffbf.toInt()) {
            // Every non-null assertion here holds because a null required field added an error and
            // threw above.
            ToolProfileEntity(
                id = id!!,
                productId = productId!!,
                setupIdValue = setupId!!,
                interfaceIdValue = interfaceId!!,
                permutationId = permutationId!!,
                name = name!!,
                status = status,
                features = features!!
            )
        } else {
            // "status" was absent, so its default value is used.
            ToolProfileEntity(
                id = id!!,
                productId = productId!!,
                setupIdValue = setupId!!,
                interfaceIdValue = interfaceId!!,
                permutationId = permutationId!!,
                name = name!!,
                features = features!!
            )
        }
    }


    /**
     * Writes all eight keys in the same order as options; status goes through the nullable
     * adapter, so a null status is handed to it rather than skipped.
     */
    override fun toJson(writer: JsonWriter, value: ToolProfileEntity?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("setupId")
        intAdapter.toJson(writer, value.setupIdValue)
        writer.name("interfaceId")
        intAdapter.toJson(writer, value.interfaceIdValue)
        writer.name("permutationId")
        intAdapter.toJson(writer, value.permutationId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("features")
        listOfToolProfileFeatureAdapter.toJson(writer, value.features)
        writer.endObject()
            }

    override fun toString(): String = "GeneratedJsonAdapter(ToolProfileEntity)"
}
