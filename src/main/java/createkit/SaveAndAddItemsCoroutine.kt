/*
 * Saves the kit and then opens item editing for it. Steps run as nested callbacks: sync form
 * state, upload the image, track the ADD_ITEMS event, create the kit, and only then emit the
 * navigation effect for the new id.
 */
package createkit

import firebase.KitAnalytics
import kitdata.toPlaceId
import onekey.kits.create.CreateKitViewModel

internal suspend fun CreateKitViewModel.saveAndAddItems() {
    syncFormState()
    uploadImage {
        analyticsTracker.track(
            KitAnalytics.SaveKit.Event(
                KitAnalytics.SaveKit.Action.ADD_ITEMS,
                selectedPlace.toPlaceId()
            )
        )
        createKit { id ->
            sendViewEffect(navigation.changeItems(id))
            navigateAfterSave()
        }
    }
}
