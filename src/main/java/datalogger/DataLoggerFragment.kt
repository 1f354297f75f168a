package datalogger

import androidx.fragment.app.Fragment

/** The tool's data log screen of one kind ([Factory.create]'s screen id); no file holds its content: it opens empty. */
class DataLoggerFragment : Fragment() {
    fun interface Factory {
        fun create(screenId: Int): Fragment
    }
}
