package role.selection

/** The role selection view model's factory, under the name that the new-features dialog's files give it. */
typealias RoleSelectionViewModelFactory = RoleSelectionViewModel.RoleSelectionViewModelFactory
