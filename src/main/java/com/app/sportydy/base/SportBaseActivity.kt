/*
 * Base activity for MVP screens that adds a loading dialog, LoadSir page states, keyboard helpers,
 * event bus registration and a fixed font scale. onCreate builds the dialog and immersion bar and
 * registers with EventBusManager. onDestroy cancels any pending keyboard task, detaches the
 * presenter and unregisters, so the two must stay paired. Page states go through the lazily built
 * loadService, which wraps whatever getLoadTarget() returns. The reload listener reads the
 * reloadEnabled field, which the showEmpty family sets.
 */
package com.app.sportydy.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.app.sportydy.R
import com.app.sportydy.base.callback.EmptyCallback
import com.app.sportydy.base.callback.ErrorCallback
import com.app.sportydy.base.callback.LoadingCallback
import com.app.sportydy.custom.view.LoadingDialog
import com.app.sportydy.utils.CommonUtils
import com.gyf.immersionbar.ImmersionBar
import com.miteria.common.baseUI.BaseMVPActivity
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport

abstract class SportBaseActivity<M, V, P> :
    BaseMVPActivity<M, V, P>(), BaseView {
    @JvmField
    protected var immersionBar: ImmersionBar? = null

    private var hostActivity: Context? = null
    private var reloadEnabled: Boolean = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * The view the keyboard task will target; only showKeyboard sets it and onDestroy clears it.
     */
    private var keyboardView: View? = null
    /**
     * keyboardView is read when the task runs, not when it is posted, so the task uses the latest
     * view and does nothing once onDestroy has nulled it.
     */
    private val showKeyboardTask = Runnable {
        val target = keyboardView ?: return@Runnable
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(target, 1)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        hostActivity = this
        // Built before super.onCreate, so the dialog already exists for anything the base onCreate
        // triggers.
        loadingDialog = LoadingDialog(this)

        super.onCreate(savedInstanceState)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        immersionBar = ImmersionBar.with(this)

        EventBusManager.getInstance().register(this)
        CommonUtils.uploadUserImage(localClassName)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Cancelling the queued task and clearing keyboardView stops a posted showKeyboard from
        // acting after destroy.
        getWindow().getDecorView().removeCallbacks(showKeyboardTask)
        keyboardView = null
        this.hideKeyboard()

        // Only a presenter that is a BasePresenter gets detachView; any other type, or null, is
        // skipped.
        val usePresenter = getPresenter()
        (usePresenter as? BasePresenter<*, *>)?.detachView()

        EventBusManager.getInstance().unregister(this)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().applicationWindowToken, 2)
        }
    }

    /**
     * Reached from the LoadSir reload listener only while reloadEnabled is true.
     */
    fun onRetry(): Unit {
        reload()
    }

    public override fun showLoading() {
        if (!isFinishing()) {
            loadingDialog?.show()
        }
    }

    /**
     * removeTitle true leaves the text out and loadEmpty true fills in the image.
     */
    open fun showEmpty(emptyString: String, @DrawableRes drawableRes: Int = 0, removeTitle: Boolean = false, loadEmpty: Boolean = true, reloadEnabled: Boolean = true) {
        // Kept in a field rather than a local because the reload listener reads it at tap time, so
        // the most recent state call decides whether a tap retries.
        this.reloadEnabled = reloadEnabled
        // Example: showEmpty("No data", icon, removeTitle = true) builds a converter with showText
        // false, so the text view is left untouched while the image is set.
        loadService?.setCallBack(EmptyCallback::class.java,
            EmptyStateConverter(!removeTitle, emptyString, loadEmpty, drawableRes)
        )
        loadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * Registers getLoadTarget() with LoadSir on first access, so the target must be ready before
     * any state method runs.
     */
    val loadService: LoadService<*>? by lazy {
        // Registration happens on the first read of loadService, so getLoadTarget() must already
        // return its final target; later changes to the target are not seen.
        LoadSir.getDefault().register(getLoadTarget(),
            Callback.OnReloadListener { v: View? ->
                //重写onReload方法执行重新加载逻辑
                if (reloadEnabled) {
                    onRetry()
                }
            })
    }

    open fun getLoadTarget(): Any? = null

    public override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun getImmersionBar(): ImmersionBar? {
        return immersionBar
    }

    protected fun showKeyboard(view: View) {
        view.requestFocus()
        // Shows the keyboard on the main thread 200 ms after the focus request. A new call
        // replaces any pending one.
        val decorView = getWindow().getDecorView()
        decorView.removeCallbacks(showKeyboardTask)
        keyboardView = view
        decorView.postDelayed(showKeyboardTask, 200)
    }

    /**
     * Transport that fills the EmptyCallback view, putting text into R.id.text when showText is
     * set and the image into R.id.img when showImage is set; a false flag, a null view or a
     * missing child leaves that part as it was.
     */
    private class EmptyStateConverter : Transport {
        private val showText: Boolean
        private val text: String?
        private val showImage: Boolean
        private val imageRes: Int

        constructor(showText: Boolean, text: String?, showImage: Boolean, imageRes: Int) {
            this.showText = showText
            this.text = text
            this.showImage = showImage
            this.imageRes = imageRes
        }

        public override fun order(context: Context?, view: View?) {
            if (this.showText && view != null) {
                val messageView = view.findViewById<TextView?>(R.id.text)
                if (messageView != null) {
                    messageView.setText(this.text)
                }
            }

            if (this.showImage && view != null) {
                val img = view.findViewById<ImageView?>(R.id.img)
                if (img != null) {
                    img.setImageResource(this.imageRes)
                }
            }
        }
    }

    /**
     * The empty state with its text and image; showButton false leaves reload taps off.
     */
    fun showError(emptyString: String, @DrawableRes drawableRes: Int = 0, showButton: Boolean = true) {
        // Keeps both title and image on and passes showButton only as reloadEnabled; this shows
        // EmptyCallback, not ErrorCallback.
        showEmpty(emptyString, drawableRes, reloadEnabled = showButton)
    }

    /**
     * Makes the same call as showError, so both produce the same screen.
     */
    fun showEmptyState(emptyString: String, @DrawableRes drawableRes: Int = 0, showButton: Boolean = true) {
        showEmpty(emptyString, drawableRes, reloadEnabled = showButton)
    }

    /**
     * Passes every flag through; unlike the no-argument showErrorState, this one shows
     * EmptyCallback.
     */
    fun showErrorState(emptyString: String, @DrawableRes drawableRes: Int, removeTitle: Boolean, loadEmpty: Boolean, reloadEnabled: Boolean) {
        showEmpty(emptyString, drawableRes, removeTitle, loadEmpty, reloadEnabled)
    }

    open fun showLoadingState() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * Leaves reloadEnabled at whatever the last showEmpty call set.
     */
    open fun showErrorState() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    open fun showSuccessState() {
        loadService?.showCallback(SuccessCallback::class.java)
    }

    public override fun finish() {
        // Hides any open keyboard first; hideKeyboard runs again in onDestroy.
        hideKeyboard()
        super.finish()
    }

    // Keeps the font scale fixed at 1 regardless of the system setting.
    override public fun getResources(): Resources {
        val resources = super.getResources()
        // Example: with a system font scale of 1.3, the shared configuration is set to 1 and
        // pushed back through updateConfiguration; at 1 no update is made.
        if (resources.configuration.fontScale != 1f) {
            val newConfig = resources.configuration
            newConfig.fontScale = 1f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }


    public override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the override above, which resets the font scale before the
            // base class handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }


    protected override fun onResume() {
        super.onResume()
    }

    protected override fun onPause() {
        super.onPause()
    }
}
