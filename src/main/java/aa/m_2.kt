package aa

/**
 * Kotlin's null checks ([kotlin.jvm.internal.Intrinsics]) under the name that the compiled Java
 * classes call: [f] fails on a null parameter, [e] on a null value that an expression answered.
 */
object m_2 {
    @JvmStatic
    fun f(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Fails on a null value that an expression, described by [expression], answered. */
    @JvmStatic
    fun e(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }
}
