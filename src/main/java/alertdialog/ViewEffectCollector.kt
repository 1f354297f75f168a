/*
 * Flow collector that hands each emitted view effect, in emission order, to the delegate's
 * onNewViewEffect.
 */
package alertdialog

import effects.ViewEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ViewEffectCollector(
  private val viewEffectDelegate: ViewEffectDelegate,
) : FlowCollector<ViewEffect> {
  override suspend fun emit(value: ViewEffect) {
    viewEffectDelegate.onNewViewEffect(value)
  }
}
