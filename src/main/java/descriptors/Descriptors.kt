package descriptors

/*
 * The descriptors of kotlin-reflect (served as org.jetbrains.kotlin:kotlin-reflect), under the
 * names that `app.classifiers` calls them by.
 */

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

typealias MemberDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
