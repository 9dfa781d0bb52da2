/*
 * A quick menu item that inflates its own content and reads its text, level and chosen state from
 * XML attributes in init. It binds these to its child views in onFinishInflate. Focus on the item
 * is copied to the selected state of its two buttons through a listener that exists only while the
 * item is attached to a window. setLevel and setSelectedVisible update both the stored state and
 * the views, and they skip the work when the value has not changed.
 */
package com.valvavia.sly.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.valvavia.sly.androidtv.R

//qm represent quick menu
class SelectedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: String? = null
    val isChosen: Boolean
        get() = chosen

    private var level: Int = 0

    private var selectedButton: Button? = null

    private var contentButton: Button? = null
    private lateinit var memberLevelView: ImageView

    private var chosen: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.st_quick_menu_item_content, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectedButton)
        content = array.getString(2)
        // This is -1 when the attribute is absent, and setLevel turns that into a hidden level
        // image.
        level = array.getInt(0, -1)
        chosen = array.getBoolean(1, false)

        array.recycle()
    }


    /**
     * Needs onFinishInflate to have run first, because memberLevelView is lateinit. Any negative
     * level hides the image. For example, level 3 sets image level 3 and makes the image visible.
     */
    fun setLevel(newLevel: Int, isForce: Boolean = false) {
        if (level != newLevel || isForce) {
            level = newLevel
            if (newLevel >= 0) {
                memberLevelView.apply {
                    setImageLevel(newLevel)
                    visibility = View.VISIBLE
                }
            } else {
                memberLevelView.run { visibility = View.GONE }
            }
        }
    }

    fun setSelectedVisible(newSelected: Boolean, isForce: Boolean = false) {
        if (chosen != newSelected || isForce) {
            chosen = newSelected
            selectedButton?.run {
                visibility = if (newSelected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onFocusChangeListener = focusListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onFocusChangeListener = null
    }

    private val focusListener = OnFocusChangeListener { _, hasFocus ->
        onFocusChanged(hasFocus)
    }

    fun onFocusChanged(focused: Boolean) {
        selectedButton?.run {
            isSelected = focused
        }
        contentButton?.run {
            isSelected = focused
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentButton = findViewById(R.id.st_qm_item_content)
        selectedButton = findViewById(R.id.st_qm_item_selected)
        memberLevelView = findViewById(R.id.st_qm_item_member_level)

        contentButton!!.text = content
        // Forced because level and chosen already hold the attribute values, so the equality
        // checks would otherwise skip them. For example, level 2 from XML would leave the image
        // unset.
        setLevel(level, true)
        setSelectedVisible(chosen, true)
    }
}
