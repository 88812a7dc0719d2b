/*
 * Base fragment that pairs a subclass-supplied ViewBinding and BaseViewModel, and turns the view
 * model's uiState streams into actions on the host activity. createView builds the view model
 * first and registers it as a lifecycle observer, then builds the binding whose root becomes the
 * fragment view. onViewCreated then calls initObserver, which by default wires uiState. Finishing,
 * loading dialogs and navigation all go through getBaseActivity and are skipped when it returns
 * null.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.ui.BaseFragment
import app.util.ToastUtil2
import dalvito.base.mvvm.BaseViewModel

/**
 * 将业务Fragment的样板代码剥离
 *
 *
 * 实现业务层代码与ViewModel和ViewBinding的绑定
 */
abstract class BaseMvvmFragment<V : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    /**
     * Both are set only in createView, so reading them earlier, including through reload, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V
    lateinit var viewModel: VM

    /**
     * 由子类创建 ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * 由子类创建 ViewBinding
     */
    abstract fun createBinding(): V

    override fun onDestroy() {
        super.onDestroy()
        // Covers a fragment destroyed before createView ran, where touching the lateinit property
        // would throw.
        if (this::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // 初始化 ViewModel
        viewModel = createViewModel()

        // Registered before the binding exists, so the view model gets lifecycle callbacks from
        // here until onDestroy removes it.
        lifecycle.addObserver(viewModel)

        // 初始化 ViewBinding
        binding = createBinding()

        return binding.root
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        initObserver()
    }

    /**
     * 重新加载时通知 ViewModel
     */
    override fun reload() {
        super.reload()

        viewModel.onReload()
    }

    /**
     * 初始化观察者
     * 默认绑定[BaseViewModel.uiState]
     */
    open fun initObserver() {
        observeViewModel(viewModel)
    }

    /**
     * 绑定ViewModel的UI展示事件
     */
    fun observeViewModel(model: BaseViewModel) {
        // Observers use the fragment as owner, and each call adds a fresh set, so observing the
        // same model twice runs every handler twice.
        model.uiState.let { uiState ->
            uiState.events.observe(this) {
                // Any emission finishes the host activity, whatever value it carries.
                getBaseActivity()?.finish()
            }

            uiState.loading.observe(this) {
                getBaseActivity()?.let { activity ->
                    if (it) {
                        activity.showLoadingDialog()
                    } else {
                        activity.dismissLoadingDialog()
                    }
                }
            }

            uiState.navigation.observe(this){
                getBaseActivity()?.let { activity ->

                    val intent = Intent()

                    // The map must hold a Class under start_activity_class; the bundle and Int
                    // flags are optional and applied only when present.
                    intent.setClass(activity, it["start_activity_class"] as Class<*>)

                    val bundle = it["start_activity_bundle"]
                    if (bundle != null) {
                        intent.putExtras(bundle as Bundle)
                    }

                    val flags = it["start_activity_flags"]
                    if (flags != null) {
                        intent.setFlags(flags as Int)
                    }

                    activity.startActivity(intent)
                }
            }

            // 展示Toast
            uiState.toast.observe(this) {
                // A null message falls back to a fixed default text.
                ToastUtil2.showToast(it ?: "网络错误", Toast.LENGTH_SHORT)
            }
        }
    }
}
