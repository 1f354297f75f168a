/*
 * Holds a given and a family name, either of which may be null.
 */
package com.ralvalia.mymilwaukee.people.list

data class StructuredName(val givenName: String?, val familyName: String?)
