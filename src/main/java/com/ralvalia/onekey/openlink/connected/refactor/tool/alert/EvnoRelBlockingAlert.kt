package com.ralvalia.onekey.openlink.connected.refactor.tool.alert

import alertdialog.DialogState

/** An alert of the connected tool that asks for a decision: the [dialog] with its choices. */
class EvnoRelBlockingAlert(val dialog: DialogState) : EvnoRelAlert
