/*
 * Converts Setup to and from a JSON object. toJson writes all nine keys in a fixed order. fromJson
 * accepts the keys in any order and skips unknown keys. For each required property, fromJson
 * records an error if the value is null or the key never appears. It then throws one
 * JsonDataException listing every collected error. It builds a Setup only when that list is empty.
 * permutationDataId and features are optional and may stay null.
 */
package onekey.tools.moded.values.featureitem

import jsonerrors.HashUtils
import jsonerrors.StringResolver

import pairs.NullValueException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SetupJsonAdapter(moshi: Moshi) : JsonAdapter<Setup>() {
    /**
     * The position of each key here is the index that selectName returns, and it must match the
     * branch numbers 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "setupId",
        "interfaceId",
        "primarySetupFeatures",
        "optionalSetupFeatures",
        "supportedMeasures",
        "permutationDataId",
        "minimumClientVersion",
        "features",
    )
    /**
     * Each adapter is fetched from Moshi once, when this adapter is constructed. The last argument
     * is the property name that Moshi's messages refer to.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One Int adapter serves all five required int properties, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "setupIdValue")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(Types.arrayOf(Int::class.javaPrimitiveType!!), emptySet(), "primarySetupFeatureIds")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "permutationDataId")
    private val listOfFeatureAdapter: JsonAdapter<List<Feature>> = moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java), emptySet(), "features")
    override fun toString(): String = "GeneratedJsonAdapter(Setup)"
    override fun toJson(writer: JsonWriter, value: Setup?) {
        // A null top-level value is rejected here. Callers that need nulls wrap this adapter with
        // nullSafe().
        if (value == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("setupId")
        intAdapter.toJson(writer, value.setupIdValue)
        writer.name("interfaceId")
        intAdapter.toJson(writer, value.interfaceIdValue)
        writer.name("primarySetupFeatures")
        intArrayAdapter.toJson(writer, value.primarySetupFeatureIds)
        writer.name("optionalSetupFeatures")
        intArrayAdapter.toJson(writer, value.optionalSetupFeatureIds)
        writer.name("supportedMeasures")
        intAdapter.toJson(writer, value.supportedMeasures)
        writer.name("permutationDataId")
        nullableIntAdapter.toJson(writer, value.permutationDataId)
        writer.name("minimumClientVersion")
        intAdapter.toJson(writer, value.minimumClientVersion)
        writer.name("features")
        listOfFeatureAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Setup {
        reader.beginObject()
        var nameValue: String? = null
        var nameDoSet0 = false
        var setupIdValue: Int? = null
        var setupIdDoSet1 = false
        var interfaceIdValue: Int? = null
        var interfaceIdDoSet2 = false
        var primarySetupFeatureIdsValue: IntArray? = null
        var primarySetupFeatureIdsDoSet3 = false
        var optionalSetupFeatureIdsValue: IntArray? = null
        var optionalSetupFeatureIdsDoSet4 = false
        var supportedMeasuresValue: Int? = null
        var supportedMeasuresDoSet5 = false
        var permutationDataIdValue: Int? = null
        var minimumClientVersionValue: Int? = null
        var minimumClientVersionDoSet7 = false
        var featuresValue: List<Feature>? = null
        // Collects every problem found while reading. Each helper call replaces this set with the
        // set it returns. A non-empty set at the end makes fromJson throw.
        var error_message_builder: Set<String> = setOf()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not one of the nine options. The
                    // key and its whole value are skipped, so unknown fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    // A JSON null for a required property is recorded as an error here, and the
                    // loop keeps reading to find further problems.
                    if (nameValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "name",
                            "name",
                            reader,
                            error_message_builder
                        )
                        // Setting the flag stops the missing-property check after the loop from
                        // adding a second error for the same key. For example, {"name": null}
                        // yields one unexpected-null entry, not also a missing one.
                        nameDoSet0 = true
                    }
                }

                1 -> {
                    setupIdValue = intAdapter.fromJson(reader)
                    if (setupIdValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "setupIdValue",
                            "setupId",
                            reader,
                            error_message_builder
                        )
                        setupIdDoSet1 = true
                    }
                }

                2 -> {
                    interfaceIdValue = intAdapter.fromJson(reader)
                    if (interfaceIdValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "interfaceIdValue",
                            "interfaceId",
                            reader,
                            error_message_builder
                        )
                        interfaceIdDoSet2 = true
                    }
                }

                3 -> {
                    primarySetupFeatureIdsValue = intArrayAdapter.fromJson(reader)
                    if (primarySetupFeatureIdsValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "primarySetupFeatureIds",
                            "primarySetupFeatures",
                            reader,
                            error_message_builder
                        )
                        primarySetupFeatureIdsDoSet3 = true
                    }
                }

                4 -> {
                    optionalSetupFeatureIdsValue = intArrayAdapter.fromJson(reader)
                    if (optionalSetupFeatureIdsValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "optionalSetupFeatureIds",
                            "optionalSetupFeatures",
                            reader,
                            error_message_builder
                        )
                        optionalSetupFeatureIdsDoSet4 = true
                    }
                }

                5 -> {
                    supportedMeasuresValue = intAdapter.fromJson(reader)
                    if (supportedMeasuresValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "supportedMeasures",
                            "supportedMeasures",
                            reader,
                            error_message_builder
                        )
                        supportedMeasuresDoSet5 = true
                    }
                }

                // permutationDataId needs no null check. An explicit null and an absent key both
                // leave it null.
                6 -> permutationDataIdValue = nullableIntAdapter.fromJson(reader)
                7 -> {
                    minimumClientVersionValue = intAdapter.fromJson(reader)
                    if (minimumClientVersionValue == null) {
                        error_message_builder = StringResolver.addUnexpectedNull(
                            "minimumClientVersion",
                            "minimumClientVersion",
                            reader,
                            error_message_builder
                        )
                        minimumClientVersionDoSet7 = true
                    }
                }

                // features is optional in the same way. Its flag-free handling means a null list
                // passes straight into Setup.
                8 -> featuresValue = listOfFeatureAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A missing-property error is added only when the key never appeared and no null was
        // already reported for it. If a key appears twice, first as null and then with a value,
        // the value is kept, but the recorded null still makes fromJson throw.
        if (!nameDoSet0 && nameValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "name",
                "name",
                reader,
                error_message_builder
            )
        }
        if (!setupIdDoSet1 && setupIdValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "setupIdValue",
                "setupId",
                reader,
                error_message_builder
            )
        }
        if (!interfaceIdDoSet2 && interfaceIdValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "interfaceIdValue",
                "interfaceId",
                reader,
                error_message_builder
            )
        }
        if (!primarySetupFeatureIdsDoSet3 && primarySetupFeatureIdsValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "primarySetupFeatureIds",
                "primarySetupFeatures",
                reader,
                error_message_builder
            )
        }
        if (!optionalSetupFeatureIdsDoSet4 && optionalSetupFeatureIdsValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "optionalSetupFeatureIds",
                "optionalSetupFeatures",
                reader,
                error_message_builder
            )
        }
        if (!supportedMeasuresDoSet5 && supportedMeasuresValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "supportedMeasures",
                "supportedMeasures",
                reader,
                error_message_builder
            )
        }
        if (!minimumClientVersionDoSet7 && minimumClientVersionValue == null) {
            error_message_builder = HashUtils.addMissingProperty(
                "minimumClientVersion",
                "minimumClientVersion",
                reader,
                error_message_builder
            )
        }
        // All errors are reported together, one per line. For example, input that lacks setupId
        // and has "name": null produces a two-line message.
        if (error_message_builder.size != 0) throw JsonDataException(error_message_builder.joinToString("\n"))
        // The !! casts rely on the checks above. Any required local still null here has already
        // passed through one of the helper calls before the size check.
        return Setup(
            nameValue!!,
            setupIdValue!!,
            interfaceIdValue!!,
            primarySetupFeatureIdsValue!!,
            optionalSetupFeatureIdsValue!!,
            supportedMeasuresValue!!,
            permutationDataIdValue,
            minimumClientVersionValue!!,
            featuresValue
        )
    }
}
