package z2

/** A view binding, under the name the screens give it. */
typealias a_2 = androidx.viewbinding.ViewBinding
