/*
 * Exposes error text at four levels of detail and a call that clears the errors.
 */
package app.core

interface ErrorMessages
{
    val title:String
    val summary:String
    val details:String
    val description:String
    fun clearErrors()
}
