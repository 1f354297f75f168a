package placedetail

import androidx.fragment.app.Fragment

/**
 * Placeholder: the pick of existing people to assign to a place, which the assigned people's navigator opens
 * (assignExistingPeople, with no arguments) and no file holds; it shows nothing.
 */
class AssignExistingPeopleFragment : Fragment()
