/*
 * Declares a one-method response listener whose shared DEFAULT is an AppUtils.
 */
package app.support

fun interface ResponseListener {
    fun onResponse(request: Request?, response: Response)

    companion object {
        @JvmField
        val DEFAULT: AppUtils = AppUtils(0)
    }
}
