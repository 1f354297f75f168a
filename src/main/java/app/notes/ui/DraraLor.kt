/*
 * Navigation effects type for the note screen, adding no members of its own.
 */
package app.notes.ui

import app.nav.core.NavigationEffects

interface DraraLor: NavigationEffects {

}
