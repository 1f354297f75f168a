/*
 * Reads and writes PermutationItemEntity as a JSON object with Moshi. The constructor builds one
 * delegate adapter per value type, and a single int adapter serves id, permutationDataId and
 * unitOfMeasure. fromJson walks the keys, records a null error for each required field given as
 * null and skips unknown keys. It then adds a missing error for required fields never seen and
 * throws a single JsonDataException if any error was recorded. lastUpdatedOn and options stay null
 * when absent, and toJson writes all seven keys in the order of the options table.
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

class PermutationItemEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<PermutationItemEntity>() {
    /**
     * Positions here are the indices matched in fromJson's when, 0 for id up to 6 for
     * permutations; keep the two in step.
     */
    private val options: Options = Options.of(
        "id",
        "permutationDataId",
        "featureIds",
        "lastUpdatedOn",
        "unitOfMeasure",
        "options",
        "permutations"
    )

    /**
     * Shared by the three int fields, so any change to how this adapter parses affects all three.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * The element type is the boxed Integer, since a List cannot hold primitive ints.
     */
    private val featureIdsAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "featureIds")

    private val lastUpdatedOnAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "lastUpdatedOn")

    private val optionsAdapter: JsonAdapter<PermutationOptions?> =
        moshi.adapter(PermutationOptions::class.java, emptySet(), "options")

    /**
     * Each element goes through the Moshi adapter for Permutation; an element that fails there
     * throws straight out of the loop, before the collected errors are reported.
     */
    private val permutationsAdapter: JsonAdapter<List<Permutation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Permutation::class.java), emptySet(),
            "permutations")

    public override fun fromJson(reader: JsonReader): PermutationItemEntity {
        var id: Int? = null
        var permutationDataId: Int? = null
        var featureIds: List<Int>? = null
        var lastUpdatedOn: String? = null
        var unitOfMeasure: Int? = null
        var options: PermutationOptions? = null
        var permutations: List<Permutation>? = null
        // Set when a required key was present but null, so the missing check after the loop does
        // not report the same field a second time.
        var idWasNull = false
        var permutationDataIdWasNull = false
        var featureIdsWasNull = false
        var unitOfMeasureWasNull = false
        var permutationsWasNull = false
        reader.beginObject()
        // Errors accumulate so one exception reports every bad field; an object holding only "id":
        // 3 adds four missing entries, for permutationDataId, featureIds, unitOfMeasure and
        // permutations, joined by newlines.
        var errors: Set<String> = emptySet<String>()
        while (reader.hasNext()) {
            // this.options is needed because the local variable options declared above holds the
            // PermutationOptions value and shadows the property that holds the key table.
            when (reader.selectName(this.options)) {
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        idWasNull = true
                        errors = StringResolver.unexpectedNull("id", "id", reader,
                            errors)
                    } else id = _v
                }
                1 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        permutationDataIdWasNull = true
                        errors = StringResolver.unexpectedNull("permutationDataId",
                            "permutationDataId", reader, errors)
                    } else permutationDataId = _v
                }
                2 -> {
                    val _v = featureIdsAdapter.fromJson(reader)
                    if (_v == null) {
                        featureIdsWasNull = true
                        errors = StringResolver.unexpectedNull("featureIds", "featureIds",
                            reader, errors)
                    } else featureIds = _v
                }
                // There is no null check here because lastUpdatedOn is nullable: a JSON null or an
                // absent key both leave it null without error.
                3 -> {
                    lastUpdatedOn = lastUpdatedOnAdapter.fromJson(reader)
                }
                4 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        unitOfMeasureWasNull = true
                        errors = StringResolver.unexpectedNull("unitOfMeasure", "unitOfMeasure",
                            reader, errors)
                    } else unitOfMeasure = _v
                }
                5 -> {
                    // Nullable like lastUpdatedOn, so a null here is accepted as is.
                    options = optionsAdapter.fromJson(reader)
                }
                6 -> {
                    val _v = permutationsAdapter.fromJson(reader)
                    if (_v == null) {
                        permutationsWasNull = true
                        errors = StringResolver.unexpectedNull("permutations", "permutations",
                            reader, errors)
                    } else permutations = _v
                }
                -1 -> {
                    // Unknown keys (selectName gave -1) are dropped with their values, so extra
                    // JSON fields neither fail nor survive a round trip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null and not flagged as null never appeared in the object
        // at all.
        if (!idWasNull && id == null) {
            errors = HashUtils.missingProperty("id", "id", reader, errors)
        }
        if (!permutationDataIdWasNull && permutationDataId == null) {
            errors = HashUtils.missingProperty("permutationDataId", "permutationDataId", reader, errors)
        }
        if (!featureIdsWasNull && featureIds == null) {
            errors = HashUtils.missingProperty("featureIds", "featureIds", reader, errors)
        }
        if (!unitOfMeasureWasNull && unitOfMeasure == null) {
            errors = HashUtils.missingProperty("unitOfMeasure", "unitOfMeasure", reader, errors)
        }
        if (!permutationsWasNull && permutations == null) {
            errors = HashUtils.missingProperty("permutations", "permutations", reader, errors)
        }
        // With no errors, every required local was assigned, which keeps the !! conversions below
        // from throwing.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return PermutationItemEntity(
            id!!,
            permutationDataId!!,
            featureIds!!,
            lastUpdatedOn,
            unitOfMeasure!!,
            options,
            permutations!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: PermutationItemEntity?) {
        // Null input is rejected; wrap the adapter with nullSafe to write a nullable entity.
        val entity: PermutationItemEntity = value ?: throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys go out in the same order as the options table; a null lastUpdatedOn or options is
        // written as a null value, which the writer's serializeNulls setting keeps or drops.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, entity.id)
        writer.name("permutationDataId")
        intAdapter.toJson(writer, entity.permutationDataId)
        writer.name("featureIds")
        featureIdsAdapter.toJson(writer, entity.featureIds)
        writer.name("lastUpdatedOn")
        lastUpdatedOnAdapter.toJson(writer, entity.lastUpdatedOn)
        writer.name("unitOfMeasure")
        intAdapter.toJson(writer, entity.unitOfMeasure)
        writer.name("options")
        optionsAdapter.toJson(writer, entity.options)
        writer.name("permutations")
        permutationsAdapter.toJson(writer, entity.permutations)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PermutationItemEntity).
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("GeneratedJsonAdapter").append("(").append("PermutationItemEntity")
            .append(")")
        return stringBuilder.toString()
    }
}
