package renrorio

import app.education.EducationSettings
import app.filters.FilterOptionsStore
import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import mvi.MviViewModel

/**
 * inventoryId and educationSeen are fixed for the life of this instance.
 */
class RenroRioViewModel(
  appSettingsStore: AppSettingsStore,
  val resources: ResourceProvider,
  val settings: EducationSettings,
  val inventoryFilter: FilterOptionsStore,
  val transferCreator: TransferFactory,
  val inventoryId: Int,
  val educationSeen: Boolean
) : MviViewModel<RenroRioState>(
  appSettingsStore,
  RenroRioState(emptyList(), false)
) {
  /**
   * The initial state has no pages, so they are loaded once at construction.
   */
  init {
    setState { updateRenroRioPages(this, this@RenroRioViewModel) }
  }
}
