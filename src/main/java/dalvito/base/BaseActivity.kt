/*
 * A base activity that runs a fixed setup sequence in onCreate: orientation lock, status and
 * navigation bar styling, the subclass's binding, observers, click listeners, intent handling,
 * then data loading. When the activity is being restored and the application implements
 * AppCallbacks, the sequence is handed to the application and skipped here. It also hides the soft
 * keyboard when a touch ends outside the focused EditText. It keeps one reusable loading dialog
 * and wraps the base context through AppDataBinding. Subclasses steer the behaviour by overriding
 * the boolean and color hooks.
 */
package dalvito.base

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
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import app.base3.AppCallbacks
import app.dialog4.LoadingDialog
import dalvito.base.util.LogUtil
import com.gyf.immersionbar.ImmersionBar
import ib.AppDataBinding

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {
    /** 方向是否启用，默认开启 */
    open fun isOrientationEnabled(): Boolean = true

    /** 状态栏是否启用，默认开启 */
    open fun isStatusBarEnabled() = true
    /** 状态栏颜色 */
    @ColorRes
    open fun getStatusBarColor() = android.R.color.white
    /** 导航栏颜色 */
    @ColorRes
    open fun getNavigationBarColor() = android.R.color.white
    /** 沉浸式状态栏是否启用，默认开启   */
    open fun isImmersiveEnabled(): Boolean = true

    /**
     * 软件盘是否隐藏，默认开启。点击输入框外部时隐藏
     *  如果想要添加自己的控件点击不隐藏，可以重写 dispatchTouchEvent(ev: MotionEvent?) 方法进行判断
     */
    open fun isKeyboardHideEnabled() = true

    /**
     * Inside the cb?.run block below, this refers to the application, so this property is what
     * passes the activity itself.
     */
    val activity: BaseActivity by lazy { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LogUtil.INSTANCE)
        // If the application is not an AppCallbacks, cb is null and a restored activity still goes
        // through the full setup below.
        val cb = (application as? AppCallbacks)
        cb?.run {
            getPrimaryObserver()?.also { lifecycle.addObserver(it) }
            //从保存的状态恢复时交给 Application 处理，不再进行初始化
            if (savedInstanceState != null) {
                onActivityRecreated(activity)
                // This return skips every setup step below, including initBinding, so on this path
                // no layout or view model is set up by this class.
                return
            }
        }

        //进行屏幕方向和状态栏的初始化
        initScreenOrientation()
        initStatusBar()

        //进行布局的绑定
        initBeforeBinding()
        // Runs after initBeforeBinding and before initObservers, so observers and click listeners
        // can rely on the binding being in place.
        initBinding()

        //进行数据的初始化
        initObservers()
        initClickListener()
        // The launch intent is handled before initData, so data loading can use whatever
        // handleIntent read from it.
        intent?.run {
            handleIntent(this)
        }
        this.initData()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bar state that initStatusBar configured for this activity.
        ImmersionBar.destroy(this, null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance go through the same handleIntent hook as the
        // launch intent, but initData is not called again.
        intent?.run {
            handleIntent(this)
        }
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 屏幕方向。锁定为竖屏
     */
    fun initScreenOrientation() {
        // When disabled, nothing is changed and the orientation stays as declared elsewhere.
        if (!isOrientationEnabled()) {
            return
        }
        //锁定方向前先取消透明主题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, the hidden convertFromTranslucent method is called by
            // reflection; any failure is only logged, and portrait is still requested afterwards.
            try {
                val getActivityOptions = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                getActivityOptions.isAccessible = true
                getActivityOptions.invoke(this)
            } catch (e: Throwable) {
                Log.e(localClassName, "initScreenOrientation: ${e.message}")
            }
        }
        //禁止屏幕旋转
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 状态栏。默认获取状态栏高度，默认开启沉浸式
     */
    fun initStatusBar() {
        // isStatusBarEnabled controls dark status bar text and isImmersiveEnabled controls dark
        // navigation icons; the settings only take effect at the final init() call.
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(isStatusBarEnabled())
        bar.statusBarColor(getStatusBarColor())
        bar.navigationBarDarkIcon(isImmersiveEnabled())
        bar.navigationBarColor(getNavigationBarColor()).init()
    }

    abstract fun initBinding()

    open fun initBeforeBinding() {}
    open fun initObservers() {}

    open fun initClickListener() {
    }

    open fun initData() {}

    open fun handleIntent(intent: Intent) {}

    /**
     * 点击输入框外部时隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!isKeyboardHideEnabled()) {
            return super.dispatchTouchEvent(ev)
        }
        // The check runs once per gesture, on finger up, and the event is always passed on to
        // super afterwards.
        if (ev?.action == MotionEvent.ACTION_UP) {
            val view = this.currentFocus

            if (shouldHideKeyboard(view, ev)) {
                val imm: InputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // view is non-null here because shouldHideKeyboard returns false for a null view.
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击输入框外部时隐藏
     */
    fun shouldHideKeyboard(v: View?, event: MotionEvent?): Boolean {
        if (v == null) return false
        if (event == null) return false
        // Only a focused EditText can trigger hiding; focus on any other view returns false.
        return if (v is EditText) {
            val l: IntArray = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left: Int = l.get(0)
            val top: Int = l.get(1)
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // Bounds are strict, in screen coordinates to match rawX and rawY. For example, with
            // left 100 and width 200, right is 300, so a tap at rawX 300 counts as outside and
            // hides the keyboard.
            if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
                // 点击EditText的事件，忽略它。
                false
            } else {
                // 使EditText触发一个失去焦点事件
                v.clearFocus()
                true
            }
        } else false
    }

    /**
     * 加载等待框
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * 展示加载框
     */
    open fun showLoadingDialog() {
        // The dialog is created on first use and then reused for the life of the activity.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        //如果已经在展示了，就不进行打开弹窗了
        if (loadingDialog?.isShowing == true) {
            return
        }
        // The earlier isShowing check keeps repeated calls from showing the dialog twice.
        loadingDialog?.show()
    }

    /**
     * 隐藏等待框
     */
    open fun dismissLoadingDialog() {
        // This does nothing if the dialog was never shown, because it is still null.
        loadingDialog?.dismiss()
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource and context lookup of this activity goes through the context that
        // AppDataBinding.wrapContext returns.
        super.attachBaseContext(AppDataBinding.wrapContext(newBase))
    }
}
