package nullcheck

/** Kotlin's null checks of parameters and platform values (kotlin.jvm.internal.Intrinsics), as the Java code calls them. */
object NullChecks {
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        if (value == null) throw trimStackTrace(NullChecks::class.java.name, NullPointerException(parameterNullMessage(name)))
    }

    @JvmStatic
    fun checkExpression(value: Any?, expression: String) {
        if (value == null) throw trimStackTrace(NullChecks::class.java.name, NullPointerException("$expression must not be null"))
    }

    @JvmStatic
    fun parameterNullMessage(name: String): String {
        // The caller of the check is the method whose parameter was null.
        val caller = Thread.currentThread().stackTrace.firstOrNull { it.className != NullChecks::class.java.name && it.className != Thread::class.java.name }
        return "Parameter specified as non-null is null: method ${caller?.className}.${caller?.methodName}, parameter $name"
    }

    /** Drops the frames of [className] (and those above them) from [throwable]'s stack trace, which then starts at the caller. */
    @JvmStatic
    fun <T : Throwable> trimStackTrace(className: String, throwable: T): T {
        val frames = throwable.stackTrace
        val last = frames.indexOfLast { it.className == className }
        throwable.stackTrace = frames.copyOfRange(last + 1, frames.size)
        return throwable
    }
}
