package app.devicedetail

import itemcontent.ItemContent
import kotlin.jvm.internal.Lambda

/** Lazy list item that renders the state's content with the given content callback. */
class ItemContentLambda(
  @JvmField val state: ItemDetailRewriteState,
  @JvmField val content: (l1.f_2) -> Unit,
  @JvmField val dirty: Int,
) : Lambda<Unit>(3), Function3<V.b_2, j0.j_2, Int, Unit> {

  override fun invoke(item: V.b_2, composer: j0.j_2, changed: Int) {
    // Rendering is skipped when the changed bits show no change and composer.i() holds.
    if ((changed and 0x51) == 16 && composer.i()) {
      composer.F()
    } else {
      // For example, dirty 0x2000 gives (0x10 and 0x70) or 8 = 0x18 as the flags.
      ItemContent(
        state.contentState,
        content,
        composer,
        dirty shr 9 and 0x70 or 8,
      )
    }
  }
}
