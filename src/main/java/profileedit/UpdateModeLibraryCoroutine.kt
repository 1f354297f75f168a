/*
 * Suspending extension that only delegates to the view model's updateModeLibrary.
 */
package profileedit

suspend fun ProfileEditViewModel.updateModeLibraryCoroutine() {
    updateModeLibrary()
}
