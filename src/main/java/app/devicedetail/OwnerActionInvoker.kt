/*
 * Calls owner.banner.onAction when it is set and does nothing otherwise.
 */
package app.devicedetail

import kotlin.jvm.internal.Lambda

class OwnerActionInvoker(@JvmField val owner: ItemDetailRewriteState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.banner.onAction?.invoke()
    }
}
