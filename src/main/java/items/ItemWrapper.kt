package items

/** One element's content in a list of values (`analytics.session.DataValue`). */
data class ItemWrapper(val content: Any?)
