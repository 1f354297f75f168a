/*
 * Turns type arguments into captured types where their projection differs from the parameter's
 * declared variance. It also builds substitutions that apply this to every argument, either at
 * once for indexed substitutions or on each lookup through CapturedSubstitution.
 */
package typesystem.captured

import util3.LockBasedStorageManager
import gb.IndexedParametersSubstitution
import gb.LazyWrappedType
import gb.TypeProjection
import gb.TypeProjectionImpl
import gb.TypeSubstitution
import gb.Variance
import gb.b0_2
import qa.TypeParameterDescriptor

fun createCapturedIfNeeded(typeProjection: TypeProjection, typeParameterDescriptor: TypeParameterDescriptor?): TypeProjection {
    if (typeParameterDescriptor == null ||
            typeProjection.projectionKind == Variance.INVARIANT)
        return typeProjection

    // A projection kind that matches the parameter's variance, as out String for an out parameter,
    // adds nothing, so only the type is kept. A star projection's type is wrapped lazily without
    // locking instead of being read now.
    if (typeParameterDescriptor.variance == typeProjection.projectionKind) {
        val type =
            if (typeProjection.isStarProjection) {
                LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type }
            }
            else {
                typeProjection.type
            }

        return TypeProjectionImpl(type)
    }

    // Any other mismatch, such as in String for an out parameter, is captured.
    val constructor = CapturedTypeConstructor(typeProjection)
    val capturedType = CapturedApproximateType(typeProjection, constructor, false, b0_2.e)

    return TypeProjectionImpl(capturedType)
}

fun TypeSubstitution.captureSubstitution(): TypeSubstitution {
    return when (this) {
        is IndexedParametersSubstitution -> IndexedParametersSubstitution(parameters, arguments.zip(parameters).map { (t, p) ->
            createCapturedIfNeeded(t, p)
        }.toTypedArray(), true)

        else -> CapturedSubstitution(this, true)
    }
}
