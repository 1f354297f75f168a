/*
 * Deletes one notification row by id through the repository's DAO.
 */
package inventory.notifications

suspend fun deleteNotification(repository: NotificationsImpl, notificationId: Int) {
    repository.notificationDao.deleteNotificationById(notificationId)
}
