/*
 * Zero-argument callback that calls onFirstAction on the stored model.
 */
package app.devicedetail

import kotlin.jvm.internal.Lambda

class ItemFirstActionRunner(@JvmField val model: ItemActions) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        model.onFirstAction()
    }
}
