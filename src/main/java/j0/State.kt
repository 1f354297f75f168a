package j0

/** Compose's State, under the name that the waiting multi-item add's StateValueGetter reads its view state by. */
typealias l1_2<T> = androidx.compose.runtime.State<T>
