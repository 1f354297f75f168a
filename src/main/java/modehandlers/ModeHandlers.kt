package modehandlers

import callbacks.ResultListener
import modehandler.ModeHandler
import onekey.tools.moded.values.featureitem.Setup

/** The default mode of a legacy moded tool (setup 8). */
class DefaultModeHandler(listener: ResultListener, setup: Setup) : ModeHandler(listener, setup)

/** The plunge mode of a legacy moded tool (setup 10). */
class PlungeModeHandler(listener: ResultListener, setup: Setup) : ModeHandler(listener, setup)

/** The feature mode of a legacy moded tool (setup 9), with its permutation choices. */
typealias FeatureModeHandler = modes.FeatureModeHandler
