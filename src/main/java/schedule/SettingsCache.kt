package schedule

import Vr.ModeSettings
import java.util.concurrent.ConcurrentHashMap

/** The modes of a legacy moded tool that its session last read or wrote, by mode address; each change is told to [onChange]. */
class SettingsCache(private val onChange: (Map<String, ModeSettings?>) -> Unit) {
    private val entries = ConcurrentHashMap<String, ModeSettings?>()

    val map: Map<String, ModeSettings?> get() = HashMap(entries)

    fun put(key: String, value: ModeSettings?) {
        if (value == null) entries.remove(key) else entries[key] = value
        onChange(map)
    }
}

object SettingsCacheFactory {
    fun create(onChange: (Map<String, ModeSettings?>) -> Unit) = SettingsCache(onChange)
}
