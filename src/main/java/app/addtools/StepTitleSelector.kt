package app.addtools

// Picks the user name from the view model state for the steps header.
object StepTitleSelector {
    /**
     * One shared instance, so mapState gets the same selector each recomposition.
     */
    val instance: (NeedHelpViewModel.State) -> String = {
        it.userName
    }
}
