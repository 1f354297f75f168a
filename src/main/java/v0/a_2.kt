package v0

import androidx.compose.ui.Alignment

/** Compose UI's Alignment and its companion's alignments, under the names that the compiled layouts read. */
interface a_2 {
    object a_3 {
        val m: Alignment.Horizontal = Alignment.Start
    }
}
