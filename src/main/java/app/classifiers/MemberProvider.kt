/*
 * Looks up a class's constructors, nested classes, functions by name and static members, each
 * returned as an untyped collection.
 */
package app.classifiers

import descriptors.ClassDescriptor
import symbols.Consumer

interface MemberProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<*>
    fun getFunctionsByName(name: Consumer, classDescriptor: ClassDescriptor): Collection<*>
    fun getStaticMembers(classDescriptor: ClassDescriptor): Collection<*>

    /**
     * Every query here returns an empty list rather than null, so callers can iterate over the
     * result without checks and find no members.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getFunctionsByName(name: Consumer, classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getStaticMembers(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
    }
}
