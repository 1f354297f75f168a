/*
 * Converts PermutationBlade to and from a JSON object with Moshi. Each property gets its own
 * delegate adapter, built once from the Moshi instance passed in. fromJson matches keys against
 * the options table by index and gathers every null or missing required value into one error set.
 * Only after that check does it build the object. toJson writes the five keys in a fixed order.
 * name and sortOrder are required, while description, isBest and bladeCodes may be absent or null.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.HashUtils
import util.StringResolver

class PermutationBladeJsonAdapter(moshi: Moshi) : JsonAdapter<PermutationBlade>() {
    /**
     * Each key's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a key means renumbering those
     * branches.
     */
    private val options: Options = Options.of(
        "description",
        "isBest",
        "bladeCodes",
        "name",
        "sortOrder"
    )

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val isBestAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBest")

    private val bladeCodesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "bladeCodes"
        )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val sortOrderAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sortOrder")

    public override fun fromJson(reader: JsonReader): PermutationBlade {
        var description: String? = null
        var isBest: Boolean? = null
        var bladeCodes: List<String>? = null
        var name: String? = null
        var sortOrder: Int? = null
        // The WasNull flags stop a key that was present but null from also being reported as
        // missing after the loop.
        var nameWasNull = false
        reader.beginObject()
        var sortOrderWasNull = false
        // Problems are gathered rather than thrown at once, so one JsonDataException lists all of
        // them, one per line; for example {"name": null} with no sortOrder gives a null error for
        // name and a missing error for sortOrder.
        var errors: Set<String> = emptySet<String>()
        // A repeated key overwrites the earlier value, but an error recorded for an earlier null
        // stays, so {"name": null, "name": "x"} still fails.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> isBest = isBestAdapter.fromJson(reader)
                2 -> bladeCodes = bladeCodesAdapter.fromJson(reader)
                3 -> {
                    val _v = nameAdapter.fromJson(reader)
                    if (_v == null) {
                        nameWasNull = true
                        errors = StringResolver.unexpectedNull(
                            "name", "name", reader, errors
                        )
                    } else name = _v
                }
                4 -> {
                    val _v = sortOrderAdapter.fromJson(reader)
                    if (_v == null) {
                        sortOrderWasNull = true
                        errors = StringResolver.unexpectedNull(
                            "sortOrder", "sortOrder",
                            reader, errors
                        )
                    } else sortOrder = _v
                }
                -1 -> {
                    // selectName returned -1, so the key is not in the table: both the name and
                    // its value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, once the whole object is consumed; a required field that is
        // neither flagged null nor set never appeared at all.
        if (!nameWasNull && name == null) {
            errors = HashUtils.missingProperty("name", "name", reader, errors)
        }
        if (!sortOrderWasNull && sortOrder == null) {
            errors = HashUtils.missingProperty("sortOrder", "sortOrder", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // An empty error set means name and sortOrder were both assigned, because each unset case
        // added an error, so the !! operators here cannot throw.
        return PermutationBlade(
            description,
            isBest,
            bladeCodes,
            name!!,
            sortOrder!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: PermutationBlade?) {
        // Unlike fromJson's nullable fields, a null blade is refused; writing a nullable value
        // needs the nullSafe wrapper named in the message.
        val blade: PermutationBlade = value ?: throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        // All five names are always written; when a nullable property is null, the writer's
        // serializeNulls setting decides whether its key stays in the output.
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, blade.description)
        writer.name("isBest")
        isBestAdapter.toJson(writer, blade.isBest)
        writer.name("bladeCodes")
        bladeCodesAdapter.toJson(writer, blade.bladeCodes)
        writer.name("name")
        nameAdapter.toJson(writer, blade.name)
        writer.name("sortOrder")
        sortOrderAdapter.toJson(writer, blade.sortOrder)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PermutationBlade), naming the adapter's target type.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("GeneratedJsonAdapter").append("(").append("PermutationBlade")
            .append(")")
        return stringBuilder.toString()
    }
}
