package images

/** [app.camera.ImageRepo_Factory], under the name that the purchase information's factory imports. */
typealias ImageRepo_Factory = app.camera.ImageRepo_Factory
