package onekey.core.util.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Values loaded by key through [loader] and kept: [state] holds each loaded key's value, or [MISSING] where the
 * loader gave none.
 */
class AsyncCache<K, V>(
    private val scope: CoroutineScope,
    private val loader: suspend (Set<K>) -> Map<K, V>,
) {
    private val mutableState = MutableStateFlow<Map<K, Any?>>(emptyMap())
    val state: StateFlow<Map<K, Any?>> = mutableState
    private val requested = mutableSetOf<K>()

    /** The value of [key], loaded first if it isn't held; null when there is none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun get(key: K): V? {
        if (key !in mutableState.value) load(setOf(key))
        return mutableState.value[key].takeUnless { it === MISSING } as V?
    }

    /** Loads [key] in the background unless it is held or being loaded. */
    fun request(key: K) {
        synchronized(requested) {
            if (key in mutableState.value || !requested.add(key)) return
        }
        scope.launch { load(setOf(key)) }
    }

    private suspend fun load(keys: Set<K>) {
        val loaded = loader(keys)
        mutableState.update { held -> held + keys.associateWith { loaded[it] ?: MISSING } }
        synchronized(requested) { requested.removeAll(keys) }
    }

    companion object {
        /** Marks a key that the loader had no value for. */
        val MISSING = Any()
    }
}

/** Each change of a cache's [state] after the one that it holds now. */
fun <K> CacheChanges(state: StateFlow<Map<K, Any?>>): Flow<Map<K, Any?>> = state.drop(1)

/** Closed until [state] is set true. */
class Gate(open: Boolean) {
    val state = MutableStateFlow(open)
}
