package summary

import androidx.fragment.app.Fragment

/** Placeholder: the local tool's summary, which its navigation pushes. No file holds the screen: it opens empty. */
class SummaryFragment : Fragment()
