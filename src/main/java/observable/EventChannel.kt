/*
 * Wraps a data-binding ObservableField so that unset text reads as empty, and gives the same text
 * as a value property whose getter and setter go through get and set, so value also reads empty
 * for null and writes through it still notify bound views.
 */
package observable

import androidx.databinding.ObservableField

/**
 * An observable text field for data binding: set() notifies the bound views, and value is the
 * same text for code that reads it as a property.
 */
class EventChannel(initial: String? = null) : ObservableField<String?>(initial) {

    /** For Java callers of the default-argument form: mask bit 1 leaves the initial text null. */
    constructor(initial: String?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else initial)

    /** No text reads as empty text, as the screens read it (get().length). */
    override fun get(): String? = super.get() ?: ""

    var value: String?
        get() = get()
        set(value) = set(value)
}
