package delegate

import kotlinx.coroutines.Job
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds the job last set; setting another cancels the one it replaces. */
fun jobDelegate(): ReadWriteProperty<Any?, Job?> = object : ReadWriteProperty<Any?, Job?> {
    private var job: Job? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>) = job

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Job?) {
        job?.takeIf { it !== value }?.cancel()
        job = value
    }
}
