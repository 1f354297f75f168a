package app.photos.camera

/** The camera's picture contract (a photo taken into the Uri that it is given), under the name the add-item form registers. */
typealias CameraContract = androidx.activity.result.contract.ActivityResultContracts.TakePicture
