package app.stepper

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Takes the rows of a list one by one (ItemCollector implements it).
 */
interface ItemSink {
    fun addItem(label: String, keyString: String?, content: ComposableLambda)
}
