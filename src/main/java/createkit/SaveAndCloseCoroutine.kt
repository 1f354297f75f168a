package createkit

import firebase.KitAnalytics
import kitdata.toPlaceId
import onekey.kits.create.CreateKitViewModel

/**
 * Saves the kit and leaves the screen. It follows the same nested sync, upload, track and create
 * steps, but records CLOSE and only navigates after creation.
 */
internal suspend fun CreateKitViewModel.saveAndClose() {
    syncFormState()
    uploadImage {
        analyticsTracker.track(
            KitAnalytics.SaveKit.Event(
                KitAnalytics.SaveKit.Action.CLOSE,
                selectedPlace.toPlaceId()
            )
        )
        createKit { navigateAfterSave() }
    }
}
