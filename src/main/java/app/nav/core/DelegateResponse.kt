package app.nav.core

/**
 * DelegateResponse - for some use cases it's easier to handle responses
 * in something other than a callback
 */
class DelegateResponse<T>(
  val completionBlock: (T) -> Unit
) {
  var completed: Boolean = false
  var value: T? = null

  /**
   * Stores the value and marks it complete. completionBlock is not invoked here.
   */
  fun complete(value: T) {
    this.value = value
    completed = true
  }

  override fun toString(): String {
    return """DelegateResponse(
      |completionBlock = $completionBlock
      |completed=$completed
      |value=$value
      |)
    """.trimMargin()
  }
}
