package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valvavia.sly.androidtv.R

/**
 * The float ball over other apps while this app is in the background and a game runs: a system
 * overlay window, shown only where the user allowed drawing over other apps. A click on it
 * brings the app back to the front. Any thread may call show and hide.
 */
class FloatWindowManager private constructor() {

    companion object {
        private val instance = FloatWindowManager()

        @JvmStatic
        fun getInstance(): FloatWindowManager = instance
    }

    private var context: Context? = null
    private var ballView: View? = null
    private var showing = false

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show() = ThreadUtils.runOnUiThread {
        val ctx = context ?: return@runOnUiThread
        if (showing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ctx))) {
            return@runOnUiThread
        }
        val view = ballView ?: LayoutInflater.from(ctx).inflate(R.layout.in_app_float_ball_view, null).also {
            it.setOnClickListener { AppUtils.launchApp(ctx.packageName) }
            ballView = it
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.TOP
        params.y = ctx.resources.getDimensionPixelSize(R.dimen.w_144)
        (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        showing = true
    }

    fun hide() = ThreadUtils.runOnUiThread {
        val ctx = context ?: return@runOnUiThread
        if (!showing) return@runOnUiThread
        (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(ballView)
        showing = false
    }
}
