/*
 * Converts PermutationAlternateSetting to and from JSON. fromJson reads the six known keys in any
 * order, skips unknown keys and never checks for missing ones, so even {} yields an object whose
 * fields are all null. toJson always writes all six keys in a fixed order, each through the
 * matching nested adapter.
 */
package onekey.tools.moded.values.permutation

import pairs.NullValueException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermutationAlternateSettingJsonAdapter(moshi: Moshi) : JsonAdapter<PermutationAlternateSetting>() {
    /**
     * The index of each key here must match the branch numbers 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "speed-selector",
        "shutdown",
        "materialCategory",
        "material",
        "blade",
        "materialSize",
    )

    // Shared by "speed-selector" and "shutdown".
    private val speedSelectorAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "speedSelector")
    /**
     * The four nested adapters come from Moshi, which resolves them for the other permutation
     * classes.
     */
    private val materialCategoryAdapter: JsonAdapter<PermutationMaterialCategory?> = moshi.adapter(PermutationMaterialCategory::class.java, emptySet(), "materialCategory")
    private val materialAdapter: JsonAdapter<PermutationMaterial?> = moshi.adapter(PermutationMaterial::class.java, emptySet(), "material")
    private val bladeAdapter: JsonAdapter<PermutationBlade?> = moshi.adapter(PermutationBlade::class.java, emptySet(), "blade")
    private val materialSizeAdapter: JsonAdapter<PermutationMaterialSize?> = moshi.adapter(PermutationMaterialSize::class.java, emptySet(), "materialSize")

    override fun toString(): String = "GeneratedJsonAdapter(PermutationAlternateSetting)"

    override fun toJson(writer: JsonWriter, value: PermutationAlternateSetting?) {
        // Only a null top-level value is refused here. Null fields inside the object are passed on
        // to the nested adapters.
        if (value == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("speed-selector")
        speedSelectorAdapter.toJson(writer, value.speedSelector)
        writer.name("shutdown")
        // The shutdown value is also an Int?, so it reuses the speed-selector adapter.
        speedSelectorAdapter.toJson(writer, value.shutdown)
        writer.name("materialCategory")
        materialCategoryAdapter.toJson(writer, value.materialCategory)
        writer.name("material")
        materialAdapter.toJson(writer, value.material)
        writer.name("blade")
        bladeAdapter.toJson(writer, value.blade)
        writer.name("materialSize")
        materialSizeAdapter.toJson(writer, value.materialSize)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PermutationAlternateSetting {
        reader.beginObject()
        var speedSelectorValue: Int? = null
        var shutdownValue: Int? = null
        var materialCategoryValue: PermutationMaterialCategory? = null
        var materialValue: PermutationMaterial? = null
        var bladeValue: PermutationBlade? = null
        var materialSizeValue: PermutationMaterialSize? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its value are both skipped, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // If a key repeats, each read overwrites the local, so the last occurrence wins.
                0 -> speedSelectorValue = speedSelectorAdapter.fromJson(reader)
                1 -> shutdownValue = speedSelectorAdapter.fromJson(reader)
                2 -> materialCategoryValue = materialCategoryAdapter.fromJson(reader)
                3 -> materialValue = materialAdapter.fromJson(reader)
                4 -> bladeValue = bladeAdapter.fromJson(reader)
                5 -> materialSizeValue = materialSizeAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // No validation happens here. Every local may still be null, which the all-nullable
        // constructor accepts.
        return PermutationAlternateSetting(
            speedSelectorValue,
            shutdownValue,
            materialCategoryValue,
            materialValue,
            bladeValue,
            materialSizeValue,
        )
    }
}
