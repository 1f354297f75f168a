package dialogtext

/** A sheet's title and subtitle are dialog texts. */
typealias DialogBuilder = app.dialog.TextValue
typealias DialogConfig = app.dialog.TextValue
