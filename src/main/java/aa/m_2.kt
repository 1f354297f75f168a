package aa

/**
 * Kotlin's null checks ([kotlin.jvm.internal.Intrinsics]) under the name that the compiled Java
 * classes call, with the member that the build's ones call: [f] fails on a null value.
 */
object m_2 {
    @JvmStatic
    fun f(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
