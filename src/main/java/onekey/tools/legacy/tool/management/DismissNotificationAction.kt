/*
 * Removes a notification only when the repository reports it dismissable, then hides the alert and
 * sets isLoading to true.
 */
package onekey.tools.legacy.tool.management

internal suspend fun LegacyIxdaVexViewModel.dismissNotificationAction(id: Int) {
    if (toolListRepository.isNotificationDismissable(id).await()) {
        toolListRepository.dismissNotification(id)
        viewState.alertVisible = false
        isLoading.value = true
    }
}
