package com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen.ext

/** A roll-on power supply's charge rate by the [value] (in watts) that it reports; Watts1000 is its default rate. */
enum class AdjustableChargeRate(val value: Int) {
    Watts1000(1000),
}
