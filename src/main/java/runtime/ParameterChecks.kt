package runtime

/** The null checks that the Java listeners run on the values that they were built with. */
object ParameterChecks {
    /** Throws a NullPointerException naming [name] when [value] is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
