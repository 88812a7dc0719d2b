/*
 * Lets the user search for and pick a goods item in a bottom sheet 90% of the screen tall, passes
 * the picked GoodsBean to a callback and then dismisses. Typing feeds the view model's keyword and
 * name suggestions. A suggestion tap or the search button applies the filter, and selecting a tab
 * picks a category. The view model answers through LiveData: categories become tabs, filtered
 * goods fill the goods list, and suggestion names fill the record list. The first request,
 * viewModel.sendGoods, is made in initObserver2 with the keyword set by newInstance.
 */
package ui.sheet

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMvvmFragment2
import app.base3.ItemCallback
import app.binding.GoodsSendFragmentBinding
import app.order.adapter.KeywordHighlightAdapter
import app.order.adapter.ProductGoodsAdapter
import app.util.ClipboardHelper
import battery.app.lib.fragment.GoodsSendViewModel
import com.androidkun.xtablayout.XTabLayout
import com.calvetec.lib.network.bean.GoodsBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import density.DensityUtil
import decoration.SpaceItemDecoration
import watcher.TextWatcherAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class GoodsSearchFragment : BaseMvvmFragment2<GoodsSendFragmentBinding, GoodsSendViewModel>() {
    /**
     * Receives the tapped GoodsBean; if it is null, a tap only dismisses.
     */
    private var callback: ((GoodsBean) -> Unit)? = null
    private val recordAdapter = KeywordHighlightAdapter()
    private val goodsAdapter = ProductGoodsAdapter()
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Filled from newInstance's shopId argument and handed to viewModel.sendGoods in
     * initObserver2.
     */
    var keyword = ""

    /**
     * Every edit copies the text into viewModel.keyword and refreshes the name suggestions. The
     * clear and search buttons show only when the trimmed text is non-empty, so text of "  " hides
     * both.
     */
    private val searchWatcher = object : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            viewModel.keyword = s.toString()
            viewModel.updateNameSuggestions()
            val isNotEmpty = viewModel.keyword.trim().isNotEmpty()
            binding.ivClear.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
            binding.tvSearch.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun onClearClick(it: View) {
        // Clearing goes through searchWatcher, which empties the keyword and hides both buttons.
        binding.etSearch.setText(null)
    }

    private fun onSearchClick(it: View) {
        viewModel.applyFilter()
        // Filtering uses the keyword the watcher has already stored.
        ClipboardHelper.hideKeyboard(binding.etSearch)
    }

    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes viewModel.goodsNames, the same list given to recordAdapter in
        // goodsNamesChange, so the two must stay in step.
        viewModel.keyword = viewModel.goodsNames[position]
        val etSearch = binding.etSearch
        //先移除监听，避免 setText 时触发
        etSearch.removeTextChangedListener(searchWatcher)

        etSearch.setText(viewModel.keyword)
        // Puts the cursor after the last character.
        etSearch.setSelection(binding.etSearch.text.toString().length)
        etSearch.isEnabled = false
        etSearch.isEnabled = true

        // Reattached so that later typing updates the keyword again.
        etSearch.addTextChangedListener(searchWatcher)
        viewModel.applyFilter()
    }

    override fun initObserver() {
        super.initObserver()
        // Any sendStatus emission closes the sheet, whatever its value.
        viewModel.sendStatus.observe(this) {
            dismiss()
        }
        viewModel.sendDone.observe(this) {
            binding.progressBar.visibility = View.GONE
            // Adds one tab per category without clearing existing tabs, so a repeated emission
            // appends the same tabs again.
            viewModel.categories.forEach {
                binding.xTabLayout.addTab(
                    binding.xTabLayout.newTab().setText(it.name)
                )
            }
        }
        viewModel.goodsUpdates.observe(this) {
            binding.progressBar.visibility = View.GONE
            goodsAdapter.submitList(viewModel.filteredGoods)
            // The empty view shows when the adapter holds no items after submission.
            binding.vgEmpty.visibility =
                if (goodsAdapter.items.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.goodsNamesChange.observe(this) {
            // An empty name list hides the suggestions; otherwise the current keyword is set on
            // the adapter before the list.
            if (viewModel.goodsNames.isEmpty()) {
                binding.rvRecord.visibility = View.GONE
            } else {
                recordAdapter.setKeyword(viewModel.keyword)
                recordAdapter.setList(viewModel.goodsNames)
                binding.rvRecord.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // behavior is assigned only in initView, which must therefore have run before this point.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.ivClear.setOnClickListener(this::onClearClick)
        binding.tvSearch.setOnClickListener(this::onSearchClick)
        binding.xTabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // The category is chosen by the tab's displayed text, which is a category name
                // added in sendDone.
                viewModel.selectCategory(tab?.getText().toString())
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

        })
        recordAdapter.setOnItemClickListener(this::onRecordItemClick)

        goodsAdapter.setListener(object : ItemCallback<GoodsBean> {
            override fun onItemClick(view: View, data: GoodsBean, position: Int) {
                super.onItemClick(view, data, position)
                // The chosen goods go to the callback before the sheet closes.
                callback?.invoke(data)
                dismiss()
            }
        })
    }

    override fun initObserver2() {
        super.initObserver2()
        viewModel.sendGoods(keyword)
    }

    override fun createViewModel(): GoodsSendViewModel {
        // NewInstanceFactory needs GoodsSendViewModel to have a no-argument constructor, and the
        // instance is scoped to this fragment.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GoodsSendViewModel::class.java)
    }

    override fun createBinding(): GoodsSendFragmentBinding {
        return GoodsSendFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        super.initView(view)
        val layoutParams = binding.contentLayout.layoutParams
        val displayMetrics = view.context.resources.displayMetrics
        // 90% of the screen height, so a screen 2000 pixels tall gives 1800.
        layoutParams.height = (displayMetrics.heightPixels * 0.9).toInt()
        binding.contentLayout.layoutParams = layoutParams

        behavior = BottomSheetBehavior.from(binding.contentLayout.parent as View)

        behavior.peekHeight = layoutParams.height

        // Attached once here; onRecordItemClick detaches and reattaches it around its own setText.
        binding.etSearch.addTextChangedListener(searchWatcher)
        binding.rvRecord.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(bottom = DensityUtil.dp2px(300)))
            adapter = recordAdapter
        }
        binding.rvGoods.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(5), DensityUtil.dp2px(100)))
            adapter = goodsAdapter
        }
    }

    companion object {
        fun newInstance(shopId: String, callback: ((GoodsBean) -> Unit)?): GoodsSearchFragment {
            return GoodsSearchFragment().also {
                // shopId is stored as keyword, the value later passed to sendGoods.
                it.keyword = shopId
                it.callback = callback
            }
        }
    }
}
