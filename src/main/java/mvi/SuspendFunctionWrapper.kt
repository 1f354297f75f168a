/*
 * Adapts a suspending receiver lambda to SuspendAction by running it on the given state.
 */
package mvi

internal class SuspendFunctionWrapper<S>(private val block: (suspend S.() -> S)) : SuspendAction<S> {
    override suspend fun run(state: S): S {
        return state.block()
    }
}
