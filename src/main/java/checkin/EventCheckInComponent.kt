/*
 * Declares what the check-in screen needs from its host: navigation effects, an error-dialog
 * action and an invoker builder.
 */
package checkin

import app.nav.core.NavigationEffects
import checkin2.CheckInAction
import checkin2.EventCheckInInvoker
import onekey.data.routing.IntentClassification.EventCheckIn

interface EventCheckInComponent : NavigationEffects {

    val errorDialogBuilder: CheckInAction

    fun buildCheckIn(checkInInformation: EventCheckIn): EventCheckInInvoker
}
