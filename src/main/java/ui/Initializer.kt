package ui

import android.content.Context

/**
 * A step that the Application runs once at start, highest priority first.
 */
interface Initializer {
    val priority: Priority

    fun apply(context: Context)

    enum class Priority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
}
