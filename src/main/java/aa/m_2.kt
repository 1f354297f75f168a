package aa

/**
 * Kotlin's null checks ([kotlin.jvm.internal.Intrinsics]) under the name and members that the first commit's
 * compiled Java classes call: [e] checks the value of an expression that Java handed back, [f] a parameter.
 */
object m_2 {
    @JvmStatic
    fun e(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun f(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
