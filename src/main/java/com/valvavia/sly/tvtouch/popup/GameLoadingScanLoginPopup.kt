/*
 * Shows a full-screen game loading view while a game is started through
 * GameManager.startGameAsLogin, and updates that view from EventBus events. onCreate binds the
 * layout, sets a memory-cache flag, starts the loading display and sends the first start request.
 * onMessageEvent then shows messages or step progress, sends the start request again after a
 * delay, or dismisses the popup, depending on the event type. The binding stays null until
 * onCreate, so resetLoading and every event branch leave the view untouched before then. showPopup
 * builds the XPopup wrapper and shows this instance.
 */
package com.valvavia.sly.tvtouch.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.event.ActivityCreatedEvent
import app.event.ActivityTypeEvent
import app.event.BaseEvent
import app.event.ClearActivityEvent
import app.event.ProgressEvent
import app.event.RequestCodeEvent
import app.event.StartActivityEvent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.androidtv.activity.BaseActivity
import com.valvavia.sly.androidtv.bean.GameItemBean
import com.valvavia.sly.androidtv.common.SharedPreferenceUtil
import com.valvavia.sly.androidtv.databinding.PopupGameLoadingScanLoginBinding
import com.valvavia.sly.tvtouch.common.GameFloatBallManager
import com.valvavia.sly.tvtouch.common.GameManager
import com.valvavia.sly.tvtouch.popup.base.BaseCommonFullScreenPopup
import com.valvavia.sly.tvtouch.view.game.GameLoadingView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

class GameLoadingScanLoginPopup(context: Context, val gameItem: GameItemBean): BaseCommonFullScreenPopup(context) {
    /**
     * Assigned in onCreate, so every binding?. access made before creation is skipped.
     */
    private var binding: PopupGameLoadingScanLoginBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_game_loading_scan_login
    }

    /**
     * Restarts the loading view, and does nothing if called before onCreate.
     */
    fun resetLoading() {
        binding?.loading?.reset()
    }

    val currentActivity: Activity
        get() = activity

    override fun onCreate() {
        super.onCreate()
        binding = PopupGameLoadingScanLoginBinding.bind(popupImplView)
        binding?.loading?.apply {
            // Hides the loading view's exit-game control while the login start runs.
            setExitGameViewVisible(false)
            // Only a click on exit_game_tv dismisses the popup; other clicks and the
            // loading-finished callback are ignored.
            mGameLoadingListener = object : GameLoadingView.GameLoadingListener {
                override fun onClick(v: View?) {
                    if (v?.id == R.id.exit_game_tv) {
                        dismiss()
                    }
                }

                override fun onLoadingFinished() {

                }

            }
            // Stores a process-wide flag under this key; this class sets it to true and never
            // resets it.
            CacheMemoryStaticUtils.put("isGameLoadingScanLogin", true)
            // The last argument is true when the saved token is null or empty, so a user with no
            // stored token passes true.
            showLoading(gameItem.id,gameItem.name, gameItem.imageVertical, gameItem.getBannerList(), TextUtils.isEmpty(
                SharedPreferenceUtil.getToken()))

            // Sends the first start request as soon as the view is set up; later events may send
            // it again.
            GameManager.getInstance().startGameAsLogin(gameItem.id)
        }

    }

    companion object {
        private fun startGame(gameLoadingScanLoginPopup: GameLoadingScanLoginPopup) {
            GameManager.getInstance().startGameAsLogin(gameLoadingScanLoginPopup.gameItem.id)
        }

        /**
         * Acts only when the activity is a BaseActivity whose centerPopup is currently showing: it
         * closes that popup and then sends the start request again. In any other case the call
         * does nothing and no request is sent.
         */
        private fun dismissAndStartGame(gameLoadingScanLoginPopup: GameLoadingScanLoginPopup) {
            val canDismiss =
                (gameLoadingScanLoginPopup.activity as? BaseActivity<*>)?.centerPopup?.isShow ?: false

            if (canDismiss) {
                (gameLoadingScanLoginPopup.activity as? BaseActivity<*>)?.centerPopup?.dismiss()

                GameManager.getInstance().startGameAsLogin(gameLoadingScanLoginPopup.gameItem.id)
            }
        }
    }

    /**
     * Runs on the main thread, so every branch can update views directly; event types not listed
     * match no branch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(baseEvent: BaseEvent) {
        LogUtils.iTag("GameLoadingScanLoginPopup","onMessageEvent", baseEvent)
        when(baseEvent) {
            is StartActivityEvent -> {
                // Any StartActivityEvent delivered here, such as the one MinorPopup posts on each
                // dismissal, closes this popup.
                dismiss()
            }

            is ActivityTypeEvent -> {
                // Deferred by 1000 ms on the view's queue, so the centerPopup check happens then
                // and not when the event arrives.
                postDelayed({dismissAndStartGame(this)}, 1000)
            }

            is ClearActivityEvent -> {
                // Leaves the handler when there is no floating-ball bean, so no message is shown.
                val gameFloatBean = GameFloatBallManager.getInstance().gameFloatBean ?: return

                // The waiting message appears only when the online flag is true and status equals
                // 1; a null onlineGame fails both checks.
                if (gameFloatBean.onlineGame?.isHasGameOnline == true &&
                    gameFloatBean.onlineGame?.status == 1) {

                    binding?.loading?.showMessage("玩家较多，请耐心等待")
                }
            }

            is RequestCodeEvent -> {
                // Only requestId -10 is handled here. It starts a 4000 ms step progress, shows a
                // server-preparing message, and sends the start request again 1000 ms later.
                if (baseEvent.requestId == -10) {
                    binding?.loading?.startStepProgress(4000)

                    binding?.loading?.showMessage("服务器准备中...")


                    postDelayed({
                        startGame(this)
                    },1000)
                }
            }

            is ActivityCreatedEvent -> GameManager.getInstance().startGameAsLogin(gameItem.id)

            is ProgressEvent -> binding?.loading?.showMessage(baseEvent.progressDes)

        }

    }

    /**
     * Back presses and outside touches are both disabled, so this popup closes only through
     * dismiss() calls. It is also destroyed on dismissal and does not request focus.
     */
    fun showPopup(popupCallback: XPopupCallback? = null) {
        // Build this popup with the given callback and show it
        val popup = XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .isRequestFocus(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom( this)

        popup.show()
    }

}
