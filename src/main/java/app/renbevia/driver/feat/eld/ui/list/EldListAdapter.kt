/*
 * Shows Bluetooth scan results as a clickable list and labels each row by its received signal
 * strength. Assigning data redraws every row. onBindViewHolder hands the result at a position to
 * ViewHolder.onBind, which fills in the address, the name and a signal tier. Each card's click
 * listener is wired once in onCreateViewHolder, and a tap sends the tapped ScanResult to
 * onItemClick.
 */
package app.renbevia.driver.feat.eld.ui.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EldDeviceCellBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import no.nordicsemi.android.support.v18.scanner.ScanResult

class EldListAdapter(
    private val onItemClick: (device: ScanResult) -> Unit,
) : RecyclerView.Adapter<EldListAdapter.ViewHolder>() {

    /**
     * Assigning a new list replaces the whole content and redraws every row, because no change is
     * reported for single items.
     */
    var data: List<ScanResult> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int = data.size

    /**
     * Ids equal positions, so a row's id changes whenever the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EldDeviceCellBinding.inflate(inflater, parent, false)
        return ViewHolder(binding).apply {
            binding.cardView.setOnClickListener {
                // The position is read when the card is clicked, not when the row is bound.
                // getOrNull returns null for NO_POSITION (-1) or a stale index, so such a tap does
                // nothing.
                data.getOrNull(absoluteAdapterPosition)?.let(onItemClick::invoke)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data.getOrNull(position)?.let(holder::onBind)
    }

    inner class ViewHolder(
        private val content: EldDeviceCellBinding
    ): RecyclerView.ViewHolder(content.root) {

        fun onBind(model: ScanResult) {
            // If reading the address or the name throws any exception, the row shows an empty
            // string instead.
            content.textViewMac.text = try { model.device.address } catch (e: Exception) { "" }
            content.textViewName.text = try { model.device.name } catch (e: Exception) { "" }

            val context = itemView.context

            val strongColor = Color.parseColor("#09BE00")
            val normalColor = Color.parseColor("#6F6F6F")
            val weakColor = Color.parseColor("#FFB300")
            val badColor = Color.parseColor("#D92D20")

            // The ranges share their ends and the first match wins, so -69 counts as strong, -80
            // as normal and -90 as weak. A reading of -85 falls in the weak tier and shows the
            // warning line. A value above 0 or below -127 matches no branch and leaves the status
            // views as they were.
            when (model.rssi) {
                in -69..0 -> {
                    content.textViewStatus.text = context.getString(R.string.strong_signal)
                    content.textViewStatus.setTextColor(strongColor)
                    content.imageViewStatus.setImageResource(R.drawable.ic_strong_signal)
                    content.textViewInfo.gone()
                }
                in -80..-69 -> {
                    content.textViewStatus.text = context.getString(R.string.normal_signal)
                    content.textViewStatus.setTextColor(normalColor)
                    content.imageViewStatus.setImageResource(R.drawable.ic_normal_signal)
                    content.textViewInfo.gone()
                }
                in -90..-80 -> {
                    content.textViewStatus.text = context.getString(R.string.weak_signal)
                    content.textViewStatus.setTextColor(weakColor)
                    content.imageViewStatus.setImageResource(R.drawable.ic_weak_signal)
                    content.textViewInfo.visible()
                    content.textViewInfo.text = context.getString(R.string.signal_weak)
                }
                in -127..-90 -> {
                    content.textViewStatus.text = context.getString(R.string.bad_signal)
                    content.textViewStatus.setTextColor(badColor)
                    content.imageViewStatus.setImageResource(R.drawable.ic_bad_signal)
                    content.textViewInfo.visible()
                    content.textViewInfo.text = context.getString(R.string.signal_bad)
                }
            }
        }
    }

}
