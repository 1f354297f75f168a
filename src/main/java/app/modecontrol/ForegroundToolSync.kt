package app.modecontrol

import bridge.SessionMode

/** Opens the link of a legacy tool session that is closed, as the screen in front asks it ([SessionMode.FOREGROUND]). */
class ForegroundToolSync(val tool: ActiveTool, val mode: SessionMode) : suspend (ActiveTool) -> Unit {
    override suspend fun invoke(session: ActiveTool) {
        if (session.isReady.value != true) session.connect()
    }
}
