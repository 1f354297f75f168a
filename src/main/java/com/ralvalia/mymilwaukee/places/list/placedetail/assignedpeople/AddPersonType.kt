package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

/** The add person sheet's options, by their position in `R.array.person_add_options`. */
enum class AddPersonType {
    Create,
    Existing;

    companion object {
        operator fun invoke(position: Int) = entries[position]
    }
}
