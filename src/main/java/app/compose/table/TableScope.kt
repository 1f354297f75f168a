package app.compose.table

/** The tables' receiver ([app.table.TableScope]) under the name that the row demos extend. */
typealias TableScope = app.table.TableScope
