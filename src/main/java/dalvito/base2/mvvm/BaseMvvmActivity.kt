/*
 * Assembles a binding and a view model for a screen and connects them: initView builds both,
 * registerViewModel makes the activity react to the view model's UI state, initPostLayout adds the
 * subclass's observers, and initData starts the first load. onDestroy detaches the view model from
 * the lifecycle.
 */
package dalvito.base2.mvvm

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import dalvito.base.mvvm.BaseViewModel
import dalvito.base2.BaseActivity

/**
 * A ViewBinding activity with a view model: initView inflates the binding from createBinding,
 * sets it as the content view and creates the view model before the initViews hook runs;
 * observeData runs once the views are set up.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * Reading it before initView runs throws, as lateinit does.
     */
    lateinit var binding: VB

    lateinit var viewModel: VM

    abstract fun createBinding(): VB

    abstract fun createViewModel(): VM

    override fun initView() {
        binding = createBinding()
        // The binding becomes the content view before the view model exists, so initViews can use
        // both.
        setContentView(binding.root)
        viewModel = createViewModel()
        // Registered before initViews, so signals the view model sends during setup are already
        // handled.
        registerViewModel(this, viewModel)
        initViews()
    }

    /**
     * Runs after the binding and the view model exist.
     */
    open fun initViews() {}

    override fun initPostLayout() {
        super.initPostLayout()
        observeData()
    }

    /**
     * Observers of the view model's data.
     */
    open fun observeData() {}

    override fun initData() {
        super.initData()
        // Runs after the observers are registered, so the first load's updates are observed.
        viewModel.onReload()
    }

    // Other names callers use for the binding, the view model and this activity.
    fun requireBinding(): VB = binding

    fun getViewBinding(): VB = binding

    fun requireViewModel(): VM = viewModel

    fun getPageViewModel(): VM = viewModel

    fun getActivity(): BaseMvvmActivity<VB, VM> = this

    override fun onDestroy() {
        super.onDestroy()
        // onCreate returns before initView when restoring, leaving viewModel unset.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    companion object {
        /**
         * Ties a view model to the activity's lifecycle and shows its loading, toast, navigation
         * and finish signals on the activity.
         */
        @JvmStatic
        fun registerViewModel(activity: BaseMvvmActivity<*, *>, viewModel: BaseViewModel) {
            // The view model gets this activity's lifecycle events until onDestroy removes it.
            activity.lifecycle.addObserver(viewModel)
            // Any value on events finishes the activity, whatever it holds.
            viewModel.uiState.events.observe(activity) {
                activity.finish()
            }
            // Anything but true, null included, closes the loading dialog.
            viewModel.uiState.loading.observe(activity) {
                if (it == true) {
                    activity.showLoadingDialog()
                } else {
                    activity.dismissLoadingDialog()
                }
            }
            viewModel.uiState.navigation.observe(activity) {
                val intent = Intent()
                // The map must hold the target class under this key; the bundle and the flags are
                // optional, and flags, when given, replace the intent's.
                intent.setClass(activity, it["start_activity_class"] as Class<*>)
                (it["start_activity_bundle"] as Bundle?)?.let { bundle -> intent.putExtras(bundle) }
                (it["start_activity_flags"] as Int?)?.let { flags -> intent.flags = flags }
                activity.startActivity(intent)
            }
            viewModel.uiState.toast.observe(activity) {
                // Each message is shown as a short toast; all these observers stop with the
                // activity's lifecycle.
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
