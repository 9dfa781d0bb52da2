/*
 * Gives frame layouts a view binding inflated into themselves during construction, followed by a
 * subclass initView hook. It also acts as a LoadingListener that never enables loading and only
 * logs start, end and error by request id.
 */
package com.valvavia.sly.tvtouch.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import app.http.LoadingListener

abstract class VbFrameLayout<VB : ViewBinding>
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LoadingListener {
    companion object {
        const val TAG = "VbFrameLayout"
    }

    /**
     * Tag used by the listener logs, which subclasses can reassign.
     */
    var mTag = TAG
    var viewBinding: VB? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        viewBinding = inflateBinding(layoutInflater, this, true)
        // initView runs inside the base constructor, before the subclass's own property
        // initializers, so those properties are still unset at that point.
        initView()
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean = true,
    ): VB

    abstract fun initView()

    override fun isLoadingEnable(requestId: Int): Boolean {
        return false
    }

    override fun start(requestId: Int) {
        LogUtils.iTag(mTag, "start requestId:$requestId")
    }

    override fun end(requestId: Int) {
        LogUtils.iTag(mTag, "end requestId:$requestId")
    }

    override fun error(throwable: Throwable?, requestId: Int) {
        LogUtils.iTag(mTag, "error requestId:$requestId, ${throwable?.message}")
    }
}
