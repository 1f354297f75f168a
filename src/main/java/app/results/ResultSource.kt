package app.results

import app.nav.core.DialogHost
import onekey.base.ui.navigation.results.ResultKey

interface ResultSource<T> {
    val results: Results
    val resultKey: ResultKey<T>

    /**
     * The result is stored before dismiss() runs, so it exists once the dialog closes.
     */
    fun DialogHost.dismissWithResult(result: T) {
        results.setResult(resultKey, result)
        dismiss()
    }

    /** Sends [result] under [key] and closes the dialog, as the audit's manual entry does. */
    fun DialogHost.dismissWith(key: ResultKey<T>, result: T) {
        results.setResult(key, result)
        dismiss()
    }
}
