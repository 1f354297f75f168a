package zl

import N.SparseMap
import app.core.BinaryData

/** One event of a data logger's log: its items' bytes by item id, complete when every item was read. */
data class NextGenDataLoggerEvent(val isComplete: Boolean, val items: SparseMap<BinaryData>)
