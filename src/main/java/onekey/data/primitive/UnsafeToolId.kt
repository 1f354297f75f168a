package onekey.data.primitive

/** Marks ToolId's raw constructor and value: code that uses them opts in, the rest goes through ToolId.V1 and display. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY)
annotation class UnsafeToolId(val message: String = "")
