package nearby.scan

import kotlinx.coroutines.CoroutineScope

/** The app's link to the tools nearby, opened in the app's foreground or background mode, with work in its [scope]. */
interface LinkScope {
    enum class Mode { FOREGROUND, BACKGROUND }

    val scope: CoroutineScope

    /** Opens the link in [mode] ([mainEntry] where the app's own start asks it). */
    suspend fun open(mode: Mode, mainEntry: Boolean)
}
