package com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools

import app.common.text.fallbackName
import app.common.text.preferredName
import app.sync.BaselineTool
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.ToolAlertProvider
import device.connection.LockCode
import effects.ViewEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * The alerts that any connected tool reports of itself: the codes that it answers to the alerts read, each shown
 * with the tool's name. Each new subscriber has the tool read again.
 */
class BaselineToolAlertProvider(
    private val tool: BaselineTool,
    private val resources: ResourceProvider,
) : ToolAlertProvider {
    private val alerts = MutableSharedFlow<((ViewEffect) -> Unit) -> List<EvnoRelAlert>>(replay = 1)

    override val activeToolAlerts: SharedFlow<((ViewEffect) -> Unit) -> List<EvnoRelAlert>> =
        alerts.onSubscription { alerts.emit(getActiveToolAlerts()) }

    /** A tool that can't be read reports no alert. */
    override suspend fun getActiveToolAlerts(): ((ViewEffect) -> Unit) -> List<EvnoRelAlert> {
        val codes = tool.baselineReadCommands.readToolAlerts(LockCode.HIGH).success()?.value.orEmpty()
        val name = tool.device.preferredName() ?: tool.device.fallbackName() ?: resources.getString(R.string.tool)
        val list = codes.mapNotNull { code -> alertFor(code, name) }
        return { list }
    }

    /** A code that the app doesn't know is not shown. */
    private fun alertFor(code: Int, name: String): EvnoRelInfoAlert? = when (code) {
        SENSOR_MALFUNCTION -> EvnoRelInfoAlert(
            title = resources.getString(R.string.tool_needs_service),
            message = resources.getString(R.string.x_has_detected_a_sensor_malfunction, name),
            dismissible = true,
        )
        MEMORY_ALMOST_FULL -> EvnoRelInfoAlert(
            title = resources.getString(R.string.tool_almost_full),
            message = resources.getString(R.string.memory_is_95_percent_full_on_your_x, name),
            dismissible = true,
        )
        NEARING_END_OF_LIFE -> EvnoRelInfoAlert(
            title = resources.getString(R.string.tool_nearing_end_of_life),
            message = resources.getString(R.string.x_is_estimated_to_be_nearing_the_end_of_its_life, name),
        )
        else -> null
    }

    companion object {
        /** The alert codes that a tool answers (`ToolCommandRegistry.ReadValues.toolAlerts`), one a byte. */
        const val SENSOR_MALFUNCTION = 1
        const val MEMORY_ALMOST_FULL = 2
        const val NEARING_END_OF_LIFE = 3
    }
}
