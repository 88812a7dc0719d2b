/*
 * Fits a data-binding layout and a view model into BaseActivity's setup order. initBinding creates
 * the view model, registers it as a lifecycle observer, sets the bound layout as the content view
 * and passes the view model to the binding. initObservers then subscribes to the view model's
 * uiState streams, and initData asks it to reload. uiState drives four reactions: finishing the
 * activity, showing the loading dialog, starting activities and showing toasts.
 */
package dalvito.base.mvvm

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dalvito.base.BaseActivity

/**
 * A Activity class that fits the data binding style.
 */
abstract class BaseMvvmActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * 绑定
     */
    lateinit var binding: V

    lateinit var viewModel: VM

    override fun initBinding() {

        // The view model is created first, so the lifecycle registration and the binding both
        // receive the same instance.
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this)
        setBindingViewModel(viewModel)
        initViews()
    }

    /**
     * Runs after the binding and the view model exist.
     */
    open fun initViews() {}

    override fun onDestroy() {
        super.onDestroy()
        // On the restore path BaseActivity.onCreate returns before initBinding, so viewModel can
        // be unassigned here; reading it without this check would throw.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    /**
     * 给布局绑定添加ViewModel
     */
    abstract fun setBindingViewModel(vm: VM)

    open fun observeViewModel() {
        observeLiveData(viewModel)
    }

    fun observeLiveData(vm: BaseViewModel) {
        // Any value posted to events finishes the activity; the value itself is ignored.
        vm.uiState.events.observe(this) {
            finish()
        }
        vm.uiState.loading.observe(this) {
            // A null loading value throws here, because of the non-null assertion.
            if (it!!) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        vm.uiState.navigation.observe(this) {
            it as Map<String, Any>
            // Only start_activity_class is required and must be a Class; the bundle, if present,
            // must be a Bundle, and the flags, if present, must be an Int.
            val activityClass = it["start_activity_class"]
            val bundle = it["start_activity_bundle"]
            val flags = it["start_activity_flags"]

            val intent = Intent()
            intent.setClass(this, activityClass as Class<*>)
            bundle?.let {
                it as Bundle
                intent.putExtras(it)
            }
            flags?.let {
                // Assigning replaces all of the intent's flags rather than adding to them.
                intent.flags = flags as Int
            }

            startActivity(intent)

        }
        vm.uiState.toast.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Runs after initBinding in BaseActivity's order, so viewModel is already assigned.
        observeViewModel()
    }

    override fun initData() {
        super.initData()
        // Called after handleIntent, so the reload can use values taken from the launch intent.
        viewModel.onReload()
    }

    abstract fun createViewModel(): VM

    companion object {
        @JvmStatic
        fun observeWith(activity: BaseMvvmActivity<*, *>, viewModel: BaseViewModel) {
            // Attaches this activity's finish, loading, navigation and toast reactions to any view
            // model, with the activity as lifecycle owner.
            activity.observeLiveData(viewModel)
        }
    }
}
