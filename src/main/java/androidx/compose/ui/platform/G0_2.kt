package androidx.compose.ui.platform

/** Compose's NoInspectorInfo (InspectableValueKt) under the name that the compiled composables read it. */
object G0_2 {
    val a_5: (InspectorInfo) -> Unit = NoInspectorInfo
}
