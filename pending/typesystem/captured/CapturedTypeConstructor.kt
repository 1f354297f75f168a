/*
 * Type constructor for a captured non-invariant projection. It has no parameters and no
 * declaration, takes its built-ins from the projected type, and exposes exactly one supertype,
 * which depends on the projection kind.
 */
package typesystem.captured

import gb.KotlinType
import gb.TypeProjection
import gb.Variance
import hb.j_2
import na.KotlinBuiltIns
import qa.ClassifierDescriptor
import qa.TypeParameterDescriptor

internal class CapturedTypeConstructor(override val projection: TypeProjection) : CapturedType {
    @JvmField
    var supertypes: j_2? = null

    init {
        // Only non-invariant projections are captured
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    /**
     * An out projection's bound becomes the supertype, so out Number gives Number; any other kind
     * gives nullable Any, so in String gives Any?.
     */
    override fun getSupertypes(): Collection<KotlinType> {
        val superType =
            if (projection.getProjectionKind() == Variance.OUT_VARIANCE)
                projection.type
            else getBuiltIns().nullableAnyType
        return listOf(superType)
    }

    override fun s(): Boolean = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.constructor.builtIns

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
