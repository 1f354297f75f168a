package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.flow.MutableStateFlow

/** What an M18 rotary hammer reports of itself: whether its sensitivity cycler is on, and its sensitivity (1: low). */
internal interface M18RotaryHammerToolState {
    val sensitivityCycleEnabledState: MutableStateFlow<Boolean>
    val sensitivityLevelValue: MutableStateFlow<Int>
}

/** An M18 rotary hammer's state before it reports: the cycler off, the normal sensitivity. */
internal class M18RotaryHammerToolStateImpl : M18RotaryHammerToolState {
    override val sensitivityCycleEnabledState = MutableStateFlow(false)
    override val sensitivityLevelValue = MutableStateFlow(0)
}
