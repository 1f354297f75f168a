package ui.drilltwist

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the choice of a permutation (material, size) for a mode's setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class PermutationChoiceFragment : ModeScreenPlaceholder()
