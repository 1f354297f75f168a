package onekey.places.transfer.cart

import androidx.core.content.FileProvider

/**
 * FileProvider keeps the roots that it read for the JVM's run, and Robolectric gives each test other directories:
 * a test that shares a file starts without the roots of the tests before it.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
