package tasks

/** Told of a task's failure (Play services' OnFailureListener). */
fun interface FailureListener {
    fun onFailure(e: Exception)
}
