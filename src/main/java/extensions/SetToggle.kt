package extensions

import setutils.toggle as toggleItem

/** [setutils.toggle] under the name that `DaySelector` imports. */
fun <T> MutableSet<T>.toggle(item: T) = toggleItem(item)
