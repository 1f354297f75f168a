/*
 * Wraps another type substitution so every projection it returns passes through
 * createCapturedIfNeeded, paired with the type parameter that the looked-up type refers to, if
 * any. b() reports the approximate flag given at construction.
 */
package typesystem.captured

import gb.DelegatedTypeSubstitution
import gb.KotlinType
import gb.TypeProjection
import gb.TypeSubstitution
import qa.TypeParameterDescriptor

internal class CapturedSubstitution(substitution: TypeSubstitution, private val approximate: Boolean) : DelegatedTypeSubstitution(substitution) {
    override fun b(): Boolean = approximate

    override fun get(kotlinType: KotlinType): TypeProjection? {
        return substitution[kotlinType]?.let {
            createCapturedIfNeeded(it, kotlinType.constructor.declarationDescriptor as? TypeParameterDescriptor)
        }
    }
}
