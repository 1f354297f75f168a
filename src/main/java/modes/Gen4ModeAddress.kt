package modes

/** The modes of a fourth-generation tool, each at its address ([value]): three custom ones, a predefined one, the global one and the playground. */
enum class Gen4ModeAddress(val value: ModeAddress2) {
    Custom1(ModeAddress2.Custom1),
    Custom2(ModeAddress2.Custom2),
    Custom3(ModeAddress2.Custom3),
    Predefined(ModeAddress2.FourthMode),
    Global(ModeAddress2.Global),
    Playground(ModeAddress2.Playground),
}
