/*
 * Draws one NotificationCard per row of owner.table, in list order, with four false flags, a null
 * argument and fixed flag values.
 */
package app.devicedetail

import app.notification.NotificationCard
import design.TableScope
import kotlin.jvm.internal.Lambda

/** Table content: one notification card per table row of [owner]. */
class TableRowsContent(@JvmField val owner: ItemDetailRewriteState) : Lambda<Unit>(3),
  Function3<TableScope, j0.j_2, Int, Unit> {

  override fun invoke(table: TableScope, composer: j0.j_2, changed: Int) {
    // Rows are read when the lambda runs, and an empty list draws nothing.
    for (row in owner.table.rows) {
      NotificationCard(
        table,
        row,
        false,
        false,
        false,
        false,
        null,
        composer,
        392,
        60,
      )
    }
  }
}
