/*
 * Draws one row of the total impact counter: an info button that sends
 * TotalImpactContentBuilder.instance as a view effect, followed by the current value as a
 * percentage of the maximum.
 */
package recalibration.timer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.ralvalia.onekey.R
import recalibration.TotalImpactContentBuilder
import recalibration.TotalImpactCounterComponent

@Composable
fun RowScope.TotalImpactCounterContent(
    row: TotalImpactCounterComponent.State,
    component: TotalImpactCounterComponent,
) {
    IconButton(
        onClick = { component.viewEffectSender(TotalImpactContentBuilder.instance) },
        modifier = Modifier.testTag("total_impact_counter_info_icon"),
        content = TotalImpactCounterIcons.infoIconContent,
    )

    // Multiplying before dividing keeps precision for integer values: current 7 of max 9 gives 700
    // / 9 = 77, whereas dividing first would give 0.
    val percentageValue = row.currentValue.times(100).div(row.maxValue)

    Text(
        modifier = Modifier.testTag("total_impact_counter_progress_value"),
        text = stringResource(R.string.total_impact_counter_percentage_value, percentageValue),
    )
}
