/*
 * Calls ItemDetailContent again with the same four stored arguments and ignores the changed
 * parameter it receives.
 */
package app.devicedetail

import kotlin.jvm.internal.Lambda

/** Re-runs [ItemDetailContent] when its recompose scope is invalidated. */
class ItemDetailUpdateLambda(
  @JvmField val lazyMapMarker: U.g0_2,
  @JvmField val listCoroutineScope: ItemDetailRewriteState,
  @JvmField val model: ItemActions,
  @JvmField val listLocation: V.L_2,
  @JvmField val dirty: Int,
) : Lambda<Unit>(2),
  Function2<j0.j_2, Int, Unit> {

  override fun invoke(composer: j0.j_2, changed: Int) {
    // The stored dirty bits get their lowest bit set before going through Q1.a_2.d, so 6 becomes
    // 7.
    ItemDetailContent(
      lazyMapMarker,
      listCoroutineScope, model, listLocation,
      composer, Q1.a_2.d(dirty or 1),
    )
  }
}
