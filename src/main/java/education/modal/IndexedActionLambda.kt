/*
 * Adapts a no-argument action to an Int callback and ignores the index it receives.
 */
package education.modal

class IndexedActionLambda(val action: () -> Unit): (Int) -> Unit { override operator fun invoke(p0: Int) { action() } }
