/*
 * Receives view effects from a source and routes each one into a Compose-observable queue or
 * state, or straight to a fragment, context or screen handler. Dialogs, date pickers, value
 * actions and text-field dialogs wait in separate queues; each render function draws only the head
 * and gives it a dismiss callback that removes it, so the next appears on recomposition. Alerts
 * are shown one at a time as snackbars by a single loop job. Image-picker sheets share one modal
 * sheet state, and queue changes go through a mutex so show, dismiss and hide confirmation don't
 * interleave.
 */
package alertdialog

import android.util.Log
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.ScreenAction
import app.dialog.singleselect.SingleSelectBottomSheetProvider
import app.dialog.singleselect.ToastMessage
import app.ui.imagepicker.ImagePickerBottomSheet
import effects.LoadState
import effects.ViewEffect
import effects.ViewEffectSource
import jobs.jobHolder
import logging.Logger2
import scopes.LifecycleAwareScope
import ui.screen.BaseScreen
import ui.screen.ViewEffectScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ViewEffectDelegate(
    private val viewEffectSource: ViewEffectSource,
    private val hasContext: ContextHost,
    override val screenFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    screenScope: CoroutineScope,
    density: Density,
) : ViewEffectScreen, BaseScreen, FragmentHost {
  override val screenChildFragmentManager: FragmentManager
    get() = screenFragmentManager

  /**
   * The screen scope's context with its dispatcher replaced by Main.immediate, so effect
   * collection and launched sheet work run on the main thread.
   */
  override val coroutineScope =
    LifecycleAwareScope(lifecycle, screenScope.plus(Dispatchers.Main.immediate).coroutineContext)

  /**
   * SnapshotStateList queues, so adding or removing an entry recomposes the render functions that
   * read their first element.
   */
  private val pendingDialogs = SnapshotStateList<DialogState>()
  private val pendingToasts = SnapshotStateList<DatePickerState>()
  private val pendingNavigations = SnapshotStateList<ValueAction>()
  private val pendingPopups = SnapshotStateList<TextFieldDialogState>()
  private val pendingAlerts = SnapshotStateList<AlertState>()
  private val activeAlertsState = mutableStateOf<Set<String>>(emptySet())
  private val bottomSheetState = mutableStateOf<LoadState.TextMessage?>(null)

  // Job of the loop that shows the queued snackbars one after another.
  private var snackbarJob: Job? by jobHolder()

  private val bottomSheetMutex = Mutex()
  internal val pendingBottomSheets = SnapshotStateList<ImagePickerBottomSheet>()
  private val alertController = ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState())

  // Hiding the top sheet removes it from the queue unless it asks to stay.
  private val sheetState = ModalBottomSheetState(
    ModalBottomSheetValue.Hidden,
    density,
    isSkipHalfExpanded = false,
    confirmValueChange = { newValue ->
      if (newValue == ModalBottomSheetValue.Hidden) {
        // Returning false vetoes the hide, so a sheet with removeOnHide false stays on screen;
        // with no queued sheet the hide is allowed. The removal is launched because this callback
        // cannot suspend to wait for the mutex.
        pendingBottomSheets.firstOrNull()?.let { sheet ->
          val removeOnHide = sheet.removeOnHide
          coroutineScope.launch { removeBottomSheet(removeOnHide, sheet) }
          removeOnHide
        } ?: true
      } else {
        true
      }
    },
  )

  /**
   * Declared after all state fields, so they are initialized before collection starts delivering
   * effects to onNewViewEffect.
   */
  private val collectionJob = coroutineScope.launchWithLifecycle {
    viewEffectSource.viewEffects.collect(ViewEffectCollector(this@ViewEffectDelegate))
  }

  /**
   * Returns a fresh mutable copy on each read, so changes made by callers do not alter
   * activeAlertsState.
   */
  override val activeAlerts: MutableSet<String>
    get() = activeAlertsState.value.toMutableSet()

  @Composable
  fun renderDialogs(block: @Composable (DialogState, DismissCallback) -> Unit) {
    // Only the first dialog is shown; dismiss removes that exact entry, and recomposition shows
    // the next one, or nothing once the queue is empty.
    pendingDialogs.firstOrNull()?.run {
      block(this, object : DismissCallback {
        override fun dismiss() {
          pendingDialogs.remove(this@run)
        }
      })
    }
  }

  @Composable
  fun renderBottomSheets(block: @Composable (ImagePickerBottomSheet, DismissCallback) -> Unit) {
    pendingBottomSheets.firstOrNull()?.run {
      block(this, object : DismissCallback {
        override fun dismiss() {
          // Launched so it can wait for the mutex and animate the sheet; a sheet whose
          // removeOnHide is false ignores it.
          coroutineScope.launch { dismissBottomSheet(this@run) }
        }
      })
    }
  }

  @Composable
  fun renderToasts(block: @Composable (DatePickerState, DismissCallback) -> Unit) {
    pendingToasts.firstOrNull()?.run {
      block(this, object : DismissCallback {
        override fun dismiss() {
          pendingToasts.remove(this@run)
        }
      })
    }
  }

  @Composable
  fun renderViewEffectSheet(block: @Composable (LoadState.TextMessage) -> Unit) {
    bottomSheetState.value?.run {
      block(this)
    }
  }

  @Composable
  fun renderNavigations(block: @Composable (ValueAction, DismissCallback) -> Unit) {
    pendingNavigations.firstOrNull()?.run {
      block(this, object : DismissCallback {
        override fun dismiss() {
          pendingNavigations.remove(this@run)
        }
      })
    }
  }

  @Composable
  fun renderPopups(block: @Composable (TextFieldDialogState, DismissCallback) -> Unit) {
    pendingPopups.firstOrNull()?.run {
      block(this, object : DismissCallback {
        override fun dismiss() {
          pendingPopups.remove(this@run)
        }
      })
    }
  }

  @Composable
  fun renderAlertHost(
    block: @Composable (ScaffoldState, ModalBottomSheetState) -> Unit,
  ) {
    // Hands both states to the caller so it can attach them to a scaffold and modal sheet where
    // snackbars and image-picker sheets appear.
    block(alertController, sheetState)
  }

  override fun onNewViewEffect(effect: ViewEffect) {
    when (effect) {
      is LoadState -> {
        // Any other LoadState clears the sheet, since as? yields null for it.
        bottomSheetState.value = effect as? LoadState.TextMessage
      }
      is AlertState -> {
        pendingAlerts.add(effect)
        // Starts the loop only when none is running; a running loop picks the new alert up from
        // the queue, so alerts never show at the same time.
        if (snackbarJob?.isActive != true) {
          snackbarJob = coroutineScope.launch {
            showAlertSnackbars()
          }
        }
      }
      is AlertState.Dismiss -> {
        val alert = effect.alert
        // An alert still queued is simply dropped; otherwise the visible snackbar is dismissed
        // only if its duration, message and action label match the alert's kind, message and tag.
        if (!pendingAlerts.remove(alert)) {
          alertController.snackbarHostState.currentSnackbarData?.let { active ->
            if (active.duration == alert.kind && active.message == alert.message && active.actionLabel == alert.tag) {
              active.dismiss()
            }
          }
        }
      }
      is DialogState -> {
        pendingDialogs.add(effect )
      }
      is DatePickerState -> {
        pendingToasts.add(effect)
      }
      is ValueAction -> {
        pendingNavigations.add(effect)
      }
      is TextFieldDialogState -> {
        pendingPopups.add(effect)
      }
      is ImagePickerBottomSheet -> {
        coroutineScope.launch { showBottomSheet(effect) }
      }
      is SingleSelectBottomSheetProvider -> {
        val sheet = effect.createBottomSheet()
        // Once the fragment manager has saved state the sheet is not shown; the effect is logged
        // and dropped.
        if (!screenFragmentManager.isStateSaved) {
          sheet.show(screenFragmentManager, sheet.tag)
        } else {
          if (Logger2.isLoggable(Log.ERROR, null)) {
            Logger2.log(Log.ERROR, "Unable to show ${sheet.tag} -- state has been saved", null)
          }
        }
      }
      is FragmentEffect -> {
        // Fragment, alternate fragment and screen-action effects run against this delegate as
        // their host; navigation effects get the context host instead.
        effect.invoke(this)
      }
      is AltFragmentEffect -> {
        effect.invoke(this)
      }
      is NavigationEffect -> {
        effect.invoke(hasContext)
      }
      is ScreenAction -> {
        effect.invoke(this)
      }
      is ToastMessage -> {
        effect.show()
      }
      else -> {
        // The exception is only created to give the log entry a stack trace and is never thrown,
        // so unknown effects are skipped.
        val error = IllegalArgumentException("unsupported ViewEffect type $effect")
        if (Logger2.isLoggable(Log.ERROR, null)) {
          Logger2.log(Log.ERROR, "Unknown ViewEffect", error)
        }
      }
    }
  }

  private suspend fun showBottomSheet(bottomSheet: ImagePickerBottomSheet) {
    bottomSheetMutex.withLock {
      pendingBottomSheets.add(bottomSheet)
      if (!sheetState.isVisible) {
        sheetState.show()
      }
    }
  }

  private suspend fun dismissBottomSheet(bottomSheet: ImagePickerBottomSheet) {
    bottomSheetMutex.withLock {
      // Sheets with removeOnHide false stay queued and visible. Otherwise, with two queued sheets,
      // dismissing the first leaves one, so the sheet is shown again for it; dismissing that one
      // empties the queue and hides it.
      if (bottomSheet.removeOnHide) {
        pendingBottomSheets.remove(bottomSheet)
        if (pendingBottomSheets.isEmpty()) {
          sheetState.hide()
        } else {
          sheetState.show()
        }
      }
    }
  }

  private suspend fun removeBottomSheet(removeOnHide: Boolean, bottomSheet: ImagePickerBottomSheet) {
    bottomSheetMutex.withLock {
      // Runs after a confirmed hide; when other sheets remain, the modal sheet is reopened for the
      // new head.
      if (removeOnHide) {
        pendingBottomSheets.remove(bottomSheet)
        if (pendingBottomSheets.isNotEmpty()) {
          sheetState.show()
        }
      }
    }
  }

  private suspend fun showAlertSnackbars() {
    while (true) {
      // Takes alerts in arrival order and exits once the queue is empty, which lets the next alert
      // start a new job.
      val alert = pendingAlerts.firstOrNull() ?: break
      pendingAlerts.remove(alert)

      // Suspends until the snackbar is dismissed or its duration runs out, so the next alert waits
      // its turn.
      alertController.snackbarHostState.showSnackbar(
        message = alert.message,
        actionLabel = alert.tag,
        duration = alert.kind,
      )
    }
  }
}
