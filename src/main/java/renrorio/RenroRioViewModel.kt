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

  /** [resources], under the name that the screen reads. */
  val resourceProvider: ResourceProvider get() = resources

  /** The settings that the screen's do-not-show-again box writes. */
  val transferPreferences: EducationSettings get() = settings

  /** The last page's Confirm: a transfer of items to this place, as the place's own transfer sheet offers first. */
  fun onNextClick() = CreateTransferFlaggedAction(this)()

  /** The last page's other choice, offered where the place holds items: a transfer of items from this place. */
  fun onCancelClick() = CreateTransferAction(this)()
}

/** Whether the place's Transfer opens its transfer sheet at once, without this education. */
fun EducationSettings.setDoNotShowRenroRio(doNotShow: Boolean) = setPlaceTransfersDontShowAgain(doNotShow)
