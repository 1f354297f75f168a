package table

/** The tables' receiver ([app.table.TableScope]) under the name that the edit person screen's rows take. */
typealias TableScope = app.table.TableScope
