/*
 * Binds a data-binding layout to a BaseViewModel and turns the view model's uiState signals into
 * actions on the host activity. createView creates the view model, registers it as a lifecycle
 * observer, inflates the layout and passes the view model to the subclass. onViewCreated then
 * starts observing the signals, and onDestroy unregisters the view model. Subclasses supply the
 * layout id, the view model and the way it is bound.
 */
package dalvito.base.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.BaseFragment

abstract class MvvmFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var binding: V
    lateinit var viewModel: VM

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is created before inflation so that bindViewModel receives it together
        // with a finished binding.
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.setLifecycleOwner(this)
        bindViewModel(viewModel)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initObserver()
    }

    override fun reload() {
        super.reload()
        viewModel.onReload()
    }

    abstract fun getLayoutId(): Int

    abstract fun bindViewModel(viewModel: VM)

    abstract fun createViewModel(): VM

    /**
     * Every observer uses this fragment as its owner, so it stops when the fragment is destroyed.
     * Each observer does nothing when getBaseActivity returns null.
     */
    private fun bindObservers(viewModel: BaseViewModel) {
        viewModel.uiState.events.observe(this, Observer { getBaseActivity()?.finish() })
        viewModel.uiState.loading.observe(this, Observer {
            getBaseActivity()?.let { activity ->
                if (it) {
                    activity.showLoadingDialog()
                } else {
                    activity.dismissLoadingDialog()
                }
            }
        })
        viewModel.uiState.navigation.observe(this, Observer { args ->
            getBaseActivity()?.let { baseActivity ->
                val intent = Intent()
                // The map must hold a Class under this key. The bundle and flags entries are
                // optional and are applied only when present.
                val targetClass: Class<*> =
                    args["start_activity_class"] as Class<*>
                intent.setClass(baseActivity, targetClass)
                args["start_activity_bundle"]?.let { bundle ->
                    intent.putExtras(bundle as Bundle)
                }
                args["start_activity_flags"]?.let { flag ->
                    intent.setFlags(flag as Int)
                }
                baseActivity.startActivity(intent)
            }
        })
        viewModel.uiState.toast.observe(this, Observer { msg ->
            getBaseActivity()?.let { baseActivity ->
                Toast.makeText(baseActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    open fun initObserver() {
        bindObservers(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against a fragment destroyed before createView assigned viewModel, because
        // reading the unassigned lateinit would throw.
        if (this::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    companion object {
        /**
         * Shows another view model's finish, loading, navigation and toast signals on this
         * fragment, the same way as the fragment's own view model.
         */
        @JvmStatic
        fun observeViewModel(fragment: MvvmFragment<*, *>, viewModel: BaseViewModel) {
            // Allowed because a companion object can call its class's private bindObservers.
            fragment.bindObservers(viewModel)
        }
    }
}
