/*
 * Renders one driver's card: the name, whether this is the main driver or a co-driver, and a
 * coloured badge for the current duty status. init inflates and attaches the layout. onModel then
 * fills it from a DriverModel and can be called again to refresh the same view.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DriverViewBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import timber.log.Timber

class DriverView: FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private var _content: DriverViewBinding? = null
    private val content get() = _content!!

    private fun init(attrs: AttributeSet){
        _content = DriverViewBinding.inflate(LayoutInflater.from(context), null, false)
        this.addView(content.root)
    }

    /**
     * isCurrent chooses the icon, the type label and whether layoutCurrent is shown, so a reused
     * view switches cleanly between main driver and co-driver.
     */
    fun onModel(event: DriverModel, isCurrent: Boolean) {
        content.textViewDriverName.text = event.fullName

        if (isCurrent) {
            content.ivDriverIcon.setImageResource(R.drawable.ic_main_driver)
            content.textViewDriverType.text = resources.getString(R.string.type_driver)
            content.layoutCurrent.visible()
        } else {
            content.ivDriverIcon.setImageResource(R.drawable.ic_co_user)
            content.textViewDriverType.text = resources.getString(R.string.co_driver)
            content.layoutCurrent.gone()
        }

        // Logs the raw status at error level on every call.
        Timber.e("status:${event.currentStatus}")
        // Each known code maps to a short label and a card colour; for example, "DS_SB" shows "SB"
        // on yellow. A status that matches none of the branches changes nothing, so the badge
        // keeps the label and colour from the previous call or from the layout.
        when(event.currentStatus) {
            "DR_IND_YM" -> {
                content.textViewStatus.text = "YM"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.orange_dark))
            }
            "DR_IND_PC" -> {
                content.textViewStatus.text = "PC"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.purple))
            }
            "DS_ON" -> {
                content.textViewStatus.text = "ON"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.primary))
            }
            "DS_OFF" -> {
                content.textViewStatus.text = "OFF"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.gray))
            }
            "DS_D" -> {
                content.textViewStatus.text = "D"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.green))
            }
            "DS_SB" -> {
                content.textViewStatus.text = "SB"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.yellow))
            }
        }
    }
    
}
