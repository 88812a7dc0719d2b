/*
 * Wraps MutableLiveData so each event reaches observers once. setValue raises a shared pending
 * flag, and a wrapping observer delivers the value only if it can clear that flag. Because the
 * flag is shared, when there are several observers only the first to run receives each event.
 */
package event

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each call() is delivered once, and an observer that subscribes
 * later (for example after a configuration change) does not get the old event again.
 */
open class EventLiveData : MutableLiveData<Void?>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Void?>) {
        // Check and reset happen as one atomic step, so a stale value replayed to a new subscriber
        // finds the flag already false and is dropped.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: Void?) {
        // The flag is raised before super.setValue notifies observers, so the wrappers see it set.
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event; from a background thread it is posted to the main thread. */
    fun call() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = null
        } else {
            // postValue ends in setValue on the main thread, which raises the flag there, and
            // several posts before it runs collapse into one event.
            postValue(null)
        }
    }
}
