package kickback

/**
 * View contract for kickback controls. Labels are nullable strings and values are Ints, except
 * setPrimaryValue, which takes a nullable string.
 */
interface KickbackControlsView {
    fun getSenaryValue(): Int
    fun getQuinaryValue(): Int
    fun getQuaternaryValue(): Int
    fun getTertiaryValue(): Int
    fun getPrimaryLabel(): String?
    fun setPrimaryValue(value: String?)
    fun getSecondaryLabel(): String?
    fun setSecondaryValue(value:Int)
    fun setTertiaryLabel(label: String?)
    fun setQuinaryLabel(label: String?)
    fun getLabelOne() : String?
    fun setLabelTwo(label: String?)
    fun setLabelThree(label: String?)
    fun getLabelFour() : String?
    fun getValueFive() : Int
    fun setValueSix(value: Int)
    fun setValueSeven(value: Int)
    fun setLabelEight(label: String?)
    fun getValueNine() : Int
    fun setLabelNine(label: String?)
    fun getLabelTen() : String?
    fun getLabelEleven() : String?
    fun setLabelTwelve(label: String?)
    fun setValueTen(value: Int)
    fun getLabelThirteen() : String?
    fun getLabelFourteen() : String?
}
