package app.util3

/** The tables' receiver ([app.table.TableScope]) under the name that the repair order's rows extend. */
typealias TableScope = app.table.TableScope
