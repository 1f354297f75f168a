/*
 * Collects items by appending each addItem call to the supplied list as a ListItem, in call order.
 */
package app.stepper

import androidx.compose.runtime.internal.ComposableLambda
import app.stepper.ListItem
import app.stepper.ItemSink

class ItemCollector(val items: ArrayList<ListItem>) : ItemSink {
    override fun addItem(label: String, keyString: String?, content: ComposableLambda) {
        items += ListItem(label, keyString, content)
    }
}
