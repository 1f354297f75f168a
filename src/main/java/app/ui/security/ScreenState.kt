package app.ui.security

import app.sync.BaselineTool
import device.Device
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import onekey.openlink.lorvovel.compose.ui.connected.MaterialScreenState

/** The connected tool screen's ways out. */
internal val EvnoRelViewModel.screenState: MaterialScreenState get() = navigation

/** The scope that the connected tool's screen works in. */
internal fun EvnoRelViewModel.getCoroutineScope(): CoroutineScope = coroutineScope

/** The device that the tool is. */
internal fun BaselineTool.getDevice(): Device = device

/** The mode library of the tool that the screen shows. */
internal fun MaterialScreenState.toEffect(): ViewEffect = modeLibrary()
