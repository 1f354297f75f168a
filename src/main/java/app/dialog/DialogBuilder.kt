package app.dialog

import dialog.DialogTitle

/** A dialog's title from a string resource, under the name that a service record upload's detail builds it by. */
object DialogBuilder {
    @Suppress("FunctionName")
    fun StringResourceRef(resId: Int) = DialogTitle.StringResource(resId)
}

/** The dialog texts ([dialogtext.DialogTextFactory]), under the package that a service record upload's detail imports. */
typealias DialogTextFactory = dialogtext.DialogTextFactory
