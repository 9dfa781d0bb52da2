/*
 * Provides a base fragment that inflates subclass content into a shared frame, forwards loading
 * callbacks to the host BaseActivity and accepts login-status events. Lifecycle order: onCreate
 * sets the AutoSize density, and onCreateView inflates the content and adds a focus listener. Then
 * onViewCreated runs onPrepare, and onActivityCreated runs initViews followed by onActivityReady.
 * onStart reapplies the density each time the fragment starts, and onDestroyView removes the
 * listener and clears the binding. requestData, updateData and updateDataV2 are empty hooks for
 * subclasses to fill.
 */
package com.valvavia.sly.androidtv.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.LoginStatusListener
import com.valvavia.sly.androidtv.databinding.FragmentBaseBinding
import com.valvavia.sly.androidtv.http.ResponseItem
import app.http.LoadingListener
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseFragment<VB : ViewBinding> : Fragment(), LoadingListener,
    LoginStatusListener, ViewTreeObserver.OnGlobalFocusChangeListener {
    companion object {
        const val TAG = "BaseFragment"
        const val DEBUG = true
    }
    
    /**
     * The setter is public here, and the value is non-null only between onCreateView and
     * onDestroyView.
     */
    var binding: VB? = null

    var fragmentTag: String = "BaseFragment"

    /**
     * Both overrides only defer to the interface defaults; subclasses override them to react.
     */
    override fun onLoginStatusChanged(login: Boolean) {
        super.onLoginStatusChanged(login)
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    /**
     * The call is forwarded only while attached, and the cast requires the host to be a
     * BaseActivity.
     */
    override fun end(requestId: Int) {
        if (activity != null && isAdded) {
            (activity as BaseActivity<*>).end(requestId)
        }
    }

    override fun error(throwable: Throwable?, requestId: Int) {
        if (activity != null && isAdded) {
            (activity as BaseActivity<*>).error(throwable, requestId)
        }
    }

    /**
     * Called when activity has created the view hierachy of this fragment.
     */
    open fun onActivityReady() {}

    /**
     * Call this only while attached to a BaseActivity, because the cast runs without the
     * activity/isAdded check the other callbacks make.
     */
    override fun isLoadingEnable(requestCode: Int): Boolean {
        return (activity as BaseActivity<*>).isLoadingEnable(requestCode)
    }

    open fun onPrepare() {
        // Do nothing.
    }

    /**
     * requestId defaults to 0, and the method does nothing unless overridden.
     */
    open fun requestData(requestId: Int = 0) {}

    /**
     * Update the data for UI. App layer class should override this method.
     *
     * @param item    data to be updated
     * @param call    call id to update data
     */
    open fun <T> updateData(item: ResponseItem<T>?, call: Int = 0) {}

    /**
     * Update the data for UI. App layer class should override this method.
     *
     * @param item    data to be updated
     * @param call    call id to update data
     */
    open fun <T> updateDataV2(item: ResponseItem<T>?, call: Int = 0) {}

    /**
     * Called in onActivityCreated() before onActivityReady().
     */
    abstract fun initViews()

    abstract fun inflateContent(
        inflater: LayoutInflater,
        root: ViewGroup,
        attach: Boolean,
    ): VB

    /**
     * Throws NullPointerException when read outside the binding's lifetime.
     */
    val nonNullBinding get() = binding!!

    /** The same binding under the name the activities give it. */
    val viewBinding: VB get() = nonNullBinding

    /**
     * By this point onPrepare has already run from onViewCreated, so the order is onPrepare, then
     * initViews, then onActivityReady.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.iTag(TAG, "onActivityCreated: $this")
        initViews()
        onActivityReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.iTag(TAG, "onAttach: $this")
    }

    /**
     * Width and global density are set before super.onCreate, so views inflated afterwards use the
     * adapted metrics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val resources = resources
        if (null != resources.displayMetrics) {
            AutoSizeConfig.getInstance().setScreenWidth(resources.displayMetrics.widthPixels)
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        super.onCreate(savedInstanceState)
        LogUtils.iTag(TAG, "onCreate: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        LogUtils.iTag(TAG, "onCreateView: $this")

        val fragmentBaseBinding = FragmentBaseBinding.inflate(
            inflater,
            container,
            false
        )

        // The layoutInflater property is used rather than the parameter, and with attach=true the
        // content joins the wrapper's container, whose root is returned.
        binding = inflateContent(
            layoutInflater,
            fragmentBaseBinding.container,
            true
        )

        // Setup on global focus change listener.
        binding?.root?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)

        return fragmentBaseBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.iTag(TAG, "onDestroyView: $this")

        // The listener is removed before the binding is cleared, while the content root can still
        // be reached.
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
        binding = null
    }

    /**
     * Focus changes are observed but ignored unless a subclass overrides this.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
    }

    override fun onPause() {
        super.onPause()
        LogUtils.iTag(TAG, "onPause: $this")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.iTag(TAG, "onResume: $this")
    }

    /**
     * The density adjustment from onCreate is repeated on every start, so a global density changed
     * while stopped is reset before the fragment shows again.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.iTag(TAG, "onStart: $this")
        // Force dpi correctness.
        val resources = resources
        if (null != resources.displayMetrics) {
            AutoSizeConfig.getInstance().setScreenWidth(resources.displayMetrics.widthPixels)
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.iTag(TAG, "onStop: $this")
    }

    /**
     * onPrepare runs here with the view ready, before initViews and onActivityReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i(TAG, String.format("%s:onViewCreated()", this))

        onPrepare()
    }

    /**
     * Loading start is forwarded only while attached to the host activity.
     */
    override fun start(requestId: Int) {
        if (activity != null && isAdded) {
            (activity as BaseActivity<*>).start(requestId)
        }
    }
}
