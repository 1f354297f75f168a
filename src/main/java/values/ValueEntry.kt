package values

/** One value of a data log record, as the Gen4 data logger's events select it (`ValueSelector`). */
interface ValueEntry {
    val value: Any?
}
