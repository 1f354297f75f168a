package alertdialog

import effects.ViewEffect

/** The tells of a tool's claim and the tool's mode library that a connected tool's navigation hands on ([onekey.openlink.lorvovel.compose.ui.connected.ConnectedToolNavigation]). */
interface NavigationDelegate {
    fun toClaimComplete(code: Int): ViewEffect

    fun toSupplyInfo(code: Int, isBrateFen: Boolean): ViewEffect

    fun modeLibrary(): ViewEffect
}
