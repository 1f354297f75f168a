package info

import androidx.fragment.app.Fragment

/** Placeholder: the local tool's info, which its navigation pushes. No file holds the screen: it opens empty. */
class InfoFragment : Fragment()
