package app.binding

/** AndroidX's view binding under the name that the camera screen imports. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
