package onekey.tools.legacy.tool.management

internal suspend fun LegacyIxdaVexViewModel.dismissNotificationAction(id: Int) {
    // A false result from the repository leaves the alert and loading state unchanged.
    if (toolListRepository.dismissNotification(id).await()) {
        viewState.alertVisible = false
        isLoading.value = true
    }
}
