/*
 * Visibility named "package": compares 0 to itself, 1 against e_2.c and f_2.c, and -1 otherwise.
 */
package ua

object a_2 : qa.f0_2("package", false) {
    override fun a(visibility: qa.f0_2): Int? {
        if (this === visibility) return 0
        return when (visibility) {
            qa.e0_2.e_2.c, qa.e0_2.f_2.c -> 1
            else -> - 1
        }
    }
    override fun b(): String {
        return "public/*package*/"
    }

    override fun c(): qa.f0_2 {
        return qa.e0_2.g_2.c
    }
}
