package app.sync

/** Which tools' lock the app logs a change of: a roll-on power supply's. */
object LockEditSupport {
    fun supportsRopsLock(tool: BaselineTool): Boolean = tool.device.productId.isBrateFen
}
