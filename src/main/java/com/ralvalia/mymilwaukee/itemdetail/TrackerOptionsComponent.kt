/*
 * Builds the tracker options for the current inventory item and turns user choices into view
 * effects sent through effectHandler: a bottom sheet, confirmation and error dialogs, progress
 * messages or the attach effect. show reads the item from inventoryItemFlow and, by its tick
 * category, emits either the sheet or a delete prompt. Sheet items and dialog buttons call back
 * into this class. Network work runs in coroutineScope, wrapping each awaited call in a
 * ProgressMessage/HideProgress pair and turning Error and Failure results into an error dialog.
 * Every action rereads inventoryItemFlow.value and stops without any effect when it is null.
 */
package com.ralvalia.mymilwaukee.itemdetail

import viewstate.LoadState
import viewstate.ViewEffect
import colors.ColorSpec
import trackertransfer.TrackerTransfer
import alertdialog.ButtonType
import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import app.featureflags.FeatureFlagSource
import inventoryitem.InventoryItemDetails
import app.nav.core.FragmentEffect
import app.ui.components.ColorPalette
import bottomsheet.BottomSheet
import bottomsheet.BottomSheetItem
import bottomsheet.BottomSheetTypedItem
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import onekey.data.primitive.ProductId
import onekey.inventory.dao.InventoryItemDao

class TrackerOptionsComponent(
  private val coroutineScope: CoroutineScope,
  private val inventoryItems: InventoryItemDao,
  private val featureToggleWeb: FeatureFlagSource,
  private val firebase: FirebaseLogger,
  private val resourceProvider: ResourceProvider,
  private val trackerTransfer: TrackerTransfer,
  private val inventoryItemFlow: StateFlow<InventoryItemDetails?>,
  private val effectHandler: (ViewEffect) -> Unit,
  private val attachEffect: FragmentEffect
) {
  /**
   * Built once at construction, so its labels are resolved then. The delete entry passes the
   * tracking-tag label to confirmDeletion, while show's TickOne path passes the tick label
   * instead.
   */
  internal val bottomSheet:BottomSheet = BottomSheet(
    listOf(
      BottomSheetItem(
        name = resourceProvider.getString(R.string.move_tracking_tag),
        onClick = { selectItemForAttachment() }
      ),
      BottomSheetItem(
        name = resourceProvider.getString(R.string.detach_tracking_tag),
        onClick = { confirmDetachment() }
      ),
      BottomSheetTypedItem(
        name = resourceProvider.getString(R.string.delete_tracking_tag),
        onClick = { confirmDeletion(resourceProvider.getString(R.string.tracking_tag)) },
        type = ButtonType.Destructive
      )
    )
  )

  /**
   * name fills the title placeholder. The body is included only while featureToggleWeb reports the
   * network as available; otherwise the dialog has no text. The prompt is logged before the dialog
   * is sent. Only the Delete button acts, by starting deleteTracker; Cancel has no handler.
   */
  internal fun confirmDeletion(name: String) {
    val title = resourceProvider.getString(R.string.remove_tracker_prompt_title, name)
    val body =
      if (featureToggleWeb.isNetworkAvailable) resourceProvider.getString(R.string.remove_tracker_prompt_body) else null
    firebase.log(FirebaseEvent.TrackerEvent.RemoveTrackerPrompt)
    effectHandler(
      DialogState(
        title = title,
        text = body,
        buttons = arrayOf(
          DialogButton(text = resourceProvider.getString(R.string.action_cancel).uppercase()),
          DialogButton(
            text = resourceProvider.getString(R.string.delete).uppercase(),
            color = ColorSpec(ColorPalette.paletteColor1),
            onClick = { deleteTracker() }
          )
        )
      )
    )
  }

  /**
   * Detach starts detachTracker inside a launched coroutine, since detachTracker is a suspend
   * function.
   */
  internal fun confirmDetachment() {
    effectHandler(
      DialogState(
        title = resourceProvider.getString(R.string.do_you_want_to_detach_this_tracking_tag),
        text = resourceProvider.getString(R.string.detaching_the_tracking_tag_will_disassociate_it_from_the_item_you_are_currently_tracking),
        buttons = arrayOf(
          DialogButton(text = resourceProvider.getString(R.string.cancel)),
          DialogButton(
            text = resourceProvider.getString(R.string.detach),
            color = ColorSpec(ColorPalette.paletteColor1),
            onClick = { coroutineScope.launch { detachTracker() } }
          )
        )
      )
    )
  }

  /**
   * Returns the launched Job. Progress is hidden before the result is examined, so it is already
   * gone when showError's dialog is sent. On success the event is logged and getItemById is called
   * for the same id.
   */
  internal fun deleteTracker() = coroutineScope.launch {

    val inventoryItem = inventoryItemFlow.value ?: return@launch
    effectHandler(LoadState.ProgressMessage(resourceProvider.getString(R.string.removing)))
    val result = inventoryItems.fetchItemStatus(inventoryItem.id).await()
    effectHandler(LoadState.HideProgress)
    when (result) {
      is Result.Success -> {
        firebase.log(FirebaseEvent.TrackerEvent.TrackerDeleted)
        inventoryItems.getItemById(inventoryItem.id)
      }

      is Result.Error -> showError(result.errorMessage)
      is Result.Failure -> showError(resourceProvider.getString(R.string.there_was_an_error_saving_your_inventory_item))
    }
  }

  /**
   * On success it chains into refreshHostItem, so the user sees a Detaching message and then a
   * Refreshing message, each hidden before the next step.
   */
  internal suspend fun detachTracker() {
    val item = inventoryItemFlow.value ?: return
    effectHandler(LoadState.ProgressMessage(resourceProvider.getString(R.string.detaching)))
    val result = trackerTransfer.detach(item.id.toLong())
    effectHandler(LoadState.HideProgress)
    when (result) {
      is Result.Success -> refreshHostItem()
      is Result.Error -> showError(result.errorMessage)
      is Result.Failure -> showError(resourceProvider.getString(R.string.there_was_an_error_detaching_your_tracking_tag))
    }
  }

  /**
   * Any non-Success result, Error included, gets the same generic refresh-error text rather than
   * its own message.
   */
  internal suspend fun refreshHostItem() {
    val inventoryItem = inventoryItemFlow.value ?: return
    effectHandler(LoadState.ProgressMessage(resourceProvider.getString(R.string.refreshing)))
    val result = inventoryItems.fetchItem(inventoryItem.id).await()
    effectHandler(LoadState.HideProgress)
    when (result) {
      is Result.Success -> {}
      else -> showError(resourceProvider.getString(R.string.there_was_an_error_refreshing_the_inventory_item))
    }
  }

  /**
   * countCompleted decides the outcome. For example, 3 emits attachEffect, while 0 or any negative
   * count emits an alert saying there are no untracked items.
   */
  internal fun selectItemForAttachment() = coroutineScope.launch {
    val untracked = inventoryItems.countCompleted().await()
    val effect =  if (untracked > 0) attachEffect else DialogState(
        title = resourceProvider.getString(R.string.alert),
        text = resourceProvider.getString(R.string.there_are_no_untracked_items),
        buttons = arrayOf(DialogButton(text = resourceProvider.getString(R.string.action_ok))))

    effectHandler(effect)
  }

  /**
   * Needs an item, its tick and the tick's category. A null at any step, or a category outside the
   * listed ones, emits nothing.
   */
  fun show() {
    val inventoryItem = inventoryItemFlow.value ?: return
    val tick = inventoryItem.tick ?: return
    val category = tick.category ?: return
    // Tags and cellular devices get the options sheet; a TickOne can only be removed
    if (category == ProductId.Tag || category == ProductId.CellularTrackingTag || category == ProductId.CellularGateway)
      effectHandler(bottomSheet)
    else if (category == ProductId.TickOne)
      confirmDeletion(resourceProvider.getString(R.string.tick))
  }

  /**
   * Shared error dialog with a single OK button that has no click handler.
   */
  internal fun showError(description: String) = effectHandler(
    DialogState(
      title = resourceProvider.getString(R.string.error),
      text = description,
      buttons = arrayOf(DialogButton(text = resourceProvider.getString(R.string.action_ok)))
    )
  )


}
