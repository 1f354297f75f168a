package imageutil

/** The image file helper's provider ([app.core.ImageFileHelperProvider]), under the name that the purchase information's factory reads. */
typealias ImageFileHelper_Factory = app.core.ImageFileHelperProvider
