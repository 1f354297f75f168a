/*
 * A function object taking no arguments whose invocation does nothing.
 */
package recalibration

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
