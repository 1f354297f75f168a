package com.ralvalia.onekey.openlink.connected.refactor.tool.alert

/**
 * An alert that the connected tool reports: its [title] and [message], whether the person may dismiss it, and the
 * action that clears it on the tool ([onClear], offered when [showClearAction]).
 */
class EvnoRelInfoAlert(
    val title: String,
    val message: String,
    val dismissible: Boolean = false,
    val onClear: (() -> Unit)? = null,
    val showClearAction: Boolean = false,
) : EvnoRelAlert
