/*
 * Shows a DOT inspection summary for one log date: driver and carrier settings, location,
 * co-driver, certification, documents, vehicles, an event list and a stepped duty-status chart.
 * The log date comes from the arguments set by newInstance, and onCreate asks DotInfoViewModel to
 * load data for it before any view exists. onViewCreated sets up the lists and chart, then for
 * each LiveData renders the current value at once and observes later ones, sending each
 * DateInfoModel through onModel to per-section helpers. The chart is built in onEntry through an
 * RxJava Single whose Disposable is shared with onDestroyView, which also clears the binding so
 * later callbacks hit only null-safe calls.
 */
package app.renbevia.driver.feat.dot.ui.info

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DotInfoFragmentBinding
import app.renbevia.driver.ext.changeFormat
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getDayLightZone
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.GraphFormatter
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.list.EventDotAdapter
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.SettingData
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.ui.dot.VehicleDotAdapter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DotInfoFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so updates
     * that arrive with no view do nothing.
     */
    private var binding: DotInfoFragmentBinding? = null


    /**
     * Scoped to the host activity, so settings come from a model shared beyond this fragment,
     * while infoViewModel belongs to this fragment alone.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()

    private val infoViewModel: DotInfoViewModel by viewModel()

    /**
     * Read once on first access; null when the fragment was built without newInstance, in which
     * case onCreate requests no data.
     */
    private val logDate: String? by lazy {
        arguments?.getString(ARG_ID, null)
    }
    /**
     * Time zone and log date are copied into the adapter only when it is first created, so later
     * changes to either are not seen by it.
     */
    private val hosEventListAdapter: EventDotAdapter by lazy {
        EventDotAdapter().apply {
            timeZone = infoViewModel.getTimeZone()
            logDate = this@DotInfoFragment.logDate.orEmpty()
        }
    }

    private val vehicleListAdapter: VehicleDotAdapter by lazy {
        VehicleDotAdapter()
    }

    /**
     * Loading here rather than in onViewCreated means a view rebuilt while the fragment instance
     * is kept, as on return from the back stack, does not request the data again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDate?.let {
            infoViewModel.getData(logDate = it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DotInfoFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.apply {
            setDataDiagnosticAndMalfunction(false)
        }

        binding?.eventLogsRV?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = hosEventListAdapter
        }
        binding?.recyclerViewVehicle?.apply {
            adapter = vehicleListAdapter
        }
        // Hides the description and right axis and turns off double-tap zoom; the axes themselves
        // are set up later in getLineData.
        binding?.chart1?.apply {
            description.textSize = 0.0F
            description.isEnabled = false
            setEnabled(false)
            axisRight.setCenterAxisLabels(true)
            axisLeft.setCenterAxisLabels(false)
            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false
        }

        // The current value is rendered straight away, and observe will normally deliver that same
        // value again when the lifecycle starts, so each handler must tolerate running twice for
        // one value.
        infoViewModel.data.apply {
            value?.let { onModel(it) }
            observe(viewLifecycleOwner) { model -> onModel(model) }
        }
        infoViewModel.state.apply {
            value?.let { onRefreshState(it) }
            observe(viewLifecycleOwner) { state -> onRefreshState(state) }
        }
        infoViewModel.location.apply {
            value?.let { onLocation(it) }
            observe(viewLifecycleOwner) { model -> onLocation(model) }
        }
        refreshViewModel.settings.apply {
            value?.let { onSettings(it) }
            observe(viewLifecycleOwner) { data -> onSettings(data) }
        }
    }

    /**
     * Only Loading hides the content; every other ActionState shows it and hides the spinner.
     */
    private fun onRefreshState(state: ActionState) {
        when (state) {
            ActionState.Loading -> {
                binding?.contentView?.gone()
                binding?.progress?.visible()
            }

            else -> {
                binding?.contentView?.visible()
                binding?.progress?.gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onModel(model: DateInfoModel) {
        // Today's date in the view model's time zone, converted from the yyyy-MM-dd pattern to MMM
        // dd, yyyy.
        val dateParse =
            currentDate(infoViewModel.getTimeZone()).changeFormat(
                "yyyy-MM-dd",
                "MMM dd, yyyy"
            )
        binding?.displayedOn?.text = getString(R.string.displayed_on, dateParse)
        val dateDot = model.logDate?.changeFormat("yyyy-MM-dd", "MMM dd, yyyy")
        binding?.logDateTV?.text = getString(R.string.log_date, dateDot)

        binding?.viewCoDriverName?.setTextInfo(model.coDriver?.fullName)
        binding?.viewCoDriverId?.setTextInfo(model.coDriver?.userName)
        // Each section is applied only when present, so a null section leaves whatever that view
        // showed before.
        model.events?.let { onEvents(it) }
        model.graph?.let { onEntry(it) }
        model.isCertified?.let { onCertified(it) }
        model.doc?.let { onDoc(it) }
        model.vehicle?.let { onVehicleData(it) }
    }

    private fun onLocation(data: LocationModel) {
        binding?.viewLocation?.setTextInfo(data.name)
    }

    /**
     * Every field is written in both branches, so a value missing from new settings clears the old
     * text instead of leaving it on screen.
     */
    private fun onSettings(settings: SettingData) {
        if (!TextUtils.isEmpty(settings.driverName)) {
            binding?.viewDriverName?.setTextInfo(settings.driverName)
        } else binding?.viewDriverName?.setTextInfo("")
        if (!TextUtils.isEmpty(settings.userName)) {
            binding?.viewDriverId?.setTextInfo(settings.userName)
        } else binding?.viewDriverId?.setTextInfo("")
        if (!TextUtils.isEmpty(settings.licenseState)) binding?.viewDlState?.setTextInfo(settings.licenseState)
        else binding?.viewDlState?.setTextInfo("")
        if (!TextUtils.isEmpty(settings.licenseNumber)) binding?.viewDLHash?.setTextInfo(settings.licenseNumber)
        else binding?.viewDLHash?.setTextInfo("")
        // Carrier needs both parts; for example name Carrier and DOT 123456 gives "Carrier (US DOT
        // # 123456)", and if either is null the field is blank.
        if ((settings.companyName != null) && (settings.companyDot != null)) binding?.viewCarrier?.setTextInfo(
            settings.companyName + " (US DOT # " + settings.companyDot + ")"
        )
        else binding?.viewCarrier?.setTextInfo("")
        if (settings.address != null && !TextUtils.isEmpty(settings.address)) binding?.viewMainOffice?.setTextInfo(
            settings.address
        ) else binding?.viewMainOffice?.setTextInfo("")
        if (settings.homeTerminal != null && !TextUtils.isEmpty(settings.homeTerminal)) binding?.viewHomeTerminal?.setTextInfo(
            settings.homeTerminal
        ) else binding?.viewHomeTerminal?.setTextInfo("")

        // These four status fields and the ELD id and provider are fixed values, not taken from
        // the settings.
        binding?.viewDriverStatus?.setTextInfo("No")
        binding?.viewStoredEvents?.setTextInfo("No")
        binding?.viewDataDiagnostics?.setTextInfo("No")
        binding?.viewELdMalfunction?.setTextInfo("No")
        binding?.viewEldId?.setTextInfo(resources.getString(R.string.eld_id))
        binding?.viewELDProvider?.setTextInfo(resources.getString(R.string.eld_provider))
        val timezone = settings.timeZone
        // Only four zone ids are mapped to an abbreviation and UTC offset; any other id leaves
        // viewTimeZone as it was.
        if (!TextUtils.isEmpty(timezone) && timezone != null) {

            when (timezone) {
                "America/New_York" -> {
                    val daylightsavingzone = getDayLightZone(timezone)
                    // Comparing with true means only a true result picks daylight time; false or
                    // null picks standard time.
                    if (daylightsavingzone == true) {
                        binding?.viewTimeZone?.setTextInfo("EDT (UTC -4)")
                    } else {
                        binding?.viewTimeZone?.setTextInfo("EST (UTC -5)")
                    }
                }

                "America/Chicago" -> {
                    val daylightsavingzone = getDayLightZone(timezone)

                    if (daylightsavingzone == true) {
                        binding?.viewTimeZone?.setTextInfo("CDT (UTC -5)")
                    } else {
                        binding?.viewTimeZone?.setTextInfo("CST (UTC -6)")
                    }
                }

                "America/Los_Angles", "America/Los_Angeles" -> {
                    val daylightsavingzone = getDayLightZone(timezone)
                    if (daylightsavingzone == true) {
                        binding?.viewTimeZone?.setTextInfo("PDT (UTC -7)")
                    } else {
                        binding?.viewTimeZone?.setTextInfo("PST (UTC -8)")
                    }


                }

                "America/Denver" -> {
                    val daylightsavingzone = getDayLightZone(timezone)
                    if (daylightsavingzone == true) {

                        binding?.viewTimeZone?.setTextInfo("MDT (UTC -6)")
                    } else {
                        binding?.viewTimeZone?.setTextInfo("MST (UTC -7)")
                    }


                }
            }

        }
        // Always shows "000000", whatever the settings hold.
        binding?.view24Hour?.setTextInfo("000000")
    }

    private fun onDoc(model: DocModel) {
        // Items are joined with a bare comma, so trailers T1 and T2 show as "T1,T2"; a null list
        // shows empty text.
        binding?.viewTrailers?.setTextInfo(model.trailers?.joinToString(",").orEmpty())
        binding?.viewShipping?.setTextInfo(model.shippingDocuments?.joinToString(",").orEmpty())
    }

    private fun onCertified(certified: Boolean) {
        if (certified) binding?.viewCertified?.setTextInfo("Yes")
        else binding?.viewCertified?.setTextInfo("No")
    }

    private fun onEvents(data: List<EventModel>) {
        // Replaces the adapter's whole list rather than merging with the previous one.
        hosEventListAdapter.data = data
    }

    private fun onVehicleData(data: List<VehicleModel>) {
        // Keep only vehicles with full odometer and VIN; show one empty row otherwise
        vehicleListAdapter.data = data
            .filter { (it.odometr?.first != null && it.odometr?.second != null && it.vin != null) }
            .ifEmpty { arrayListOf(VehicleModel()) }
    }

    private fun onEntry(data: List<Entry>) {
        // Disposing first means only the newest graph reaches the chart. Both schedulers are the
        // main thread, so getLineData runs there, which it needs because it uses the binding and
        // requireContext.
        disposable?.dispose()
        disposable = Single.fromCallable { getLineData(data) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    binding?.chart1?.apply {
                        // pair.first is the line data; pair.second is the label list indexed by Y
                        // level.
                        this.data = pair.first
                        // Maps the Y levels to duty status labels
                        axisLeft.valueFormatter = object : ValueFormatter() {
                            // Y levels 0 and 5 are blank padding and 1 to 4 index the labels: 1
                            // gives ON, 2 DR, 3 SB, 4 OFF. Levels at or above the list size of 6
                            // are blank, and a fractional value is cut down by toInt, so 2.5 shows
                            // DR.
                            override fun getAxisLabel(value: Float, axis: AxisBase): String =
                                    when (value) {
                                        -1F, 0F, 5F -> ""
                                        else -> if (value >= pair.second.size) ""
                                        else pair.second[value.toInt()]
                                    }
                        }
                        // Needed so the chart redraws with the new data and formatter.
                        invalidate()
                    }
                }, {
                    // errors are ignored
                }
            )
    }

    /**
     * Disposing before the binding is cleared stops a pending chart callback from running against
     * a view that is going away.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Shared by onEntry, which replaces it, and onDestroyView, which disposes it.
     */
    private var disposable: Disposable? = null
    private fun getLineData(lineEntries: List<Entry>): Pair<LineData, ArrayList<String>> {
        // Stepped mode draws flat segments between entries, so each duty level holds until the
        // next entry; values and circles are hidden.
        val set1 = LineDataSet(lineEntries, "")
        set1.apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 3F
            setDrawValues(false)
            color = ContextCompat.getColor(requireContext(), R.color.gray)
            highLightColor = ContextCompat.getColor(requireContext(), R.color.gray)
            valueTextColor = Color.DKGRAY
            circleRadius = 6F
            circleHoleRadius = 3F
            setDrawCircles(false)
            setDrawHighlightIndicators(true)
            isHighlightEnabled = true
            valueTextSize = 12F
            mode = LineDataSet.Mode.STEPPED
        }
        val data = LineData(set1)
        ArrayList<Int>().apply {
            add(0)
            add(1)
            add(2)
            add(3)
            add(4)
            add(5)
            add(6)
            add(7)
            add(8)
            add(9)
            add(10)
            add(11)
        }
        // Side effect on the chart itself, not part of the returned pair: one unit per hour from 0
        // to 24, with 25 labels so both ends get one, formatted by GraphFormatter.
        binding?.chart1?.xAxis?.apply {
            position = XAxis.XAxisPosition.TOP
            isGranularityEnabled = true
            granularity = 1F
            xOffset = 1F
            labelCount = 25
            axisMinimum = 0F
            axisMaximum = axisMinimum + 24F
            valueFormatter = GraphFormatter()
            textColor = ContextCompat.getColor(requireContext(), R.color.on_bg_secondary)
        }
        // Six whole-number levels, 0 to 5, one for each entry in the label list returned below.
        binding?.chart1?.axisLeft?.apply {
            axisMinimum = 0F
            axisMaximum = 5F
            granularity = 1F
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            textColor = ContextCompat.getColor(requireContext(), R.color.on_bg_secondary)
        }

        // Index equals Y level; the empty first and last entries pad the axis below ON and above
        // OFF.
        return Pair(data, ArrayList<String>().apply {
            add("")
            add("ON")
            add("DR")
            add("SB")
            add("OFF")
            add("")
        })
    }

    companion object {
        private const val ARG_ID = "logDate"
        /**
         * Stores the date under ARG_ID, where the lazy logDate property reads it.
         */
        fun newInstance(logDate: String): DotInfoFragment {
            val bundle = Bundle().apply { putString(ARG_ID, logDate) }
            return DotInfoFragment().apply {
                arguments = bundle
            }
        }

    }
}
