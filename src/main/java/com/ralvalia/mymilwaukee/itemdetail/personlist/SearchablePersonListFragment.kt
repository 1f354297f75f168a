package com.ralvalia.mymilwaukee.itemdetail.personlist

import onekey.people.data.PersonImpl
import searchable.SearchableFragment

/** The person picker: the account's people and Unassigned; a tap hands the person's id back under the params' result key. */
class SearchablePersonListFragment(
    viewModels: SearchablePersonViewModel.Source
) : SearchableFragment<PersonImpl, PersonSummary, SearchablePersonViewModel.SearchablePersonViewState, SearchablePersonViewModel>(
    SearchablePersonViewModel::class, viewModels::create, { it.name }
)
