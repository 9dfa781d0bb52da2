/*
 * Hosts GameLibraryFragment2 in a single container and adds it only when the container is empty.
 * start passes an optional Bundle as the "args" extra. The back button is hidden on TV, and
 * clicking the title area goes back through a debounced listener.
 */
package com.valvavia.sly.tvtouch.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.DebouncedClickListener
import com.valvavia.sly.androidtv.databinding.ActivityGameLibraryBinding
import com.valvavia.sly.androidtv.fragment.GameLibraryFragment2
import com.valvavia.sly.androidtv.util.AppUtil

class GameLibraryActivity : BaseActivity<ActivityGameLibraryBinding>() {

    companion object Launcher {
        const val TAG = "GameLibraryActivity"

        /**
         * A null bundle adds no extra, so a read of "args" returns null.
         */
        fun start(context: Context, data: Bundle? = null) {
            val intent = Intent(context, GameLibraryActivity::class.java)
            if (data != null) {
                intent.putExtra("args", data)
            }
            context.startActivity(intent)
        }
    }

    override fun getTipImageRes(): Int {
        return R.drawable.ab_tip
    }

    override fun initViews() {

        // After recreation, the fragment manager restores the fragment itself, so adding another
        // here would stack a second instance.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // commitNow runs synchronously, so the fragment is attached before initViews returns;
            // AllowingStateLoss avoids an exception if state was already saved.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    GameLibraryFragment2.newInstance()
                )
                .commitNowAllowingStateLoss()
        }
    }

    override fun updateTipImage() {
        super.updateTipImage()

        val isTvVersion = AppUtil.isTV
        viewBinding.ivBackButton.visibility = if (isTvVersion) View.INVISIBLE else View.VISIBLE
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityGameLibraryBinding {
        return ActivityGameLibraryBinding.inflate(inflater, container, true)
    }

    override fun registerNetworkListener() {
        super.registerNetworkListener()

        viewBinding.llTitle.setOnClickListener(object : DebouncedClickListener() {
            // Debouncing stops rapid repeated clicks from going back more than once.
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
    }
}
