package repair.order

import android.content.Context
import effects.ViewEffect

/** Where the repair order's start leads: the serial number's entry, a link, the repair portal, the camera and the photos. */
interface StartRepairOrderNavigator {
    fun enterSerialNumber(orderId: Int): ViewEffect
    fun openLink(url: String, title: String): ViewEffect
    fun openRepairPortal(context: Context, sourceDescription: String, orderId: String)
    suspend fun navigate()
    fun openCamera(): ViewEffect
    fun openPhotoPicker(): ViewEffect
}
