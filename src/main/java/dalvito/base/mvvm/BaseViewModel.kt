/*
 * Gives view models a shared set of LiveData signals, held in uiState, and a builder that runs
 * background work in viewModelScope. finishPage, setLoading and showMessage each write one of
 * these signals, and MvvmFragment observes them to finish the activity, show or hide a loading
 * dialog, or show a toast. LaunchBuilder is set up through chained setters; launch() then runs IO
 * work off the main thread, checks the result and sends it to a success or failure callback, with
 * the loading signal switched on and off around it. The class is also a lifecycle observer whose
 * hooks subclasses can override.
 */
package dalvito.base.mvvm

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.DefaultLifecycleObserver
import ze.LaunchDefaults

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Each LiveData is built lazily on first access. Values are assigned through .value, so
     * setLoading and showMessage must be called on the main thread.
     */
    inner class UiState {
        val events: EventLiveData by lazy { EventLiveData() }
        val loading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val navigation: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData() }
        val toast: MutableLiveData<String> by lazy { MutableLiveData() }
    }

    companion object

    val uiState: UiState = UiState()

    fun finishPage() {
        uiState.events.call()
    }

    /**
     * MvvmFragment.reload calls this. It is empty here, so a subclass only refetches if it
     * overrides it.
     */
    open fun onReload() {

    }

    fun setLoading(loading: Boolean) {
        uiState.loading.value = loading
    }


    fun showMessage(msg: String) {
        uiState.toast.value = msg
    }

    /**
     * Nothing runs until launch() is called, and every setter returns this so calls can be
     * chained. Only blockIO runs on Dispatchers.IO; validator, block, onFailure and onFinally run
     * on the main thread, so they may write LiveData.
     */
    inner class LaunchBuilder<T>(private val blockIO: suspend () -> T) {
        private var validator: (T?) -> Boolean = LaunchDefaults.validator()
        private var block: suspend (T) -> Unit = {}
        private var onFailure: (T?) -> Unit = LaunchDefaults.failureHandler()
        private var onFinally: (T?) -> Unit = {}
        private var showLoading: Boolean = true

        fun setShowLoading(showLoading: Boolean): LaunchBuilder<T> {
            this.showLoading = showLoading
            return this
        }

        fun setValidator(block: (T?) -> Boolean): LaunchBuilder<T> {
            validator = block
            return this
        }

        fun setBlock(block: suspend (T) -> Unit): LaunchBuilder<T> {
            this.block = block
            return this
        }

        fun setOnFailure(block: (T?) -> Unit): LaunchBuilder<T> {
            onFailure = block
            return this
        }

        fun setOnFinally(block: (T?) -> Unit): LaunchBuilder<T> {
            onFinally = block
            return this
        }

        /**
         * Order: loading on, IO work, validator, then either block or onFailure, then onFinally in
         * all cases except when the coroutine is cancelled.
         */
        fun launch() {
            // The coroutine starts on Main because setLoading and the callbacks assign
            // LiveData.value. Because it runs in viewModelScope, it is cancelled when the view
            // model is cleared.
            viewModelScope.launch(Dispatchers.Main) {
                if (showLoading) {
                    setLoading(true)
                }
                // Declared outside try so that catch and finally can read it. If blockIO throws,
                // result stays null, so onFailure(null) and then onFinally(null) run.
                var result: T? = null
                try {
                    result = withContext(Dispatchers.IO) {
                        blockIO()
                    }
                    if (!validator(result)) {
                        onFailure.invoke(result)
                    } else {
                        // block takes a non-null T, so a validator that accepts null makes this
                        // throw, and the catch below then passes null to onFailure.
                        block(result!!)
                    }
                } catch (e: CancellationException) {
                    //忽略协程取消异常
                    Log.e("ViewModel", "CancellationException")
                } catch (e: Exception) {
                    Log.e("ViewModel", "launch: ${e.message}  ${e.javaClass.name}")
                    onFailure(result)
                } finally {
                    onFinally(result)
                }
                // This runs after finally, so onFinally still sees the loading flag switched on.
                if (showLoading) {
                    setLoading(false)
                }
            }
        }
    }

    /**
     * These overrides only forward to the interface defaults. Subclasses extend them to react to
     * the fragment lifecycle that MvvmFragment registers this object with.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
