package schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A map whose every change is seen by the collectors of [asFlow], starting with its content now. */
class ScheduleCache<K, V> {
    private val state = MutableStateFlow<Map<K, V>>(emptyMap())

    val map: Map<K, V> get() = state.value

    operator fun set(key: K, value: V) = state.update { it + (key to value) }

    fun remove(key: K) = state.update { it - key }

    fun asFlow(): Flow<Map<K, V>> = state
}

fun <K, V> scheduleCache() = ScheduleCache<K, V>()
