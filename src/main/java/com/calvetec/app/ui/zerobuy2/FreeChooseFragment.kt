/*
 * Bottom sheet for choosing free goods across one or more shops. newInstance stores the shop list
 * as JSON in the arguments and keeps the callback on the instance; initObserver2 parses the JSON
 * back and hands it to the ShopBinder adapter. Any dismissal, including the close and submit
 * buttons, reports the checked goods to the callback.
 */
package com.calvetec.app.ui.zerobuy2

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseSheetFragment
import app.databinding.FreeChooseBinding
import decoration.SpaceItemDecoration
import app.density.dp2px
import app.json.format
import app.ui.coupon.ShopBinder
import com.calvetec.lib.network.bean.OnlineCartBean
import com.calvetec.lib.network.bean.ZeroBuyBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dalvito.base.util.LogUtil
import java.lang.reflect.Type

class FreeChooseFragment : BaseSheetFragment() {
    private lateinit var binding: FreeChooseBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    private var callback: ChooseCallback? = null
    private val adapter = ShopBinder()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Walks shop, then choose_free_goods group, then goods, skipping null levels and keeping
        // checked items in that order; an empty list is still passed when nothing is checked.
        val list = mutableListOf<ZeroBuyBean.Goods>()
        adapter.getShops()?.forEach {
            it.choose_free_goods?.forEach { group ->
                group.goods?.forEach { goods ->
                    if (goods.isChecked) {
                        list.add(goods)
                    }
                }
            }
        }
        callback?.onChoose(list)
        if (LogUtil.INSTANCE.isDebugEnabled() ){
            Log.d("appLog", "选中的数据：${list.format()}")
        }
    }

    override fun onStart() {
        super.onStart()
        // Reads the lateinit behavior set in initView, so initView must have run first or this
        // throws.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener { dismiss() }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FreeChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver2() {
        super.initObserver2()
        val list = getData(arguments)
        // Shop headers show only with two or more shops; a null list counts as zero.
        adapter.setShowShopView((list?.size ?: 0) > 1)
        adapter.setShops(list)
    }

    override fun initView(view: View) {
        super.initView(view)
        var params = binding.containerLayout.layoutParams
        // Content height is 90% of the screen height, e.g. a 2000 px screen gives 1800 px; the
        // same value becomes the peek height so the collapsed sheet matches the content height.
        params.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        binding.containerLayout.layoutParams = params
        // BottomSheetBehavior.from throws unless the container's parent carries a
        // BottomSheetBehavior.
        behavior = BottomSheetBehavior.from<View>(binding.containerLayout.parent as View)
        behavior.peekHeight = params.height
        binding.rvChoose.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FreeChooseFragment.adapter
            addItemDecoration(SpaceItemDecoration(top = dp2px(100)))
        }
    }

    interface ChooseCallback {
        fun onChoose(list: MutableList<ZeroBuyBean.Goods>)
    }


    companion object {

        /**
         * Reads the JSON under KEY_PAGE_DATA and parses it with a TypeToken so Gson keeps the Shop
         * element type; a null bundle, a missing key or empty text gives null.
         */
        fun getData(bundle: Bundle?): List<OnlineCartBean.Shop>? {
            val json = bundle?.getString("KEY_PAGE_DATA")
            if (json.isNullOrEmpty()) {
                return null
            }
            val type: Type = object : TypeToken<List<OnlineCartBean.Shop>>() {}.type
            val result: List<OnlineCartBean.Shop>? = Gson().fromJson(json, type)
            return result
        }

        fun newInstance(data: List<OnlineCartBean.Shop>, callback: ChooseCallback): FreeChooseFragment {
            val fragment = FreeChooseFragment()
            val bundle = Bundle()
            bundle.putString("KEY_PAGE_DATA", data.format())
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }
}
