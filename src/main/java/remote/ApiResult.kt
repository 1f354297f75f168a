package remote

/** The backend's answer to an inventory call; nothing in the build reads one yet. */
class ApiResult<T>
