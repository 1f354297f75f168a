package androidx.lifecycle

/** The values of a LiveData as a flow, under the name the screens give it. */
typealias J_2<T> = kotlinx.coroutines.flow.Flow<T>
