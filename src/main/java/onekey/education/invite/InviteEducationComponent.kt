package onekey.education.invite

/** The part of the object graph that gives InviteEducationActivity its view model's factory. */
interface InviteEducationComponent {
    fun factory(): InviteEducationViewModel.Factory
}
