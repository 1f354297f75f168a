package app.storage

import collections.BaseUtil
import java.io.File

open class CacheFiles : BaseUtil()
{
	companion object
	{
		/**
		 * Resolves the relative "image_cache" path against [file],
		 * unless that path already carries a root prefix.
		 */
		@JvmStatic
		fun resolveImageCache(
			file: File
		): File
		{
			val imageCacheFile = File("image_cache")
			val imageCachePath: String = imageCacheFile.getPath()
			val separatorChar: Char = File.separatorChar
			// indexOf returns -1 when the path holds no separator.
			val firstLenChar: Int = imageCachePath.indexOf(separatorChar)

			// Length of the root prefix of the cache path, or null when it has none.
			val imageCachePrefixLen: Int? =
				if(firstLenChar == 0) {
					// A single leading separator is a rooted path; two start a "\\host\share\" prefix.
					if(imageCachePath.length <= 1 || imageCachePath[1] != separatorChar)
						return imageCacheFile
					val secondLenChar =
						imageCachePath.indexOf(separatorChar, 2)
					if(secondLenChar < 0)
						return imageCacheFile
					val thirdLenChar =
						imageCachePath.indexOf(separatorChar, secondLenChar + 1)
					if(thirdLenChar >= 0) thirdLenChar + 1 else imageCachePath.length
				}
				// Drive prefix followed by a separator, such as "C:\".
				else if(firstLenChar > 0 && imageCachePath[firstLenChar - 1] == ':') {
					firstLenChar + 1
				}
				// Drive prefix without a separator, such as "C:".
				else if(firstLenChar == -1 && imageCachePath.endsWith(':')) {
					imageCachePath.length
				}
				else null

			if(imageCachePrefixLen != null && imageCachePrefixLen > 0) {
				return imageCacheFile
			}

			// With base "/data/app" and '/' as separator this gives "/data/app/image_cache". An
			// empty base gives plain "image_cache".
			val resolveFilePath =
				 file.toString()
					.let{
						if(it.isEmpty() || it.endsWith(separatorChar))
							// The base path already ends with a separator, so none is added.
							return@let File(it.plus(imageCacheFile))
						else
							return@let File("$it$separatorChar$imageCacheFile")
				 }

			return resolveFilePath
		}
	}
}
