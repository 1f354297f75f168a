/*
 * MVI view model for notifications that starts from a default NotificationsViewState and keeps the
 * navigation it is given.
 */
package notifications

import mvi.MviViewModel

class NotificationsViewModel(
    coroutineScope: scopes.ViewModelCoroutineScope,
    val navigation: Navigation
) : MviViewModel<NotificationsViewState>(
  coroutineScope,
  NotificationsViewState()
)
