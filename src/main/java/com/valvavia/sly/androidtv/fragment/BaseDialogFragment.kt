/*
 * Provides a base dialog that wraps subclass content in a shared frame, forwards loading callbacks
 * to the host BaseActivity, remembers the focused view and can be closed through a
 * DismissReceiver. The lifecycle runs in this order: onCreate sets the AutoSize density, and
 * onCreateView inflates the content into FragmentBaseBinding.container and adds the focus
 * listener. Then onViewCreated wires the hint button and registers the receiver, and
 * onActivityCreated runs onPrepare and then onActivityReady. onDestroyView undoes the listener,
 * the binding and the receiver, so a recreated view starts clean.
 */
package com.valvavia.sly.androidtv.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.databinding.FragmentBaseBinding
import com.valvavia.sly.androidtv.util.DismissReceiver
import app.http.LoadingListener
import java.lang.ref.WeakReference
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), LoadingListener,
    ViewTreeObserver.OnGlobalFocusChangeListener, DismissReceiver.DismissListener {

    companion object {
        const val TAG = "BaseDialogFragment"
        const val DEBUG = true
    }

    /**
     * Non-null only from onCreateView to onDestroyView, and only this class can assign it.
     */
    var binding: VB? = null
        private set
    /**
     * Throws NullPointerException if read outside the window where binding is set.
     */
    val nonNullBinding get() = binding!!

    /** The same binding under the name the activities give it. */
    val viewBinding: VB get() = nonNullBinding

    override fun onDismiss2() {
        dismiss()
    }

    /**
     * The callback is forwarded only while attached, and the cast requires the host activity to be
     * a BaseActivity.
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
     * Returns false when detached, so no loading indicator is requested for a closed dialog.
     */
    override fun isLoadingEnable(requestId: Int): Boolean {
        return if (activity != null && isAdded) {
            (activity as BaseActivity<*>).isLoadingEnable(requestId)
        } else false
    }

    open fun onPrepare() {}

    /**
     * Looks up buttons_hint_b in the root view and makes it dismiss the dialog; it does nothing if
     * there is no view yet or the id is absent.
     */
    open fun setupHintButton() {
        if (this.view == null) return
        val view = this.view!!.findViewById<View>(R.id.buttons_hint_b)
        view?.setOnClickListener { dismiss() }
    }

    abstract fun inflateContent(
        inflater: LayoutInflater,
        root: ViewGroup,
        attach: Boolean
    ): VB

    /**
     * The hooks run after the view exists, onPrepare before onActivityReady.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (DEBUG) LogUtils.iTag(TAG, "onActivityCreated: $this")
        onPrepare()
        onActivityReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (DEBUG) LogUtils.iTag(TAG, "onAttach: $this")
    }

    /**
     * Width and global density are adjusted before super.onCreate, so later inflation uses the
     * adapted metrics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val resources = resources
        if (null != resources.displayMetrics) {
            AutoSizeConfig.getInstance().setScreenWidth(resources.displayMetrics.widthPixels)
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        super.onCreate(savedInstanceState)
        if (DEBUG) LogUtils.iTag(TAG, "onCreate: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (DEBUG) LogUtils.iTag(TAG, "onCreateView: $this")

        val fragmentBaseBinding =
            FragmentBaseBinding.inflate(inflater, container, false)

        // Passing attach=true places the content inside the wrapper's container, and the wrapper
        // root is what the dialog displays.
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
        if (DEBUG) LogUtils.iTag(TAG, "onDestroyView: $this")

        // The listener is removed before the binding is cleared, while the content root is still
        // reachable.
        binding?.root?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
        binding = null

        // This pairs with the registration in onViewCreated, so each view lifetime holds at most
        // one registered receiver.
        dismissReceiver?.unregister()
        dismissReceiver = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Remove title bar.
        dialog?.requestWindowFeature(DialogFragment.STYLE_NO_TITLE)
        return inflater
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // A weak reference keeps a destroyed view collectable; a null newFocus yields a reference
        // whose get() is null.
        focusedView = WeakReference<View>(newFocus)
    }

    override fun onPause() {
        super.onPause()
        if (DEBUG) LogUtils.iTag(TAG, "onPause: $this")
    }

    override fun onResume() {
        super.onResume()
        if (DEBUG) LogUtils.iTag(TAG, "onResume: $this")
    }

    override fun onStart() {
        super.onStart()
        if (DEBUG) LogUtils.iTag(TAG, "onStart: $this")
    }

    override fun onStop() {
        super.onStop()
        if (DEBUG) LogUtils.iTag(TAG, "onStop: $this")
    }

    private var dismissReceiver: DismissReceiver<DismissReceiver.DismissListener>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DEBUG) Log.i(TAG, String.format("%s:onViewCreated()", this))
        setupHintButton()

        // Register receiver that dismisses this dialog.
        dismissReceiver = context?.run {
            DismissReceiver(
                this@BaseDialogFragment, this,
                getString(R.string.st_permission_action_dismiss_dialog)
            )
        }
        dismissReceiver?.register()
    }

    override fun start(requestId: Int) {
        if (activity != null && isAdded) {
            (activity as BaseActivity<*>).start(requestId)
        }
    }

    /**
     * This stays null until the first focus change inside the content's view tree.
     */
    var focusedView: WeakReference<View>? = null
}
