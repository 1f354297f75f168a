/*
 * Zero-argument callback that calls onSecondAction on the stored model.
 */
package app.devicedetail

import kotlin.jvm.internal.Lambda

class ItemSecondActionRunner(@JvmField val model: ItemActions) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        model.onSecondAction()
    }
}
