package onekey.tools.legacy.tool.management

import app.core.Result

/**
 * Only a successful result while no alert is showing updates the list and shows the alert; other
 * results change nothing.
 */
internal suspend fun LegacyIxdaVexViewModel.checkForAlertNotificationsAction(id: Int) {
    val result = toolListRepository.checkForAlertNotifications(id).await()
    if (result is Result.Success && !viewState.alertVisible) {
        toolListLiveData.value = result.data
        viewState.alertVisible = true
    }
}
