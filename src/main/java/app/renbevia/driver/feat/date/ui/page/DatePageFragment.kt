/*
 * Shows a swipeable pager of per-date log pages that opens on the date passed in the navigation
 * arguments. onViewCreated attaches the adapter, clears the host toolbar buttons, loads the
 * reversed date list and sets the header label, then hooks up the arrow buttons and the page
 * callback. Each time a page is selected, onModel rewrites the header label for that page's date.
 * The binding is nullable, and every access to it goes through safe calls.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DatePageFragmentBinding
import app.renbevia.driver.feat.home.HomeActivity
import java.text.SimpleDateFormat
import java.util.Locale

class DatePageFragment: BaseFragment() {

    private val args: DatePageFragmentArgs by navArgs()
    private lateinit var adapter: DatePageAdapter

    private var binding: DatePageFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DatePageFragmentBinding.inflate(layoutInflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DatePageAdapter(this)

        binding?.viewPager?.adapter = adapter

        val activity = activity as? HomeActivity
        activity?.setToolbarTitle("Logs")
        activity?.setFirstButton(false) {}
        activity?.setSecondButton(false) {}
        activity?.setThirdButton(false) {}

        // onData runs after the adapter is attached, because it fills that adapter and then jumps
        // to the matching page.
        onData(args.data.toList())
        onModel(args.logDate)

        binding?.ivBackwardBtn?.setOnClickListener {
            binding?.viewPager?.apply {
                if (currentItem != 0) {
                    currentItem -= 1
                }
            }
        }

        binding?.ivForwardBtn?.setOnClickListener {
            binding?.viewPager?.apply {
                // The check compares against the argument array's size, which equals the adapter's
                // count because onData only reverses the list.
                if (currentItem != args.data.size-1) {
                    currentItem += 1
                }
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.data.getOrNull(position)?.let {
                    onModel(it)
                }
            }
        })
    }

    private fun onData(data: List<String>) {
        binding?.viewPager?.apply {
            // The list is reversed so that the last argument entry becomes page 0; for [a, b, c]
            // with logDate b, the pages are [c, b, a] and the pager opens at index 1.
            val newData = data.reversed()
            this@DatePageFragment.adapter.data = newData
            val position = newData.indexOfFirst { it == args.logDate }
            setCurrentItem(position, false)
        }
    }

    private fun onModel(logDate: String) {
        // Turns yyyy-MM-dd text into a short weekday, month and day label, and parse throws
        // ParseException on text it cannot read.
        val logDateRaw = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(logDate)
        binding?.tvChangeDateTxt?.text = logDateRaw?.let { SimpleDateFormat("E, MMM dd", Locale.US).format(it) }
    }
}
