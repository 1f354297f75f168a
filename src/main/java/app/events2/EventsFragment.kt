package app.events2

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the self-tapping screw setup of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class EventsFragment : ModeScreenPlaceholder()
