/*
 * Adapts a Boolean callback by forwarding each value to the owner's setValue.
 */
package app.norvetra

class BooleanValueHandler(val owner: NorveTraOwner) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        owner.setValue(value)
    }
}
