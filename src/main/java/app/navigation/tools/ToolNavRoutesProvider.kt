package app.navigation.tools

import inject.Factory

import tools.ToolRoutes

/**
 * Supplies ToolRoutes as a newly constructed ToolNavRoutes on every get call.
 */
object ToolNavRoutesProvider : Factory<ToolRoutes> {
    override fun get() = ToolNavRoutes()
}
