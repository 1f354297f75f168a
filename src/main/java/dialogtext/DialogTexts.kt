package dialogtext

/** A sheet's title and subtitle are dialog texts. */
typealias DialogBuilder = app.dialog.TextValue
typealias DialogConfig = app.dialog.TextValue

/** A sheet's title from a string resource, as the transfer list names it. */
object DialogTitle {
    @Suppress("FunctionName")
    fun Resource(resId: Int): DialogBuilder = app.dialog.TextValue.Resource(resId)
}

/** A sheet's subtitle from a string resource, as the transfer list names it. */
object DialogMessage {
    @Suppress("FunctionName")
    fun Resource(resId: Int): DialogConfig = app.dialog.TextValue.Resource(resId)
}

/** A sheet's subtitle from a string resource, as the tool controls' work light sheet names it. */
object DialogButton {
    @Suppress("FunctionName")
    fun Resource(resId: Int): DialogConfig = app.dialog.TextValue.Resource(resId)
}
