/*
 * Checks that a result set under one key reaches only the collector registered for that key,
 * exactly once. A second collector for the same key gets nothing afterwards, and the store of
 * results is left empty.
 */
package ui.screen

import android.os.Parcel
import app.results.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import onekey.base.ui.navigation.results.ResultKeyGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCollectorTest {

    /**
     * Equality and hash go by id alone, so a fresh Key("picked") matches the key that was
     * collected.
     */
    private class Key(id: String) : ResultKeyGroup<String>(id) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
        override fun equals(other: Any?) = other is Key && other.id == id
        override fun hashCode() = id.hashCode()
    }

    @Test
    fun aResultReachesTheCollectorOfItsKeyOnceAndIsThenGone() {
        val results = Results()
        // Unconfined runs coroutines on the calling thread until they first suspend, so results
        // are delivered before the assertions.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val picked = mutableListOf<String>()
        val other = mutableListOf<String>()
        val collector = AcceptsResult.ResultCollector(results, scope)
        collector.collect(Key("picked")) { picked += it }
        collector.collect(Key("other")) { other += it }

        results.setResult(Key("picked"), "blue")
        // Registered after delivery, so "again: ..." must never appear in picked.
        AcceptsResult.ResultCollector(results, scope).collect(Key("picked")) { picked += "again: $it" }

        assertEquals(listOf("blue"), picked)
        assertTrue(other.isEmpty())
        assertTrue(results.resultMap.map.isEmpty())
        scope.cancel()
    }
}
