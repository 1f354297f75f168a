package app.uploads.model

/** An item's upload, under the name that the uploads repository imports. */
typealias Upload = model.Upload
