package N9

/** [w_2.H0] as an extension, the form that the item entries screen calls: the only element. */
fun <T> List<T>.H0(): T = w_2.H0(this)
