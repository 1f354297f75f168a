package com.ralvalia.mymilwaukee.people.detail

/**
 * The person detail's view model waits in pending/ (PeopleDetailViewModel.kt, some thirty classes
 * held by no file). Until it comes in, this class only names the BundleStore key under which the
 * person editor leaves a saved person's event for it.
 */
abstract class PeopleDetailViewModel private constructor()
