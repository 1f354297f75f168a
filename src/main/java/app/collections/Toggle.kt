package app.collections

/** Takes [item] out of [set] when the set holds it, else puts it in. */
fun <T> toggle(set: MutableSet<T>, item: T) {
    if (!set.remove(item)) set.add(item)
}
