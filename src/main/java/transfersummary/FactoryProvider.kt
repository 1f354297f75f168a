package transfersummary

import dagger.internal.Factory
import dagger.internal.InstanceFactory

/**
 * This class provides an implementation of the [TransferSummaryFragment.ParamsFactory] factory for injection
 *
 * @see TransferSummaryFragment.ParamsFactory
 */
object FactoryProvider : Factory<TransferSummaryFragment.ParamsFactory> {
  /** This provider, as the transfer screens read it. */
  val instance: FactoryProvider get() = this

  /**
   * Each call creates a new ParamsFactoryImpl, so separate callers never share an instance.
   */
  override fun `get`(): TransferSummaryFragment.ParamsFactory =
      InstanceFactory.create<TransferSummaryFragment.ParamsFactory>(ParamsFactoryImpl()).get()
}
