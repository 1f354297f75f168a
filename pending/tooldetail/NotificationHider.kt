package tooldetail

import databinding.ToolDetailBinding
import observers.visibleIf

// Hides the notification container and tells the presenter to hide notifications.
class NotificationHider(private val binding: ToolDetailBinding, private val owner: ToolDetailFragment) :
  () -> Unit {
  override fun invoke() {
    // Hides the container directly, then passes true to the presenter to hide notifications there
    // too.
    binding.llNotificationContainer.visibleIf(false)
    owner.presenter.hideNotifications(true)
  }
}
