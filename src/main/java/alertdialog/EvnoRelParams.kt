package alertdialog

/** What a dialog over the connected tool screen is shown for ([app.ui.security.RefreshLambdaImpl]: a refresh of the tool). */
interface EvnoRelParams
