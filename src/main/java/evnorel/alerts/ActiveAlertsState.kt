/*
 * Immutable holder of the info alerts to display; two states are equal when their lists are equal.
 */
package evnorel.alerts

import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert

data class ActiveAlertsState(
    val evnoRelInfoAlertList: List<EvnoRelInfoAlert>,
)
