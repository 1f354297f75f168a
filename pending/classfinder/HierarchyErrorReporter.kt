/*
 * Handles both reported conditions by throwing IllegalStateException, so an uninferable visibility
 * or an incomplete class hierarchy stops the caller instead of being recorded.
 */
package classfinder

import cb.t_2

object HierarchyErrorReporter : t_2 {
    override fun a(descriptor: qa.b_2) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun b(
        descriptor: ta.b_2,
        unresolvedClasses: ArrayList<*>
    ) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedClasses")
    }
}
