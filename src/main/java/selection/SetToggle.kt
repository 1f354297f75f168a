package selection

import setutils.toggle as toggleItem

/** [setutils.toggle] under the name that the transfer's item search imports. */
fun <T> MutableSet<T>.toggle(item: T) = toggleItem(item)
