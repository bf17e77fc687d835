/*
 * Builds a rounded button from an inflated layout whose label, colours, icons, font, padding and
 * spinner tint come from XML attributes that init reads once when an AttributeSet is supplied. The
 * styled values are stored as resource ids, with -1 meaning unset, so each optional styling step
 * runs only when its attribute was given. After construction, callers change the look through
 * setText, setBgColor and setTextColor, swap a spinner in for the text or an icon with
 * manageLoading, and dim the button with enabled.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.renbevia.driver.R
import app.renbevia.driver.base.util.DisplayUtil
import app.renbevia.driver.databinding.ViewBlueStarButtonBinding
import app.renbevia.driver.ext.manageVisibility

class BlueStartButton: LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    lateinit var binding: ViewBlueStarButtonBinding

    /**
     * Assigning this property also writes the label through setText, so it must not be set before
     * binding is inflated. The JvmName stops the generated setter from clashing on the JVM with
     * the setText function declared below.
     */
    var text: String? = ""
        @JvmName("updateText") set(value) {
            field = value
            setText(value)
        }
    private var textSize: Float = 16f
    private var textFontFamily: Int = -1
    private var buttonIcon = -1
    private var rightIcon = -1
    private var leftIcon = -1
    private var bgColor = -1
    private var buttonTextColor = -1
    private var progressColor = -1
    private var buttonBackgroundDrawable = -1
    /**
     * The padding fields hold dimen resource ids, not pixels, and are converted with
     * getDimensionPixelOffset when padding is applied.
     */
    private var paddingVertical = R.dimen.margin_2_5x
    private var paddingHorizontal = R.dimen.margin_3_5x
    private var isButtonEnabled = true

    fun setText(text: String?) {
        binding.btnText.text = text ?: ""
    }

    /**
     * Takes a colour resource id, not a colour int, because the value is resolved through
     * ContextCompat.getColor; setTextColor follows the same rule.
     */
    fun setBgColor(color: Int) {
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setTextColor(color: Int) {
        binding.btnText.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun init(attrs: AttributeSet) {
        // Binding is inflated first because the text assignment below goes through the property
        // setter, which writes into binding. Passing false leaves attaching to the addView call at
        // the end of init.
        binding = ViewBlueStarButtonBinding.inflate(LayoutInflater.from(context), this, false)

        // Indices into the BlueStartButton styleable
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlueStartButton)
        text = typedArray.getString(12)
        // getDimension returns pixels, and the fallback is the 16f dp default converted by
        // DisplayUtil, so the size is applied with COMPLEX_UNIT_PX to avoid scaling it a second
        // time.
        textSize = typedArray.getDimension(
            14,
            DisplayUtil.dpToPx(context, 16f)
        )
        textFontFamily = typedArray.getResourceId(13, -1)
        // Resource lookups default to -1 so the checks below can tell an absent attribute from a
        // real id.
        bgColor = typedArray.getResourceId(1, -1)
        buttonTextColor = typedArray.getResourceId(4, -1)
        buttonIcon = typedArray.getResourceId(3, buttonIcon)
        isButtonEnabled = typedArray.getBoolean(6, true)
        rightIcon = typedArray.getResourceId(11, -1)
        leftIcon = typedArray.getResourceId(7, -1)
        progressColor = typedArray.getResourceId(10, -1)
        paddingVertical = typedArray.getResourceId(9, R.dimen.margin_2_5x)
        paddingHorizontal = typedArray.getResourceId(8, R.dimen.margin_3_5x)
        // All values are copied into fields before the TypedArray is recycled, so nothing reads it
        // afterwards.
        typedArray.recycle()

        binding.btnText.text = text
        binding.btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        if (bgColor != -1)
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, bgColor))

        if (buttonTextColor != -1)
            binding.btnText.setTextColor(ContextCompat.getColor(context, buttonTextColor))

        if (buttonBackgroundDrawable != -1)
            binding.root.background =
                ContextCompat.getDrawable(context, buttonBackgroundDrawable)

        if (rightIcon != -1) {
            binding.rightImage.manageVisibility(true)
            binding.rightImage.setImageResource(rightIcon)
        }

        if (leftIcon != -1) {
            binding.leftImage.manageVisibility(true)
            binding.leftImage.setImageResource(leftIcon)
        }

        if(textFontFamily != -1){
            binding.btnText.typeface = this.resources.getFont(textFontFamily)
        }

        if (progressColor != -1) {
            binding.progress.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, progressColor))
            binding.progressRight.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, progressColor))
        }

        enabled(isButtonEnabled)

        // The horizontal id is used for both left and right and the vertical id for both top and
        // bottom, which gives symmetric padding.
        binding.root.setPadding(
            resources.getDimensionPixelOffset(paddingHorizontal),
            resources.getDimensionPixelOffset(paddingVertical),
            resources.getDimensionPixelOffset(paddingHorizontal),
            resources.getDimensionPixelOffset(paddingVertical),
        )

        this.addView(binding.root)
    }

    /**
     * Only one area changes per call. The right flag wins over the left, and with neither set the
     * centre spinner replaces the text. For example, manageLoading(true, isLeftLoading = true)
     * shows progressLeft, hides leftImage and leaves the text visible. The root is disabled while
     * loading, independently of the cardView state that enabled sets.
     */
    fun manageLoading(
        isLoading: Boolean,
        isRightLoading: Boolean = false,
        isLeftLoading: Boolean = false,
    ) {

        if (isRightLoading) {
            binding.progressRight.manageVisibility(isLoading)
            binding.rightImage.manageVisibility(!isLoading)
        } else if (isLeftLoading) {
            binding.progressLeft.manageVisibility(isLoading)
            binding.leftImage.manageVisibility(!isLoading)
        } else {
            binding.progress.manageVisibility(isLoading)
            binding.btnText.manageVisibility(!isLoading)
        }

        binding.root.isEnabled = !isLoading
    }

    /**
     * Enabling sets the theme's selectableItemBackground as the root foreground for touch feedback
     * and restores full opacity. Disabling only fades the card to 0.3 alpha and leaves the
     * foreground as it was.
     */
    fun enabled(enabled: Boolean) {
        if (enabled) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.root.foreground = ContextCompat.getDrawable(context, outValue.resourceId);
            binding.cardView.alpha = 1f
        } else {
            binding.cardView.alpha = 0.3f
        }
        binding.cardView.isEnabled = enabled
    }

}
