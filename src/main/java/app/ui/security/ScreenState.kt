package app.ui.security

import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import app.sync.BaselineTool
import device.Device
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import modelibrary.ModeLibraryScreen
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import onekey.openlink.lorvovel.compose.ui.connected.MaterialScreenState

/** What the connected tool's screen shows now. */
internal val EvnoRelViewModel.screenState: MaterialScreenState get() = connectionState

/** The scope that the connected tool's screen works in. */
internal fun EvnoRelViewModel.getCoroutineScope(): CoroutineScope = coroutineScope

/** The device that the tool is. */
internal fun BaselineTool.getDevice(): Device = device

/** The mode library of the tool that the screen shows. */
internal fun MaterialScreenState.toEffect(): ViewEffect = FragmentEffect { host -> host.addFragment(ModeLibraryScreen(), addToBackstack = true) }
