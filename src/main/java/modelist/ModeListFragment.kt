package modelist

import androidx.fragment.app.Fragment

/** Placeholder: the list of the mode library's modes, which its navigator pushes. No file holds the screen: it opens empty. */
class ModeListFragment : Fragment()
