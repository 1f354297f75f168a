package com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools

import result.Result

/**
 * How full a Gen4 tool's data logger, or how worn the tool, is, by the number that the tool keeps for it ([value]):
 * no error, a warning, full, and each of those two once the person has cleared its alert (ignored).
 */
enum class UsageStatus(val value: Int) {
    NoError(0),
    Warn(1),
    WarnIgnored(2),
    Full(3),
    FullIgnored(4);

    companion object {
        /** The status that a read answered; null for a failed read or a number that no status has. */
        fun forValue(result: Result<Int>): UsageStatus? =
            result.successOrNull()?.value?.let { value -> entries.firstOrNull { it.value == value } }
    }
}

/** A status that couldn't be had counts as [UsageStatus.NoError]. */
fun UsageStatus?.orDefault(): UsageStatus = this ?: UsageStatus.NoError
