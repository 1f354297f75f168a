package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

/** Whether a roll-on power supply shows its runtime (or the time until it is charged): unknown until it reports. */
enum class BrateFenIndicatorStatus { Unknown, On }
