/*
 * Displays a connection status chip whose background, stroke, text, text colour and optional start
 * and end icons all come from the one EldConnectionStatusTypes value passed to setStatus. init
 * inflates and attaches the layout and runs from the two attribute constructors.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.renbevia.driver.R
import app.renbevia.driver.databinding.ViewConnectionStatusBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.invisible
import app.renbevia.driver.ext.visible

class EldConnectionStatusView : LinearLayout {

    private lateinit var content: ViewConnectionStatusBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

     fun init() {
         content = ViewConnectionStatusBinding.inflate(LayoutInflater.from(context), this, false)
         this.addView(content.root)
    }

    /**
     * Every part is rewritten on each call. A missing stroke colour becomes transparent, so an
     * earlier stroke disappears. A missing start image is made invisible and keeps its space,
     * while a missing end image is set to gone and its space collapses.
     */
    fun setStatus(type: EldConnectionStatusTypes) {
        content.root.setCardBackgroundColor(resources.getColor(type.bgColor))
        if(type.strokeColor != null) {
            content.root.setStrokeColor(resources.getColor(type.strokeColor))
        } else {
            content.root.setStrokeColor(resources.getColor(R.color.transparent))
        }
        content.tvStatus.setTextColor(resources.getColor(type.textColor))
        content.tvStatus.setText(type.text)
        if(type.imageStart != null) {
            content.imgStatus.setImageResource(type.imageStart)
            content.imgStatus.visible()
        } else {
            content.imgStatus.invisible()
        }

        if(type.imageEnd != null) {
            content.imgEnd.setImageResource(type.imageEnd)
            content.imgEnd.visible()
        } else {
            content.imgEnd.gone()
        }
    }
}
