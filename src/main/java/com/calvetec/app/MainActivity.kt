/*
 * Hosts the home page and routes tab clicks, intent extras and scan results. The activity-scoped
 * MainViewModel feeds the two badges and the update dialog, and onResume pushes the IM unread
 * total back into it. Start requests go through the companion's start, which packs the tab index
 * and toast text into the intent; handleIntent reads them back and opens the matching tab. The env
 * panel's radio group writes the chosen environment into preferences, and the EnableEnvCache flag
 * decides whether that panel is visible.
 */
package com.calvetec.app

import app.message.ChatMessageManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.databinding.MainBinding
import app.dialog.UpdateTipsDialog
import app.helpers.RouteHelper
import com.calvetec.app.ui.MessageActivity
import com.calvetec.app.ui.my.MyShopActivity
import com.calvetec.lib.cache.EnableEnvCache
import com.calvetec.lib.network.bean.VersionBean
import com.corelibs.utils.PreferencesHelper
import com.taldefen.batteryhappy.R
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import dalvito.base.mvvm.BaseMvvmActivity

/**
 * Main screen: the home page in the container and a bottom bar of three tabs. Home stays here;
 * messages and my shop open their own screens. A hidden env panel shows while EnableEnvCache is on.
 */
class MainActivity : BaseMvvmActivity<MainBinding, MainViewModel>() {

    /**
     * One instance serves both the layout's tab clicks and the tab redirects in handleIntent.
     */
    private val navigator = Navigator()

    override fun getLayoutId(): Int = R.layout.new_activity_main

    override fun createViewModel(): MainViewModel =
        // Scoped to the activity, so HomeFragment gets this same instance with requireActivity().
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]

    override fun setBindingViewModel(vm: MainViewModel) {
        binding.setViewModel(vm)
        binding.setTabListener(navigator)
    }

    override fun initBinding() {
        super.initBinding()
        // The home content is put into the container just below, so the first tab starts out
        // marked.
        binding.clTab1.isSelected = true
        // HomeFragment.Companion.newInstance() only calls this constructor; from Kotlin the name
        // Companion means HomeFragment's nested class, not its static field.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vgContainer, HomeFragment())
            .commit()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Message tab: IM unread plus the server's not-real message count.
        viewModel.totalCount.observe(this) { showBadge(binding.unreadBadge1, it as? Int) }
        // My shop tab: the count HomeFragment hands over from its menu data.
        viewModel.unreadCount.observe(this) { showBadge(binding.unreadBadge2, it as? Int) }
        // Posted only when the server flags an update for another version name.
        viewModel.msgCount.observe(this) {
            // Any other value ends the observer here without a dialog; the dialog gets the
            // download url and whether the upgrade is forced.
            val versionBean = it as? VersionBean ?: return@observe
            UpdateTipsDialog(this, versionBean.android_url, versionBean.isForceUpgrade).show()
        }
        // Only a true flag shows the panel; false or null hides it.
        EnableEnvCache.INSTANCE.observer(this) { enabled ->
            binding.llBottom.visibility = if (enabled == true) View.VISIBLE else View.GONE
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        // Sets the panel's visibility at once from the flag's current value, by the same rule as
        // the observer.
        binding.llBottom.visibility = if (EnableEnvCache.INSTANCE.getValue() == true) View.VISIBLE else View.GONE
        // The chosen environment is kept under KEY_ENV; the radio shows the stored choice.
        if (PreferencesHelper.getData(KEY_ENV) == ENV_TEST) {
            binding.rbTab2.isChecked = true
        } else {
            // Any other stored value, including none at all, checks the online radio.
            binding.rbTab1.isChecked = true
        }
        // The listener is attached only after the stored choice is checked, so restoring it writes
        // nothing back; every later change stores test when the second radio is checked, otherwise
        // online.
        binding.rgTabs.setOnCheckedChangeListener { _, _ ->
            PreferencesHelper.saveData(KEY_ENV, if (binding.rbTab2.isChecked) ENV_TEST else ENV_ONLINE)
        }
        // Closing the panel turns the flag off, which also resets HomeFragment's click counters.
        binding.tvTitle.setOnClickListener { EnableEnvCache.INSTANCE.setValue(false) }
    }

    override fun initData() {
        super.initData()
        // The update result comes back through msgCount and is shown by its observer in
        // observeViewModel.
        viewModel.checkForUpdate(this)
        viewModel.bindImChat()
        // The chat message manager's view model, read by the coupon order detail and its callbacks.
        app.message.ChatMessageManager.instance.init(this)
    }

    override fun onResume() {
        super.onResume()
        // Queried on every return to the screen, so the message badge follows chats read in other
        // screens.
        ConversationProvider().getTotalUnreadMessageCount(object : IUIKitCallback<Long>() {
            override fun onSuccess(data: Long) {
                // toInt keeps the low 32 bits of the Long total; the view model adds it to the
                // server count for totalCount.
                viewModel.setLocalCount(data.toInt())
            }
        })
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val msg = intent.getStringExtra(KEY_MSG)
        if (!msg.isNullOrEmpty()) {
            // A null or empty message shows no toast; start stores msg as given, so a start
            // without msg arrives here as null.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        // A missing tab index keeps the home tab.
        when (intent.getIntExtra(KEY_TAB, 0)) {
            // 1 opens the message screen and 2 my shop, each over this screen; 0, which start
            // stores for a null tab, and any other number do nothing.
            1 -> navigator.onTab2Click()
            2 -> navigator.onTab3Click()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scans started from the home page come back here; the request and result codes are
        // checked inside the scan helper.
        if (data == null) {
            // A result without data is never forwarded, whatever its codes.
            return
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.vgContainer)
        // If another fragment fills the container, the result is dropped.
        if (fragment is HomeFragment) {
            fragment.handleScanResult(requestCode, resultCode, data)
        }
    }

    private fun showBadge(badge: UnreadCountTextView, count: Int?) {
        // Null, zero and negative counts hide the badge; a count of 3 shows as "3".
        if (count == null || count < 1) {
            badge.visibility = View.GONE
        } else {
            badge.text = count.toString()
            badge.visibility = View.VISIBLE
        }
    }

    /**
     * Tab click target bound to the layout as tabListener.
     */
    inner class Navigator {
        fun onTab1Click() {
            // Only marks the tab; the home fragment put in by initBinding already fills the
            // container.
            binding.clTab1.isSelected = true
        }

        fun onTab2Click() {
            // Opens a separate screen, and nothing here changes which tab is marked.
            MessageActivity.companion.start(activity)
        }

        /** A guest is sent to login instead. */
        fun onTab3Click() {
            RouteHelper.instance.startIfLoggedIn(activity) {
                MyShopActivity.companion.launch(it as Context)
            }
        }
    }

    /**
     * Held in MainActivity.launcher for Java callers.
     */
    class Launcher {
        /**
         * JvmOverloads gives Java callers start(context), start(context, tab) and start(context,
         * tab, msg).
         */
        @JvmOverloads
        fun start(context: Context, tab: Int? = null, msg: String? = null) {
            MainActivity.start(context, tab, msg)
        }

        /**
         * Default-argument forms Java callers use under four names; all open the main screen the
         * same way. Mask bit 2 drops tab, bit 4 drops msg.
         */
        companion object {
            @JvmStatic
            fun `start$default`(launcher: Launcher, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) {
                // Worked case: mask 6 has bits 2 and 4 set, so tab and msg both become null and
                // the main screen opens on home with no toast.
                launcher.start(context, tabOf(tab, mask), msgOf(msg, mask))
            }

            @JvmStatic
            fun `launch$default`(launcher: Launcher, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) =
                `start$default`(launcher, context, tab, msg, mask, marker)

            @JvmStatic
            fun `startWithDefaults$default`(launcher: Launcher, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) =
                `start$default`(launcher, context, tab, msg, mask, marker)

            @JvmStatic
            fun `startClearTopWithDefaults$default`(launcher: Launcher, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) =
                `start$default`(launcher, context, tab, msg, mask, marker)
        }
    }

    companion object {
        private const val KEY_TAB = "KEY_PAGE_DEFAULT_INDEX"
        private const val KEY_MSG = "KEY_PAGE_MSG"
        private const val KEY_ENV = "app_env"
        private const val ENV_TEST = "test"
        private const val ENV_ONLINE = "online"

        /**
         * JvmField exposes this as a plain static field, which is how SplashActivity reaches it.
         */
        @JvmField
        val launcher = Launcher()

        /**
         * Opens the main screen on top of a cleared stack above any earlier one, so an old main
         * screen is replaced (a language change takes effect). msg is shown as a toast.
         */
        fun start(context: Context, tab: Int? = null, msg: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            // A null tab is stored as 0, which handleIntent treats as home.
            intent.putExtra(KEY_TAB, tab ?: 0)
            intent.putExtra(KEY_MSG, msg)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // Starting an activity from a context that is not an activity, such as an
                // application or service context, needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Same as start, but with every argument required.
         */
        fun launcher(context: Context, tab: Int?, msg: String?) {
            start(context, tab, msg)
        }

        /** Java form of start's default arguments (mask as in Launcher). */
        fun `start$default`(companion: Companion, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) {
            companion.start(context, tabOf(tab, mask), msgOf(msg, mask))
        }

        /** The same default-argument form under the name start. */
        fun start(companion: Companion, context: Context, tab: Any?, msg: Any?, mask: Int, marker: Any?) {
            `start$default`(companion, context, tab, msg, mask, marker)
        }

        /**
         * Casts the raw arguments back; bit 2 of the mask overrides any passed tab, and bit 4
         * overrides any passed msg.
         */
        private fun tabOf(tab: Any?, mask: Int): Int? = if (mask and 2 != 0) null else tab as Int?

        private fun msgOf(msg: Any?, mask: Int): String? = if (mask and 4 != 0) null else msg as String?
    }
}
