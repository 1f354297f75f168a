package j0

/** Compose's State, under the name that a multi-item add's StateValueGetter reads its view state by. */
typealias l1_2<T> = androidx.compose.runtime.State<T>

/** Compose's MutableState, under the name that GlobalLayoutListenerEffect writes the container's state by. */
typealias l0_2<T> = androidx.compose.runtime.MutableState<T>
