package fragments

/** The fragment factory that screens install for their child fragments. */
typealias AppFragmentFactory = androidx.fragment.app.FragmentFactory
