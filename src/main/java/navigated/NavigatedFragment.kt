package navigated

import androidx.fragment.app.Fragment

/** Placeholder: the screen of the item type choice's OpenNavigatedFragmentAction, which no file holds; it opens empty. */
class NavigatedFragment : Fragment()
