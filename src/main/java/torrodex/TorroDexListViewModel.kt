/*
 * Drives the list screen for one kit id. It offers a paged flow of kit data and a view state that
 * shows either the list or one of two empty-state messages. The init block watches the kit count
 * and rebuilds the state on each new value, using the count and the user's return-tools
 * permission. Kit selection is forwarded as a navigation view effect.
 */
package torrodex

import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutinescope.CoroutineScope2
import inventory.InventoryItemDetails
import kitlist.KitListListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.KitRepository
import rolepermissions.RolePermissions
import app.core.AppVersion
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import viewmodelfactory.ViewModelFactoryBase

class TorroDexListViewModel(
  coroutineScope: CoroutineScope2,
  private val kits: KitRepository,
  private val navigation: TorroDexNavigation,
  private val accountPermissions: RolePermissions,
  private val resourceProvider: ResourceProvider,
  private val appVersion: AppVersion,
  private val kitId: Int
) : KitListListener, ActivityAwareViewModel<TorroDexViewState>(coroutineScope) {

  /**
   * Created during construction, before the init block runs, so the screen shows these initial
   * values until the first count arrives.
   */
  override val viewState = MutableViewState()

  // Paged list of the assigned kits, cached in this view model's scope
  val kitCounts = Pager(PagingConfig(20)) { kits.fetchKitCount(kitId) }
    .flow
    .cachedIn(this)

  interface ViewModelCreator : ViewModelFactoryBase<TorroDexListViewModel> {
    // Returns a factory bound to this kit id, so the id reaches the constructor.
    fun create(kitId: Int): ViewModelProvider.Factory
  }

  override fun formatSummary(
    option1: InventoryItemDetails,
    option2: InventoryItemDetails
  ): String? {
    // Returns null for every pair of items.
    return null
  }

  init {
    launch {
      val kitCounts = kits.observeKitCount(kitId)
      // Each emitted count runs the branch choice again; fields that a branch does not set keep
      // their earlier values.
      kitCounts.collectLatest { kitCount ->
        if (accountPermissions.canReturnTools()) {
          // The permission check takes precedence over the count: with it, the assigned-to-you
          // message shows even when the count is above zero.
          viewState.emptyStateVisible = true
          viewState.kitListVisible = false
          viewState.emptyStateImage = R.drawable.ic_kit_assigned_primary_color_24dp
          viewState.emptyStateTitle = resourceProvider.getString(R.string.tmp_kit_assigned_to_you)
          viewState.emptyStateDescription =
            resourceProvider.getString(R.string.tmp_only_the_owner_of_kit_can_return_tool)
          viewState.emptyStateActionButtonVisible = false
          // Learn more shows only on non-release builds.
          viewState.learnMoreVisible = !appVersion.isRelease()
        } else if (kitCount > 0) {
          viewState.emptyStateVisible = false
          // The other branches set kitListVisible back to false when the empty state shows.
          viewState.kitListVisible = true
          viewState.learnMoreVisible = false
        } else {
          viewState.emptyStateVisible = true
          viewState.kitListVisible = false
          // A count of zero or less without the permission shows the share prompt with its action
          // button.
          viewState.emptyStateImage = R.drawable.ic_kit_not_shared_primary_color_24dp
          viewState.emptyStateTitle = resourceProvider.getString(R.string.tmp_share_kit_with_a_team_member)
          viewState.emptyStateDescription =
            resourceProvider.getString(R.string.tmp_kit_share_description)
          viewState.emptyStateActionButtonVisible = true
          viewState.learnMoreVisible = !appVersion.isRelease()
        }
      }
    }
  }

  override fun onKitSelected(id: Long) {
    sendViewEffect(navigation.kitSelected(id))
  }

  /**
   * Inner class so its initial values can read resourceProvider. Image, title, description and
   * action button start as the share-prompt branch sets them, but emptyStateVisible starts false.
   */
  inner class MutableViewState : TorroDexViewState {
    override var emptyStateVisible by ObservableViewState(false)
    override var kitListVisible by ObservableViewState(false)
    override var emptyStateImage by ObservableViewState(R.drawable.ic_kit_not_shared_primary_color_24dp)
    override var emptyStateTitle by ObservableViewState(resourceProvider.getString(R.string.tmp_share_kit_with_a_team_member))
    override var emptyStateDescription by ObservableViewState(
      resourceProvider.getString(R.string.tmp_kit_share_description)
    )
    override var emptyStateActionButtonVisible by ObservableViewState(true)
    override var learnMoreVisible by ObservableViewState(false)
  }
}
