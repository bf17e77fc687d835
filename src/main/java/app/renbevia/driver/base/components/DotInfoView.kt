/*
 * Shows a label and an info line in an inflated layout; the label can start from an XML attribute,
 * and both texts can be replaced later.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DotInfoViewBinding

class DotInfoView: FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    lateinit var binding: DotInfoViewBinding

    private var text: String? = ""

    /**
     * Writes the label view, while setTextInfo writes the separate info view. A null argument
     * shows an empty string in either.
     */
    fun setText(text: String?) {
        binding.textView.text = text ?: ""
    }
    fun setTextInfo(text: String?) {
        binding.textViewInfo.text = text ?: ""
    }

    private fun init(attrs: AttributeSet) {
        binding = DotInfoViewBinding.inflate(LayoutInflater.from(context), this, false)

        // Reads the text attribute of the BlueStartButton styleable
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlueStartButton)
        // Only the string at this index is read. textViewInfo keeps whatever its layout defines
        // until setTextInfo is called.
        text = typedArray.getString(12)
        typedArray.recycle()

        binding.textView.text = text

        this.addView(binding.root)
    }

}
