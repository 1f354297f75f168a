package confirmation

import androidx.fragment.app.Fragment

/** Placeholder: the local tool's confirmation, which its navigation pushes. No file holds the screen: it opens empty. */
class ConfirmationFragment : Fragment()
