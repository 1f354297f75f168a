package com.ralvalia.mymilwaukee.people.list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import person.model.PersonListSummary

/** What a row of the people list shows of a person (the first commit's toPeopleListItemSummary). */
class PeopleRowRulesTest {

    private fun person(name: String, first: String?, last: String?, needsAttention: Int) = PersonListSummary(
        1, name, first, last, null, null, null, 0, 0, needsAttention, null, null, null, null, null, null, null, true, false, null, null, null,
    )

    @Test
    fun withoutBothNamesTheRowShowsTheStoredNameAndTheInitialsOfThePartsThereAre() {
        val row = person("Cher (crew)", "cher", null, 2).toPeopleListItemSummary()
        assertEquals("Cher (crew)", row.fullName)
        assertEquals("C", row.initials)
        assertTrue(row.needsAttention)

        val nameless = person("No name", null, null, 0).toPeopleListItemSummary()
        assertEquals("", nameless.initials)
        assertFalse(nameless.needsAttention)
    }
}
