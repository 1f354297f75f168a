/*
 * Builds three shared r0.a_2 instances once, each pairing false and a fixed integer with one
 * content object: TableSubtitleContent, AutoStopSettingsContent or TableTitleContent.
 */
package qm

object LorvoVelStyles {

    /**
     * topBarStyle and labelStyle feed LorvoVelTopBarContent; tableStyle feeds AutoStopScreen.
     */
    @JvmField
    val topBarStyle: r0.a_2 = r0.a_2(
        false,
        -62262333,
        TableSubtitleContent
    )

    @JvmField
    val labelStyle: r0.a_2 = r0.a_2(
        false,
        1859743250,
        AutoStopSettingsContent
    )

    @JvmField
    val tableStyle: r0.a_2 = r0.a_2(
        false,
        -2048507174,
        TableTitleContent
    )
}
