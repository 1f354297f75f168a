package Sa

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/** kotlin-reflect's descriptor checks, as the code calls them. */
object j_2 {
    /** Whether the descriptor is a class of that kind. */
    fun n(descriptor: DeclarationDescriptor?, kind: ClassKind) = descriptor is ClassDescriptor && descriptor.kind == kind
}
