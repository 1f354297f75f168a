/*
 * Returns the wrapped fragment as an untyped owner, which ViewModelStoreProvider later casts.
 */
package role.selection

import screen.ViewBindingFragment

class OwnerProvider(
    private val fragment: ViewBindingFragment<*>
) : () -> Any {
    override fun invoke() = fragment
}
