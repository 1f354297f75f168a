/*
 * Predicate that accepts a type whose constructor declaration is an OwnerDescriptor or a
 * ClassDescriptor; a missing declaration yields false.
 */
package filters

import descriptors.ClassDescriptor
import descriptors.OwnerDescriptor
import types.ConcreteType

internal object ClassOrPropertyFilter : Function1<ConcreteType, Boolean> {

    override fun invoke(it: ConcreteType) =
        it.constructor.declarationDescriptor.let { declaration ->
            declaration != null && (declaration is OwnerDescriptor || declaration is ClassDescriptor)
        }
}
