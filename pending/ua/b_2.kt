/*
 * Visibility "protected_and_package": 0 against itself, null (not comparable) against b_2.c, 1
 * against e_2.c or f_2.c, otherwise -1.
 */
package ua

object b_2 : qa.f0_2("protected_and_package", true) {
    override fun a(visibility: qa.f0_2): Int? = when {
        this == visibility -> 0
        visibility == qa.e0_2.b_2.c -> null
        visibility == qa.e0_2.e_2.c || visibility == qa.e0_2.f_2.c -> 1
        else -> - 1
    }
    override fun b(): String {
        return "protected/*protected and package*/"
    }

    override fun c(): qa.f0_2 {
        return qa.e0_2.g_2.c
    }
}
