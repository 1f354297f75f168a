/*
 * Wraps a no-argument action in a function object that simply runs it.
 */
package education.modal

class ActionLambda(val action: () -> Unit): () -> Unit { override operator fun invoke() = action() }
