package modelibrary

import androidx.fragment.app.Fragment

/** Placeholder: the connected tool's mode library, which the mode library's navigator pushes. No file holds the screen: it opens empty. */
class ModeLibraryScreen : Fragment()
