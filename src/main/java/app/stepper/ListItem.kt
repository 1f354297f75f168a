package app.stepper

import androidx.compose.runtime.internal.ComposableLambda

/**
 * One row that an [ItemSink] was given: its label, its key and its content (ItemCollector
 * makes it, and ItemTextContent shows its label).
 */
data class ListItem(val label: String, val keyString: String?, val content: ComposableLambda)
