/*
 * Shows one log date's duty-status events, violations, a stepped duty-status chart and the
 * document/certify controls. The date string argument drives loading: onCreate asks
 * DateInfoViewModel for the day's data and duty events. onViewCreated sets up the lists and chart,
 * then observes the view model's data and state. Each data update fans out through onModel to
 * onEvents, onEntry, onViolations, onCertified and onDoc. A parent-fragment result keyed by
 * "dateInfo:<date>" updates the certify button and document view, and clicks navigate to the add,
 * edit, suggested, certify and document screens. The binding exists only between onCreateView and
 * onDestroyView, so every view access is null-safe.
 */
package app.renbevia.driver.feat.date.ui.info

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.SpaceItemDecoration
import app.renbevia.driver.databinding.DateInfoFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getParcelableCompat
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.date.logic.DateInfoModel
import app.renbevia.driver.feat.date.logic.GraphFormatter
import app.renbevia.driver.feat.date.ui.page.DatePageFragmentDirections
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.list.EventDetailedAdapter
import app.renbevia.driver.feat.event.ui.list.EventListAdapter
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.ui.DateViolationAdapter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds no view state of its own beyond the binding, the chart subscription and the last DocModel.
 * Everything shown is rebuilt from the view model's LiveData.
 */
class DateInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that arrive while there is no
     * view then touch nothing, because every access goes through ?. .
     */
    private var binding: DateInfoFragmentBinding? = null
    private val userRepository: UserRepository by inject()
    /**
     * Chart data subscription from onEntry. It is disposed when a new graph arrives and when the
     * view is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Last document passed to onDoc. It is forwarded to the add and edit screens and stays null
     * until some document arrives.
     */
    private var docModel: DocModel? = null
    /**
     * Created on first access, in onViewCreated, so timeZone is read from the view model then. A
     * row click passes the event, its position, the day's graph serialized with Gson and the duty
     * events to showEditEventFragment.
     */
    private val simpleEventAdapter: EventListAdapter by lazy {
        EventListAdapter { eventModel, position ->
            showEditEventFragment(
                eventModel,
                position,
                Gson().toJson(infoViewModel.data.value?.graph),
                infoViewModel.dutyEvent.value
            )
        }.apply {
            timeZone = infoViewModel.timeZone
        }
    }
    private val violationListAdapter: DateViolationAdapter by lazy {
        DateViolationAdapter().apply {
            timeZone = infoViewModel.timeZone
        }
    }
    /**
     * Alternative row layout with the same click handling. The layoutViewType toggle swaps it in
     * for simpleEventAdapter.
     */
    private val detailedEventAdapter: EventDetailedAdapter by lazy {
        EventDetailedAdapter { eventModel, position ->
            showEditEventFragment(
                eventModel,
                position,
                Gson().toJson(infoViewModel.data.value?.graph),
                infoViewModel.dutyEvent.value
            )
        }.apply {
            timeZone = infoViewModel.timeZone
        }
    }
    /**
     * Log date stored by newInstance under the key "logDate". It is null if the fragment was
     * created without it, and then no data is requested.
     */
    private val model: String? by lazy {
        arguments?.getString(MODEL)
    }
    val infoViewModel: DateInfoViewModel by viewModel()

    companion object {
        private const val MODEL = "logDate"

        // The only path that sets the date argument that onCreate, the result key and the
        // navigation actions depend on.
        fun newInstance(logDate: String): DateInfoFragment {
            val args = Bundle()
            args.putString(MODEL, logDate)
            val fragment = DateInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loading here, not in onViewCreated, requests data once per fragment instance. Recreating the
     * view alone does not trigger a reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model?.let {
            infoViewModel.getData(it)
            infoViewModel.getDutyEvens(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DateInfoFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)

        // Nested scrolling is disabled on both lists so that they scroll with the enclosing layout
        // instead of on their own.
        binding?.recyclerViewViolation?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerViewViolation?.adapter = violationListAdapter
        binding?.recyclerViewViolation?.isNestedScrollingEnabled = false
        binding?.recyclerViewViolation?.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.margin_0_1x)
                    .toInt()
            )
        )

        binding?.recyclerViewEvents?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerViewEvents?.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.margin_0_1x)
                    .toInt()
            )
        )
        binding?.recyclerViewEvents?.adapter = simpleEventAdapter
        binding?.recyclerViewEvents?.isNestedScrollingEnabled = false

        binding?.chart1?.description?.textSize = 0f
        binding?.chart1?.description?.isEnabled = false
        binding?.chart1?.isEnabled = false

        binding?.chart1?.axisRight?.isCenterAxisLabels = true
        binding?.chart1?.axisLeft?.isCenterAxisLabels = false
        binding?.chart1?.axisRight?.isEnabled = false
        binding?.chart1?.setDoubleTapToZoomEnabled(false)

        // A refresh signal that already holds a value triggers a reload at once. Each later
        // emission observed while the view is alive reloads the same date.
        val isLoadData = AppNotificationCenter.refreshDateInfo
        if (isLoadData.value != null) {
            model?.let { infoViewModel.getData(it) }
        }
        isLoadData.observe(viewLifecycleOwner) {
            model?.let { infoViewModel.getData(logDate = it) }
        }

        // Current values are applied before observing, so content already in the view model is
        // drawn right away.
        infoViewModel.data.value?.let {
            onModel(it)
        }

        infoViewModel.data.observe(viewLifecycleOwner) {
            onModel(it)
        }

        infoViewModel.state.value?.let {
            onState(it)
        }

        infoViewModel.state.observe(viewLifecycleOwner) {
            onState(it)
        }

        // Toggles between the two list styles. When ivListDefault is visible, the icons swap and
        // the simple adapter is used; otherwise the detailed adapter is used.
        binding?.layoutViewType?.setOnClickListener {
            if (binding?.ivListDefault?.isVisible == true) {
                binding?.ivListDefault?.visibility = View.GONE
                binding?.ivListHos?.visibility = View.VISIBLE
                binding?.recyclerViewEvents?.adapter = simpleEventAdapter
            } else {
                binding?.ivListDefault?.visibility = View.VISIBLE
                binding?.ivListHos?.visibility = View.GONE
                binding?.recyclerViewEvents?.adapter = detailedEventAdapter
            }
        }
        binding?.ivAddEvent?.setOnClickListener {
            statusCheck()
        }

        // The target screen receives the date through the repository, not as a navigation
        // argument, so it is stored before navigating. An empty string is stored when there is no
        // argument.
        binding?.buttonSuggested?.setOnClickListener {
            userRepository.suggestedLogDate = model ?: ""
            val ac = DatePageFragmentDirections.actionDatePageToSuggestedEvents()
            findNavController().safeNavigate(ac)
        }

        // Registered on the parent fragment with the date in the key, so only results for this day
        // arrive here. A "certify" result carries a Boolean under "model". A "doc" result carries
        // a DocModel, applies it and reshows the certify button, which onCertified still hides for
        // today's date. Other actions are ignored.
        parentFragment?.setFragmentResultListener("dateInfo:${model ?: ""}") { _, bundle ->
            when (bundle.getString("action")) {
                "certify" -> {
                    onCertified(bundle.getBoolean("model", false))
                }
                "doc" -> {
                    bundle.getParcelableCompat("model", DocModel::class.java)?.let {
                        onDoc(it)
                        onCertified(false)
                    }
                }
            }
        }
    }

    /**
     * Opens the add-event screen only when the GPS provider is enabled; otherwise it asks the user
     * to enable it.
     */
    private fun statusCheck() {
        val manager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        } else {
            showAddEventFragment(model, infoViewModel.dutyEvent.value)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back. "Yes" opens the
     * system location settings and "no" just cancels.
     */
    private fun buildAlertMessageNoGps() {
        val builder: AlertDialog.Builder? =
            activity?.let {
                AlertDialog.Builder(it)
            }
        builder
            ?.setMessage(getString(R.string.your_gps_seems_to_be_disabled))
            ?.setCancelable(false)
            ?.setPositiveButton(getString(R.string.yes)) { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            ?.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val alert = builder?.create()
        alert?.show()
    }

    override fun onResume() {
        super.onResume()
        // Reconnects the location service every time the fragment returns to the foreground.
        activity?.let { LocationService.reconnect(context = it) }
    }

    /**
     * Null parts of the model are skipped, so views for those parts keep their previous content.
     * The document-change click is attached only when info is present, and it navigates with the
     * date and log id, using empty strings for missing values.
     */
    private fun onModel(dateInfo: DateInfoModel) {
        simpleEventAdapter.logDate = dateInfo.logDate ?: ""
        detailedEventAdapter.logDate = dateInfo.logDate ?: ""
        dateInfo.events?.let { onEvents(it) }
        dateInfo.graph?.let { onEntry(it) }
        dateInfo.violations?.let { onViolations(it) }
        dateInfo.isCertified?.let { onCertified(it) }
        dateInfo.doc?.let { onDoc(it) }

        dateInfo.info?.let {
            binding?.viewDoc?.setOnClickListener {
                val action =
                    DatePageFragmentDirections.actionNavigationDatePageToNavigationDocChange(
                        dateInfo.logDate ?: "",
                        dateInfo.logId ?: ""
                    )
                findNavController().safeNavigate(action)
            }
        }
    }

    /**
     * Only the Loading state hides the content; any other state shows it and hides the progress
     * bar.
     */
    private fun onState(state: ActionState) {
        if (state == ActionState.Loading) {
            binding?.layoutContent?.gone()
            binding?.progress?.visible()
        } else {
            binding?.layoutContent?.visible()
            binding?.progress?.gone()
        }
    }

    /**
     * The subscription is disposed before the binding is cleared, so a pending chart update cannot
     * outlive the view.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The violations list collapses completely when there are no violations.
     */
    private fun onViolations(data: List<ViolationModel>) {
        violationListAdapter.data = data
        binding?.recyclerViewViolation?.visibility =
            if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun onEvents(data: List<EventModel>) {
        // The simple adapter receives its own mutable copy of the list, while the detailed adapter
        // receives the list as given.
        simpleEventAdapter.data = data.toMutableList()
        detailedEventAdapter.data = data
    }

    /**
     * The button is hidden when the day is certified or when the date equals today's date in the
     * view model's time zone. Today's log therefore never offers certification.
     */
    private fun onCertified(certified: Boolean) {
        binding?.buttonCertify?.visibility =
            if (certified || model == currentDate(infoViewModel.timeZone)) View.GONE else View.VISIBLE
    }

    /**
     * Single.just takes a ready value, so getLineData, including its axis setup, runs immediately
     * on the calling thread. Only delivery of the result is scheduled, and the chart is updated on
     * the main thread.
     */
    private fun onEntry(data: List<Entry>) {
        disposable?.dispose()
        disposable = Single
            .just(
                getLineData(
                    data,

                    )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                binding?.chart1?.data = data.first
                // The y value is used as an index into the status labels. For example, 2f gives
                // "DR", and 2.5f is truncated to 2 and also gives "DR". The values -1, 0 and 5,
                // and any value past the end of the list, get no label.
                binding?.chart1?.axisLeft?.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        if (value == -1f) return ""
                        if (value == 0f) return ""
                        if (value == 5f) return ""
                        if (value >= data.second.size) return ""
                        return data.second[value.toInt()]
                    }
                }
                binding?.chart1?.invalidate()
            }, {

            })
    }

    /**
     * Builds the chart data and, as a side effect, configures the chart's axes. The returned label
     * list is indexed by y value, which is how the left-axis formatter in onEntry maps the levels
     * 1 to 4 to status names.
     */
    private fun getLineData(
        lineEntries: List<Entry>,



     ): Pair<LineData, ArrayList<String>> {
        val set1 = LineDataSet(lineEntries, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.lineWidth = 3f
        set1.setDrawValues(false)
        set1.color = ContextCompat.getColor(requireContext(), R.color.gray)
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.gray)
        set1.valueTextColor = Color.DKGRAY
        set1.circleRadius = 6f
        set1.circleHoleRadius = 3f
        set1.setDrawCircles(false)
        set1.setDrawHighlightIndicators(true)
        set1.isHighlightEnabled = true
        set1.valueTextSize = 12f
        // Stepped mode keeps the line flat at one status until the next entry, which gives the
        // duty-status look.
        set1.mode = LineDataSet.Mode.STEPPED
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.im_graph)
        val lineData = LineData(set1)
        val list = ArrayList<Int>()
        list.add(0)
        list.add(1)
        list.add(2)
        list.add(3)
        list.add(4)
        list.add(5)
        list.add(6)
        list.add(7)
        list.add(8)
        list.add(9)
        list.add(10)
        list.add(11)
        val xAxis: XAxis? = binding?.chart1?.xAxis
        xAxis?.position = XAxis.XAxisPosition.TOP
        xAxis?.setGranularityEnabled(true)
        xAxis?.granularity = 1f
        xAxis?.xOffset = 1f
        // The x axis spans 0 to 24 with granularity 1. That makes 25 labels, one for each hour
        // including both ends, and GraphFormatter turns them into text.
        xAxis?.labelCount = 25
        xAxis?.axisMinimum = 0f
        xAxis?.axisMaximum = 24f
        xAxis?.valueFormatter = GraphFormatter()
        xAxis?.textColor = ContextCompat.getColor(requireContext(), R.color.gray)
        val leftAxis: YAxis? = binding?.chart1?.axisLeft
        // The y range 0 to 5 leaves an empty level below ON and above OFF, which matches the blank
        // first and last labels.
        leftAxis?.axisMinimum = 0f
        leftAxis?.axisMaximum = 5f
        leftAxis?.granularity = 1f
        leftAxis?.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis?.textColor = ContextCompat.getColor(requireContext(), R.color.gray)
        val listStatus = arrayListOf("", "ON", "DR", "SB", "OFF", "")
        return Pair(lineData, listStatus)
    }

    /**
     * Certification is allowed only when the document lists at least one trailer and at least one
     * shipping document. Otherwise the button is disabled and its click handler is replaced with
     * one that does nothing. The certify click does nothing if the current data has no info.
     */
    private fun onDoc(docModel: DocModel) {
        this.docModel = docModel
        val trailers = docModel.trailers
        val documents = docModel.shippingDocuments

        if (!trailers.isNullOrEmpty() && !documents.isNullOrEmpty()) {
            binding?.buttonCertify?.enabled(true)
            binding?.buttonCertify?.setOnClickListener {
                infoViewModel.data.value?.info?.let {
                    val ac =
                        DatePageFragmentDirections.actionNavigationDatePageToNavigationDateSingleCertify(
                            it
                        )
                    findNavController().safeNavigate(ac)
                }

            }
        } else {
            binding?.buttonCertify?.enabled(false)
            binding?.buttonCertify?.setOnClickListener {}
        }

        binding?.viewDoc?.onDoc(docModel)
    }

    /**
     * Decides whether the edited event falls within an automatically recorded driving period. It
     * does this by finding the nearest earlier event whose code is a duty status or a driving
     * indicator.
     */
    private fun showEditEventFragment(
        event: EventModel,
        position: Int,
        graph: String,
        allEvents: List<EventModel>?,
        )
    {
        // Walk back to the nearest preceding duty status event
        var pos = position-1
        // Starts one event before the edited one. getOrNull yields an empty status for position 0,
        // and then the loop does not run.
        var curentStatus = infoViewModel.data.value?.events?.getOrNull(pos)?.eventCode ?: ""
        var recordOrigin = infoViewModel.data.value?.events?.getOrNull(pos)?.recordOrigin
        // Walks back until a status code is found or index 0 is reached. For example, with
        // position 4, events[3] being another code and events[2] being "DS_D", the search stops at
        // 2. If no status is found, the event at index 0 is what gets tested.
        while ( pos > 0 &&
            (curentStatus != "DS_D" && curentStatus != "DS_ON" && curentStatus != "DS_OFF" && curentStatus != "DS_SB"
                    && curentStatus != "DR_IND_YM" && curentStatus != "DR_IND_PC"))
        {
            pos--
            curentStatus = infoViewModel.data.value?.events?.get(pos)?.eventCode ?:""
            recordOrigin = infoViewModel.data.value?.events?.get(pos)?.recordOrigin
        }
        // The result is true only when the status found is driving and it was recorded with origin
        // "AUTO".
        val automaticRecording = recordOrigin == "AUTO" && curentStatus == "DS_D"

        val ac =
            DatePageFragmentDirections.actionNavigationDatePageToNavigationEditEvent(
                event,
                docModel,
                position,
                graph,
                automaticRecording,
                allEvents?.toTypedArray(),
            )
        findNavController().safeNavigate(ac)
    }

    /**
     * Navigates only when there is a log date. The current document, which may be null, and all of
     * the day's events are forwarded.
     */
    private fun showAddEventFragment(logDate: String?, currentDayAllEvents: List<EventModel>?) {
        val ac =
            logDate?.let {
                DatePageFragmentDirections.actionNavigationDatePageToNavigationAddEvent(
                    docModel,
                    it,
                    currentDayAllEvents?.toTypedArray(),
                )
            }

        if (ac != null) {
            findNavController().safeNavigate(ac)
        }
    }
}
