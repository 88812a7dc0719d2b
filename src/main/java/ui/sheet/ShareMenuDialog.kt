/*
 * Shows a bottom sheet with a close button and a two-column grid of share menu items, each with an
 * icon and a title. The items given to newInstance are held in menus and handed to the adapter in
 * initObserver2. A tap on an item runs that item's own onClick with its position. initView sizes
 * the container to 60% of the screen height and uses that as the peek height, and onStart expands
 * the sheet.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseSheetFragment
import app.base3.BaseListAdapter
import app.binding.ShareFragmentBinding
import app.binding.ShareItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.viewbinding.ViewBinding
import image.loadImage
import model.ShareMenuItem

class ShareMenuDialog : BaseSheetFragment() {

    /**
     * Empty until newInstance calls setMenus; an empty list gives an empty grid.
     */
    private var menus: List<ShareMenuItem> = emptyList()
    private lateinit var behavior: BottomSheetBehavior<View>
    private val adapter: MenuAdapter = MenuAdapter()
    private lateinit var binding: ShareFragmentBinding

    private fun setMenus(menus: List<ShareMenuItem>) {
        this.menus = menus
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // behavior is lateinit and set only in initView, so initView must have run first.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        // Taps are forwarded to each item's onClick, and the dialog is not dismissed on an item
        // tap.
        adapter.setListener(MenuItemClickListener())
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ShareFragmentBinding.inflate(layoutInflater).also {
            binding = it
        }
        return binding.root
    }

    override fun initObserver2() {
        super.initObserver2()
        // Only the list held at this moment reaches the adapter.
        adapter.setItems(menus)
    }

    override fun initView(view: View) {
        super.initView(view)
        val layoutParams = binding.container.layoutParams
        val displayMetrics = view.context.resources.displayMetrics
        // For a screen 2000 pixels tall this gives 1200 pixels.
        layoutParams.height = (displayMetrics.heightPixels * 0.6).toInt()
        binding.container.layoutParams = layoutParams

        behavior = BottomSheetBehavior.from(binding.container.parent as View)

        behavior.peekHeight = layoutParams.height

        binding.rvButtons.apply {
            layoutManager = GridLayoutManager(view.context, 2)
            // Inside apply, a plain adapter would mean the RecyclerView's own property, so the
            // qualifier picks the fragment's MenuAdapter.
            adapter = this@ShareMenuDialog.adapter
        }
    }


    /**
     * The base class types rows as ViewBinding and items as Any?, so bind has to cast to the
     * concrete types.
     */
    inner class MenuAdapter : BaseListAdapter<ViewBinding, Any?>() {
        override fun createViewHolder(parent: ViewGroup): ShareItemBinding {
            return ShareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bind(binding: ViewBinding, data: Any?, position: Int) {
            // The casts make this call resolve to the typed overload below instead of recursing;
            // data that is not a ShareMenuItem throws ClassCastException.
            bind(binding as ShareItemBinding, data as ShareMenuItem, position)
        }

        fun bind(binding: ShareItemBinding, data: ShareMenuItem, position: Int) {
            binding.icon.loadImage(data.icon)
            binding.text.text = data.title
        }
    }

    /**
     * Passes the click entirely to the tapped item's own handler.
     */
    class MenuItemClickListener : app.base3.ItemCallback<ShareMenuItem> {
        override fun onItemClick(view: View, data: ShareMenuItem, position: Int) {
            super.onItemClick(view, data, position)
            data.onClick.invoke(position)
        }
    }

    companion object {
        fun newInstance(menus: List<ShareMenuItem>): ShareMenuDialog {
            return ShareMenuDialog().also {
                it.setMenus(menus)
            }
        }
    }
}
