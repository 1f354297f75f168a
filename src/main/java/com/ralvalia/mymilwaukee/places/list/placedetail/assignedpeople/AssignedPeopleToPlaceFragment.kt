package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

import androidx.fragment.app.Fragment

/**
 * Placeholder: the place's assigned people, which the place detail's navigator opens (assignedPeople).
 * No file holds the screen; its view model, AssignedPeopleViewModel, waits in pending/ (README), so it
 * opens empty until the screen is written over it.
 */
class AssignedPeopleToPlaceFragment : Fragment()
