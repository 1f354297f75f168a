package modules

/** The module that provides the screens' shared [app.results.Results]. */
class ResultsModule
