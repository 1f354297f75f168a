/*
 * Implements NoteAddEditNavigation without adding or overriding any members.
 */
package notes2

import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditNavigation

class NoteAddEditNavigator : NoteAddEditNavigation
