package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics entry that names the class whose content a node holds (ContentWithSemantics). */
val ClassNameKey = SemanticsPropertyKey<String>("ClassName")
