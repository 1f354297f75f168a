/*
 * Lets a computed type be refined in a context; IdentityTypeRefiner ignores the context and
 * returns the computed type unchanged.
 */
package app.classifiers

import symbols.RefinementContext
import types.SimpleType

interface TypeRefiner {
    fun refineType(context: RefinementContext, computedType: SimpleType): SimpleType

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(context: RefinementContext, computedType: SimpleType): SimpleType = computedType
    }
}
