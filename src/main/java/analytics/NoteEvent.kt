package analytics

import firebase.NoteEvents

/** The notes' events ([NoteEvents]) under the names that the note editor logs them by. */
object NoteEvent {
    object NoteActions {
        object Add { val Success = NoteEvents.AddSuccess }
        object Update { val Success = NoteEvents.UpdateSuccess }
        object Delete { val Success = NoteEvents.DeleteSuccess }
    }
}
