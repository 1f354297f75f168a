package onekey.data

/**
 * How often a cellular tracker reports, which `cellular.CellularService` sends to the backend; [displayIndex] is its
 * row in the attachment's refresh-rate choice (`app.util.Helpers.getStringsForIds`).
 */
enum class CellularRefreshRate(val displayIndex: Int) {
    FIFTEEN_MINUTES(0), ONE_HOUR(1), ONE_DAY(2);
}

/** The refresh rate shown at this row of the choice, or null past its rows. */
val Int.toRefreshRate: CellularRefreshRate? get() = CellularRefreshRate.entries.firstOrNull { it.displayIndex == this }
