package dates

import java.util.Date

object DateDefaults {
    /** The time before every change: a sync from it is a full download. */
    val EPOCH = Date(0)
}
