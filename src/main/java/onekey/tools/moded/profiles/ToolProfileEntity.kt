package onekey.tools.moded.profiles

import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId

/**
 * A moded tool's profile: a named set of feature values for one setup and interface of a product, as the
 * backend sends it (`ToolProfileEntityJsonAdapter`); [status] is null when it sends none.
 */
@JsonClass(generateAdapter = true)
data class ToolProfileEntity(
    val id: Int,
    val productId: ProductId,
    val setupIdValue: Int,
    val interfaceIdValue: Int,
    val permutationId: Int,
    val name: String,
    val status: Int? = null,
    val features: List<ToolProfileFeature>,
) {
    /** The setup id of the modes that the profile is for. */
    val modeTypeId: Int get() = setupIdValue

    /** The setup id, as the mode manager logs it. */
    val sid: Int get() = setupIdValue

    /** The setup id, as the torque wrench's mode replacement reads it. */
    val modeId: Int get() = setupIdValue
}

/** A profile as the bulk response lists it: the same fields as the entity. */
typealias ToolProfileResponse = ToolProfileEntity
