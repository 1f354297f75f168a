package app.segmentation

/** Makes the survey for an item group, as the inventory list's navigator asks for it. */
fun interface SurveyFragmentFactory {
    fun create(groupId: Int): SurveyFragment
}
