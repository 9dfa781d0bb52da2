/*
 * A fixed-size settings card that inflates a layout with a title, a description and an icon. It
 * reads their values from XML attributes in init and binds them in onFinishInflate. It is a
 * focusable, centered vertical layout. Its measured size is always forced to two dimension
 * resources, whatever the parent allows.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvavia.sly.androidtv.R
import com.valvavia.sly.tvtouch.view.focus.AdaptiveFocusLinearLayout

class SelectedCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdaptiveFocusLinearLayout(context, attrs, defStyleAttr) {

    private val title: String?
    private val description: String?
    private var iconDrawable: Drawable? = null

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var iconView: ImageView

    /**
     * Resolved once, on the first measure pass, and reused afterwards.
     */
    private val mWidth by lazy { resources.getDimensionPixelSize(R.dimen.w_130) }
    private val mHeight by lazy { resources.getDimensionPixelSize(R.dimen.w_180) }

    val mContent
        get() = title

    init {
        LayoutInflater.from(context).inflate(R.layout.st_item_view_settings_card, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectedCard)
        title = array.getString(1)
        description = array.getString(2)
        iconDrawable = array.getDrawable(0)

        array.recycle()

        isFocusable = true
        gravity = Gravity.CENTER
        orientation = VERTICAL

        // A background set in XML is kept; only a missing one is replaced by the card selector.
        if (background == null)
            background = ContextCompat.getDrawable(context, R.drawable.selector_setting_card_bg)
    }

    /**
     * Valid only after onFinishInflate has bound descriptionView.
     */
    fun setDescription(s: String?) {
        descriptionView.text = s
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleView = findViewById(R.id.st_tv_content)
        descriptionView = findViewById(R.id.st_tv_content_des)
        iconView = findViewById(R.id.st_iv_content)
        titleView.text = title
        descriptionView.text = description

        // Without an icon attribute, the image from the inflated layout is left unchanged.
        iconDrawable?.run {
            iconView.setImageDrawable(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are first measured with the parent's specs. The card's own size is then
        // replaced by the fixed width and height.
        setMeasuredDimension(mWidth, mHeight)
    }
}
