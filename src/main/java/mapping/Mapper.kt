package mapping

/** What turns the backend's responses into the app's rows. */
interface Mapper
