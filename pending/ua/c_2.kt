/*
 * Visibility "protected_static" that overrides only its display text and its g_2.c mapping.
 */
package ua

object c_2 : qa.f0_2("protected_static", true) {
    override fun b(): String {
        return "protected/*protected static*/"
    }

    override fun c(): qa.f0_2 {
        return qa.e0_2.g_2.c
    }
}
