package app.core

import android.content.Context

/** A step that runs once as the app starts, by its [priority] (`LoginSessionInitializer`). */
interface AppInitializer {
    val priority: Priority

    fun apply(context: Context)

    enum class Priority { HIGH }
}
