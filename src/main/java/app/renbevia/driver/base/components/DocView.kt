/*
 * Shows a document summary card with trailer and shipping entries, tinted as normal or error
 * depending on the model's form flag. init inflates and attaches the layout, then at once renders
 * a DocModel built from 0L alone, so the text views are filled before callers pass real data
 * through onDoc. Each onDoc call rewrites both texts and all colours, so nothing from an earlier
 * model is left behind.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DocLayoutBinding
import app.renbevia.driver.feat.doc.logic.DocModel

class DocView: FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * This is set once in init. The content getter asserts it is non-null, so reading content
     * before init throws.
     */
    private var _content: DocLayoutBinding? = null
    private val content get() = _content!!

    private fun init(attrs: AttributeSet){
        _content = DocLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        this.addView(content.root)
        onDoc(
            DocModel(
                0L,
            )
        )
    }

    /**
     * A null or empty list shows "-". Otherwise entries are joined with a bare comma, so ["T1",
     * "T2"] becomes "T1,T2".
     */
    fun onDoc(model: DocModel) {
        if (!model.trailers.isNullOrEmpty()) {
            content.textViewTrailerInfo.text = model.trailers.joinToString(",")
        } else {
            content.textViewTrailerInfo.text = "-"
        }

        if (!model.shippingDocuments.isNullOrEmpty()) {
            content.textViewShippingInfo.text = model.shippingDocuments.joinToString(",")
        } else {
            content.textViewShippingInfo.text = "-"
        }

        // Only an explicit false picks the surface colours, and any other value of form takes the
        // error colours. The second check repeats this condition, so the card background and the
        // label and icon tints always switch together.
        if (model.form == false) {
            content.layoutRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_surface))
        } else {
            content.layoutRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.error_light))
        }

        if (model.form == false) {
            content.textViewTrailer.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewTrailerInfo.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewShippingInfo.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.imageViewEdit.setColorFilter(ContextCompat.getColor(context, R.color.on_bg_main))
        } else {
            content.textViewTrailer.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewTrailerInfo.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewShippingInfo.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.imageViewEdit.setColorFilter(ContextCompat.getColor(context, R.color.on_error_light))
        }
    }

}
