/*
 * Runs a bottom sheet's setup in a fixed order. onCreateView makes the view model, registers it as
 * a lifecycle observer, and then makes the binding whose root becomes the sheet. onViewCreated
 * then calls the three hooks, and onDestroy unregisters the view model.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dalvito.base.mvvm.BaseViewModel

/**
 * Bottom sheet base bound to a ViewBinding and a view model: the subclass creates both, then gets
 * onViewCreated(view), setupBottomSheet(view) and initData() once the view is in the sheet.
 */
abstract class BaseBottomSheetFragment<V : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    lateinit var binding: V
    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): V

    open fun initData() {
    }

    open fun onViewCreated(view: View) {
    }

    open fun setupBottomSheet(view: View) {
    }

    /**
     * The view model exists before the binding, so createViewBinding may already use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel()
        lifecycle.addObserver(viewModel)
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
        setupBottomSheet(view)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unset lateinit throws, so this check covers a fragment destroyed before
        // onCreateView ran.
        if (this::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }
}
