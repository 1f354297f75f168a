package setutils

/** Takes [item] out of the set when it holds it, else puts it in. */
fun <T> MutableSet<T>.toggle(item: T) {
    if (!remove(item)) add(item)
}
