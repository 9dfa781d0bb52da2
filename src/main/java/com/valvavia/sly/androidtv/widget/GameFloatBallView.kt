/*
 * Builds a floating status ball over the host activity's window that shows the current online
 * game's name, logo and either its queue position or its connection state. The init block adjusts
 * AutoSize's global density first, so that inflation and the dimension lookups in initView use the
 * adapted density. initView adds the ball to the decor view and registers the instance as
 * hostActivity.widget, and removeBall undoes both. updateGameStatus pulls data from
 * GameFloatBallManager on each call. A click hides the ball through the host, and long presses on
 * two action views post PopupDismissEvent.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.common.ImageLoader
import com.valvavia.sly.androidtv.dialog.GameSortPopup
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import org.greenrobot.eventbus.EventBus
import app.event.PopupDismissEvent
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * Every view field is nullable and is filled by initView during construction; each later method
 * reaches them through safe calls.
 */
class GameFloatBallView(val hostActivity: BaseActivity<*>) {
    var rootLayout: FrameLayout? = null
    var ballLayout: FrameLayout? = null
    var gameNameView: TextView? = null
    var gameStatusView: TextView? = null
    var sortLayout: LinearLayout? = null
    var actionLayout: LinearLayout? = null
    var gameImageView: RoundedImageView? = null

    init {
        // The screen width is taken from the host's current display metrics so that the density
        // conversion on the next line is based on the real pixel width.
        hostActivity.resources.displayMetrics?.also {
            AutoSizeConfig.getInstance().screenWidth = it.widthPixels
        }

        AutoSizeCompat.autoConvertDensityOfGlobal(hostActivity.resources)

        initView()
    }


    /**
     * Reads the sort popup from GameManager's sortPopupRef. A missing reference, a cleared
     * reference or an object that is not a GameSortPopup all count as not showing, so
     * hostActivity.hideFloatBall() is called. Only an open GameSortPopup blocks the hide.
     */
    fun onBallClick(view: View) {
        val sortPopup =
            GameManager.getInstance().sortPopupRef?.get() as? GameSortPopup
        val show = sortPopup?.isShow ?: false

        if (!show) {
            hostActivity.hideFloatBall()
        }
    }

    /**
     * Returning true marks the long press as handled; the same PopupDismissEvent is also posted by
     * the game_action_xx handler below.
     */
    private fun onActionLongClick(it: View?): Boolean {
        EventBus.getDefault().post(PopupDismissEvent())

        return true
    }

    private fun onActionXxLongClick(it: View?): Boolean {
        EventBus.getDefault().post(PopupDismissEvent())

        return true
    }

    fun initView() {
        // The ball is attached directly to the decor view, so it floats above the activity's
        // content layout.
        rootLayout = hostActivity.window.decorView as FrameLayout

        val inflater = hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent, so its root XML layout attributes are not
        // applied; the position comes from the params built below.
        ballLayout = inflater.inflate(R.layout.in_app_float_ball_view, null) as FrameLayout
        ballLayout?.setOnClickListener { onBallClick(it) }

        // findViewById may return null here, and the safe call then just skips the listener for
        // that id.
        ballLayout?.findViewById<View>(R.id.game_action_x)
            ?.setOnLongClickListener { onActionLongClick(it) }
        ballLayout?.findViewById<View>(R.id.game_action_xx)
            ?.setOnLongClickListener { onActionXxLongClick(it) }

        gameNameView = ballLayout?.findViewById(R.id.game_name)
        gameStatusView = ballLayout?.findViewById(R.id.game_status)
        sortLayout = ballLayout?.findViewById(R.id.game_y_ll)
        actionLayout = ballLayout?.findViewById(R.id.game_a_ll)
        gameImageView = ballLayout?.findViewById(R.id.game_image)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP or Gravity.END
        // This sits in the top-right corner, pushed down by the w_41 dimension, which is resolved
        // after the density change made in init.
        params.topMargin = hostActivity.resources.getDimensionPixelSize(R.dimen.w_41)
        rootLayout?.addView(ballLayout, params)

        // This lets the host activity reach this ball; removeBall sets the field back to null.
        hostActivity.widget = this
    }


    /**
     * Returns false both before inflation and when the ball is GONE or INVISIBLE.
     */
    fun isBallVisible(): Boolean {
        return ballLayout != null && ballLayout!!.visibility == View.VISIBLE
    }

    fun isSortVisible(): Boolean {
        return sortLayout != null && sortLayout!!.visibility == View.VISIBLE
    }

    fun removeBall() {
        rootLayout?.removeView(ballLayout)
        hostActivity.widget = null
    }

    /**
     * Shows the ball only when the manager has an onlineGame with isHasGameOnline set; otherwise
     * the whole ball is set to GONE. The name, logo and status are refreshed on every call.
     */
    fun updateGameStatus() {
        val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean
        val onlineGame = gameFloatBean?.onlineGame

        if (onlineGame != null && onlineGame.isHasGameOnline) {
            ballLayout?.visibility = View.VISIBLE

            gameNameView?.text = onlineGame.gameName
            ImageLoader.getInstance().loadWithDefaultPlaceholder(
                hostActivity,
                onlineGame.gameLogo,
                gameImageView
            )

            // Status 1 shows the queue section and a coloured position. For example, sort = 3
            // renders "当前排 3 位" with only "3" tinted. Statuses 3, 4 and 5 swap to the action
            // section with fixed text. Any other code leaves the sections and text as the previous
            // call set them, while the ball stays visible.
            val gameStatusCode = onlineGame.status
            //在线状态 1-排队 3-等待进入 4-连接中 5-运行中
            if (gameStatusCode == 1) {
                sortLayout?.visibility = View.VISIBLE
                actionLayout?.visibility = View.GONE

                SpanUtils.with(gameStatusView).append("当前排 ")
                    .append(onlineGame.sort.toString()).setForegroundColor(Color.parseColor("#FFE280")).append(" 位").create()
            } else if (gameStatusCode == 3) {
                sortLayout?.visibility = View.GONE
                actionLayout?.visibility = View.VISIBLE

                gameStatusView?.text = "游戏等待进入中"
            } else if (gameStatusCode == 4) {
                sortLayout?.visibility = View.GONE
                actionLayout?.visibility = View.VISIBLE

                gameStatusView?.text = "游戏连接中"
            } else if (gameStatusCode == 5) {
                sortLayout?.visibility = View.GONE
                actionLayout?.visibility = View.VISIBLE

                gameStatusView?.text = "游戏运行中"
            }
        } else {
            // 没有在线游戏，不显示游戏状态
            ballLayout?.visibility = View.GONE
        }
    }
}
