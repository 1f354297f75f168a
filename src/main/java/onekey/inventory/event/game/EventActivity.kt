package onekey.inventory.event.game

import android.view.LayoutInflater
import checkin.EventCheckInComponent
import checkin2.CheckInFactory
import databinding.ActivityBinding
import effects.ViewEffect
import observers.ViewModelActivity
import onekey.data.routing.IntentClassification.EventCheckIn

/**
 * An event's check-in, which the inventory list's navigator opens (EventCheckInAction) with the check-in under the
 * activity's key: it shows the check-in's screen, which sends it.
 */
class EventActivity : ViewModelActivity<ActivityBinding>() {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = { ActivityBinding.inflate(it) }

    @Suppress("DEPRECATION")
    override val initialFragment: ViewEffect
        get() = (CheckInFactory.get() as EventCheckInComponent).buildCheckIn(intent.getSerializableExtra(BUNDLE_KEY.name) as EventCheckIn)
}
