package Wa

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** kotlin-reflect's descriptor helpers, as the code calls them. */
object c_2 {
    /** The module that holds the descriptor. */
    fun j(descriptor: DeclarationDescriptor) = DescriptorUtilsKt.getModule(descriptor)
}
