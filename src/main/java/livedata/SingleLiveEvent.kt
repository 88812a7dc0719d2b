/*
 * Wraps each observer so that it fires only while a pending flag, raised by setValue, is still up.
 * The first delivery lowers the flag, so a value is handed out once even when a new observer or a
 * lifecycle restart would replay it.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose value is delivered once per set: an observer that subscribes again later does
 * not receive the same value a second time.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag serves all observers: with two observers, only the first to run the check receives
     * each value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // Raised before the super call, because super dispatches to the wrapped observers during
        // that call.
        pending.set(true)
        super.setValue(value)
    }
}
