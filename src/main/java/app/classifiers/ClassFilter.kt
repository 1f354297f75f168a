/*
 * Decides whether to accept a class, given its containing package: AcceptAllFilter takes every
 * class, and NotAnnotatedFilter rejects classes whose package carries FilterAnnotations.EXCLUDED.
 */
package app.classifiers

import descriptors.ClassDescriptor
import descriptors.MemberDescriptor

interface ClassFilter {
    fun accepts(classDescriptor: ClassDescriptor, containingPackage: MemberDescriptor): Boolean

    object AcceptAllFilter : ClassFilter {
        override fun accepts(classDescriptor: ClassDescriptor, containingPackage: MemberDescriptor) = true
    }

    object NotAnnotatedFilter : ClassFilter {
        override fun accepts(classDescriptor: ClassDescriptor, containingPackage: MemberDescriptor) =
            !containingPackage.annotations.hasAnnotation(FilterAnnotations.EXCLUDED)
    }
}
