package com.ralvalia.mymilwaukee.people.management

import androidx.fragment.app.Fragment
import app.results.Results

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/people/management/EditPersonFragment.kt, in its shape (constructor,
 * Factory), until that file comes in: its screen is compiled Compose (`ui`, `ScreenWithOptions`, `EditPersonScreenContent`)
 * and its view model comes through Tangle (`tangleViewModel`), which no build step generates. The new person editor
 * that the assigned people's navigator opens (editPerson, under the feature switch `new_edit_person_enabled`); it
 * shows nothing.
 */
class EditPersonFragment(
    val results: Results
) : Fragment() {

    interface Factory {
        fun create(params: PersonManagementParams.EditPerson): EditPersonFragment
    }
}
