/*
 * Predicate that accepts a type only when its constructor's declaration is a ClassDescriptor whose
 * containing declaration is an OwnerDescriptor.
 */
package filters

import descriptors.ClassDescriptor
import descriptors.OwnerDescriptor
import types.ConcreteType

internal object ClassFilter : Function1<ConcreteType, Boolean> {

    override fun invoke(it: ConcreteType) =
        it.constructor.declarationDescriptor.let { declaration ->
            declaration != null && declaration is ClassDescriptor && declaration.containingDeclaration is OwnerDescriptor
        }
}
