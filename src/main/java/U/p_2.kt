/*
 * Builds a column's measure policy by invoking the composable lambda directly with the caller's
 * composer and changed flags 0; the lambda hands the policy out through a captured variable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package U

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Compose's columnMeasurePolicy (ColumnKt) as the compiled layouts call it with their composer. */
object p_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy {
        // The lambda runs before the return below, which sets the policy before it is read.
        lateinit var policy: MeasurePolicy
        val measure: @Composable () -> Unit = { policy = columnMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        (measure as Function2<Composer, Int, Unit>)(composer, 0)
        return policy
    }
}
