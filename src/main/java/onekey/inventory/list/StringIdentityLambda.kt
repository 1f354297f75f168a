/*
 * A function object that returns its string argument unchanged and serves as a route builder
 * fallback.
 */
package onekey.inventory.list

object StringIdentityLambda : (String) -> String {
    override fun invoke(it: String): String = it
}
