package app.ui.security

import alertdialog.EvnoRelParams

/** A dialog over the connected tool screen that reloads the tool through [refresh]. */
class RefreshLambdaImpl(val refresh: RefreshLambda) : EvnoRelParams
