package toollist

import androidx.fragment.app.Fragment

/** Placeholder: the local tool's list, which its navigation pushes. No file holds the screen: it opens empty. */
class ListFragment : Fragment()
