package com.ralvalia.onekey.openlink.connected.refactor.tool.initialcommands

import app.sync.InitialCommands
import app.sync.StandardInitialCommands
import time.DateProvider

/** A digital torque wrench's initial commands: a tool that is awake, whose own commands `DtwToolImpl` sends. */
class DtwToolInitialCommands(dateProvider: DateProvider) : InitialCommands by StandardInitialCommands(dateProvider)
