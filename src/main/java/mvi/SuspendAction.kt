/*
 * A suspending step that maps one state value to the next.
 */
package mvi

internal interface SuspendAction<T> {

    suspend fun run(state: T): T

}
