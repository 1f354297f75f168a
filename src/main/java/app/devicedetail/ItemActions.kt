package app.devicedetail

/** The item detail banner's two actions, which `ItemFirstActionRunner` and `ItemSecondActionRunner` run. */
interface ItemActions {
    fun onFirstAction()

    fun onSecondAction()
}
