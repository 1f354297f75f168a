package toollisteners

import bridge.DisconnectReason
import commands.Command
import commands.CommandEvent
import commands.Packet

/** Told of a legacy tool session's events (`app.modecontrol.ActiveTool.toolListeners`). */
interface ToolEventListener {
    fun onToolLockChanged()

    fun onPacketSent(packet: Packet)

    fun onPacketReceived(packet: Packet)

    fun onCommandReceived(commandEvent: CommandEvent)

    /** The session's link closed for [reason]. */
    fun onDisconnected(reason: DisconnectReason?)
}

/** Told of each command that a legacy tool session's tool doesn't answer (`app.modecontrol.ActiveTool.listeners`). */
interface ToolErrorListener {
    fun onErrorReceived(command: Command)
}
