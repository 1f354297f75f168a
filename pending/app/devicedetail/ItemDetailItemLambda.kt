/*
 * Item lambda that passes its four stored arguments to ItemDetailContent, recombining the stored
 * dirty bits into the flags that call expects.
 */
package app.devicedetail

import kotlin.jvm.internal.Lambda

/** Lazy list item that renders [ItemDetailContent]. */
class ItemDetailItemLambda(
    @JvmField val lazyMapMarker: U.g0_2,
    @JvmField val listCoroutineScope: ItemDetailRewriteState,
    @JvmField val model: ItemActions,
    @JvmField val listLocation: V.L_2,
    @JvmField val dirty: Int,
) : Lambda<Unit>(3), Function3<V.b_2, j0.j_2, Int, Unit> {

    override fun invoke(item: V.b_2, composer: j0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.F()
        } else {
            // For example, dirty 0xC6 gives 0x2 from the shift by 6, 0x200 from the shift by 3 and
            // 0 from 0x1c00, so the flags are 0x242.
            ItemDetailContent(
                lazyMapMarker,
                listCoroutineScope, model, listLocation,
                composer,
                (dirty shr 6 and 0xe) or 0x40 or
                    (dirty shl 3 and 0x380) or (dirty and 0x1c00),
            )
        }
    }
}
