/*
 * Callback interface whose invoke forwards to dismiss, so implementers write only dismiss.
 */
package alertdialog

interface DismissCallback : () -> Unit {
    fun dismiss()

    override fun invoke() = dismiss()
}
