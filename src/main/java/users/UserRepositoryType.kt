package users

/** The signed-in user's repository as the multi-item add's view model takes it; it reads nothing of it. */
interface UserRepositoryType
