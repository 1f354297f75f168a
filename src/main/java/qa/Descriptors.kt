package qa

/*
 * The descriptors of kotlin-reflect (served as org.jetbrains.kotlin:kotlin-reflect), under the
 * names that the code calls them by.
 */

typealias a_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

typealias c0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
