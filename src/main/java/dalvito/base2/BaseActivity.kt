/*
 * Base activity that runs a fixed setup sequence in onCreate and adds shared screen behavior. A
 * fresh start locks portrait orientation, styles the status and navigation bars through
 * ImmersionBar, then calls initPreLayout, initView, initPostLayout, initClickListener,
 * handleIntent and initData in that order. When the application is an AppCallbacks and a saved
 * state exists, it hands the activity to onActivityRecreated and skips that sequence. Subclasses
 * steer bars, orientation and keyboard hiding by overriding the open flags, and share one lazily
 * created loading dialog.
 */
package dalvito.base2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.dialog4.LoadingDialog
import dalvito.base.util.LogUtil
import com.gyf.immersionbar.ImmersionBar
import ib.AppDataBinding
import app.base3.AppCallbacks

abstract class BaseActivity : AppCompatActivity() {

    // 延迟获取当前Activity实例
    val selfLazy: Lazy<BaseActivity> = lazy { this }

    private fun lockPortraitOrientation() {
        if (!isFixedOrientation()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // On Android 8.0 and later the window is first taken out of translucent mode
                // through the hidden convertFromTranslucent method before portrait is requested;
                // any reflection failure is only logged, and the orientation is still set.
                val getActivityOptions = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                getActivityOptions.isAccessible = true
                getActivityOptions.invoke(this)
            } catch (throwable: Throwable) {
                Log.e(localClassName, "initScreenOrientation: ${throwable.message}")
            }
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 设置状态栏属性
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(isDarkStatusBarIcon()) // 深色or浅色状态栏图标
            statusBarColor(getStatusBarColor()) // 状态栏颜色
            navigationBarDarkIcon(isNavigationBarDarkIcon()) // 深色or浅色导航栏图标
            navigationBarColor(getNavigationBarColor()).init() // 导航栏颜色
        }
    }

    /**
     * 判断是否点到了焦点输入框之外
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent?): Boolean {
        v ?: return false
        event ?: return false
        if (v !is EditText) {
            return false
        }
        val location = intArrayOf(0, 0)
        v.getLocationOnScreen(location)
        val leftEdge: Int = location.get(0) // 焦点左边界
        val topEdge: Int = location.get(1) // 焦点上边界
        val bottomEdge: Int = topEdge + v.getHeight() // 焦点下边界
        val rightEdge: Int = leftEdge + v.getWidth() // 焦点右边界
        val x = event.rawX // 点击位置
        val y = event.rawY
        // Edges use strict comparison, so a touch exactly on a border counts as outside: with left
        // 100 and width 200 the right edge is 300, and a rawX of 300 clears focus.
        return if ((x > leftEdge) && (x < rightEdge) && (y > topEdge) && (y < bottomEdge)) {
            false // 点在焦点输入框内
        } else {
            v.clearFocus() // 点在焦点输入框外 取消焦点
            true
        }
    }

    /**
     * 重写点击事件分发, 用于点击空布局隐藏软键盘
     */
    open fun isHideKeyboardEnabled(): Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!isHideKeyboardEnabled()) {
            return super.dispatchTouchEvent(ev)
        }
        // Only the lifting of a finger is checked, and the focused view is read before the check
        // clears its focus, so its window token is still available.
        if (ev?.action == MotionEvent.ACTION_UP) {
            val ct: View? = currentFocus // 获取焦点
            if (isTouchOutsideEditText(ct, ev)) {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(ct?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置屏幕属性
     */
    open fun isFixedOrientation(): Boolean = true

    /**
     * 设置状态栏属性
     */
    open fun isDarkStatusBarIcon(): Boolean = true

    /**
     * Returns a color resource id, not a resolved color, and it is passed to statusBarColor as
     * such.
     */
    open fun getStatusBarColor(): Int = android.R.color.white

    /**
     * 虚拟导航栏属性
     */
    open fun isNavigationBarDarkIcon(): Boolean = true

    open fun getNavigationBarColor(): Int = android.R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LogUtil.INSTANCE)
        // 绑定生命周期方法回调
        val callbacks = application
        if (callbacks is AppCallbacks) {
            callbacks.getPrimaryObserver()?.let(lifecycle::addObserver)
            // A recreated activity returns here without running any of the init hooks below.
            if (savedInstanceState != null) { // 从保存的状态重建时交由Application处理
                callbacks.onActivityRecreated(getSelf())
                return
            }
        }
        lockPortraitOrientation()
        initImmersionBar()
        initPreLayout()
        initView()
        initPostLayout()
        initClickListener()
        // handleIntent also runs from onNewIntent, so it may be called more than once per
        // instance.
        intent?.let { handleIntent(it) }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initImmersionBar for the same activity.
        ImmersionBar.destroy(this, null)
    }

    /**
     * 接收新的意图
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    /**
     * 意图处理
     */
    open fun handleIntent(intent: Intent) {}

    // 获取当前Activity
    fun getSelf(): BaseActivity {
        return selfLazy.value
    }

    /**
     * 先于initView执行
     */
    open fun initPreLayout() {}

    abstract fun initView()

    /**
     * 后于initView执行
     */
    open fun initPostLayout() {}

    /**
     * 后于视图绑定执行, 用于设置视图绑定的点击事件
     */
    open fun initClickListener() {}

    /**
     * 最后执行, 用于加载初始化数据
     */
    open fun initData() {}

    var loadingDialog: LoadingDialog? = null
    open fun showLoadingDialog() {
        // The dialog is built on first use and kept for the activity's life; a second call while
        // it is showing does nothing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * 包装基础上下文
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppDataBinding.wrapContext(newBase))
    }

}
