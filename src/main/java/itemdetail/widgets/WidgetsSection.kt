package itemdetail.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.Item
import app.table.Table
import stepper.StepperItem

/** The item's widgets (e-services eligibility, warranty, last seen, found by), each its text over its sub-text; a tap on the text does what the widget's tap does. */
@Composable
fun WidgetsSection(widgets: WidgetsGroupInfo) {
    val items = listOfNotNull(widgets.eServicesEligibility, widgets.warranty, widgets.location, widgets.foundBy)
    if (items.isEmpty()) return
    Table { items.forEach { item -> Item { Widget(item) } } }
}

@Composable
private fun Widget(item: StepperItem) {
    val click = item.onClickListener
    Text(item.text, if (click != null) Modifier.clickable { click() } else Modifier)
    item.subText?.let { Text(it) }
}
