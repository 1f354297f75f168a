package holders

/** A value made the first time that it is read ([value]), as the barcode scan's error tray holds its views. */
class ValueHolder(initializer: () -> Any) {
    val value: Any by lazy(initializer)

    companion object {
        /** The value that [value] read. */
        fun unwrap(value: Any): Any = value
    }
}
