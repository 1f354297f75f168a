package itempicker

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the item picker of a mode's setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class ItemPickerFragment : ModeScreenPlaceholder()
