/*
 * Holds one setup record that Moshi maps from JSON, with each property bound to its JSON key by
 * @Json. SetupJsonAdapter builds these objects. The class overrides equals and hashCode because a
 * data class compares IntArray properties by reference. The overrides compare and hash the two
 * feature id arrays by content, so two separately parsed copies of the same record are equal.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Setup(
    @Json(name = "name")
    val name: String,
    @Json(name = "setupId")
    val setupIdValue: Int,
    @Json(name = "interfaceId")
    val interfaceIdValue: Int,
    @Json(name = "primarySetupFeatures")
    val primarySetupFeatureIds: IntArray,
    @Json(name = "optionalSetupFeatures")
    val optionalSetupFeatureIds: IntArray,
    @Json(name = "supportedMeasures")
    val supportedMeasures: Int,
    @Json(name = "permutationDataId")
    val permutationDataId: Int?,
    @Json(name = "minimumClientVersion")
    val minimumClientVersion: Int,
    @Json(name = "features")
    val features: List<Feature>?,
) {
    /** [setupIdValue], as a legacy profile records it. */
    val id: Int get() = setupIdValue

    // The feature id arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the unchecked cast on the next line.
        if (javaClass != other?.javaClass) return false
        other as Setup
        if (name != other.name) return false
        if (setupIdValue != other.setupIdValue) return false
        if (interfaceIdValue != other.interfaceIdValue) return false
        // Arrays match only with the same ints in the same order, so [1, 2] and [2, 1] differ.
        if (!primarySetupFeatureIds.contentEquals(other.primarySetupFeatureIds)) return false
        if (!optionalSetupFeatureIds.contentEquals(other.optionalSetupFeatureIds)) return false
        if (supportedMeasures != other.supportedMeasures) return false
        if (permutationDataId != other.permutationDataId) return false
        if (minimumClientVersion != other.minimumClientVersion) return false
        if (features != other.features) return false
        return true
    }

    /**
     * Mixes the same fields that equals compares, hashing the arrays by content, so equal setups
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + setupIdValue
        result = 31 * result + interfaceIdValue
        result = 31 * result + primarySetupFeatureIds.contentHashCode()
        result = 31 * result + optionalSetupFeatureIds.contentHashCode()
        result = 31 * result + supportedMeasures
        // A null id and an id of 0 both add 0 here, so they collide in the hash, but equals still
        // tells them apart.
        result = 31 * result + (permutationDataId ?: 0)
        result = 31 * result + minimumClientVersion
        result = 31 * result + (features?.hashCode() ?: 0)
        return result
    }
}
