package alertdialog

interface HelpTextLoader {
	suspend fun load(helpSlug: String): LoadResult

	/**
	 * Result of loading help content.
	 */
	sealed interface LoadResult {
		/**
		 * helpText is nullable, so an error may carry no text.
		 */
		data class Err(val helpText: String?) : LoadResult
		object Empty : LoadResult
	}
}
