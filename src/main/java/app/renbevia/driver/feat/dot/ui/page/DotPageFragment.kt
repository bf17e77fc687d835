/*
 * Shows a pager of recent log dates for the inspection screen, fed by the shared date list view
 * model. onViewCreated attaches the adapter, sets up the host toolbar and then pushes date lists
 * through onData, which fills the adapter and jumps to the final page. The arrow buttons step the
 * pager, and each page change sends that page's date string through onModel to refresh the header
 * label. The binding exists only between onCreateView and onDestroyView, so the handlers reach it
 * through null checks.
 */
package app.renbevia.driver.feat.dot.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DotPageFragmentBinding
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.ui.list.DateListViewModel
import app.renbevia.driver.feat.home.HomeActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Locale

class DotPageFragment : BaseFragment()
{
    private val dateListViewModel by viewModel<DateListViewModel>()

    /**
     * Created on first use and kept for the fragment's lifetime; FragmentStateAdapter ties its
     * pages to this fragment.
     */
    private val adapter by lazy { DotPageAdapter(this) }

    private var binding: DotPageFragmentBinding? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        binding = DotPageFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Clearing the binding here lets the listeners below find null and return instead of
        // touching a destroyed view.
        binding = null
    }
    
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding
            ?.viewPager
            ?.adapter = adapter

        (activity as? HomeActivity)
            ?.setToolbarTitle(getString(R.string.dot_inspection))
        (activity as? HomeActivity)
            ?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        // The current list is applied at once, and the observer then handles later lists for as
        // long as the view lifecycle lasts.
        dateListViewModel
            .data
            .value
            ?.let { onData(it) }
        
        dateListViewModel
            .data
            .observe(viewLifecycleOwner) { onData(it) }

        binding?.imageViewPrev?.setOnClickListener {
            val pager = binding?.viewPager ?: return@setOnClickListener
            val curr = pager.currentItem
            // Stops at page 0 so no negative index is requested.
            if(curr != 0) { pager.setCurrentItem(curr-1) }
        }

        binding?.imageViewNext?.setOnClickListener {
            val pager = binding?.viewPager ?: return@setOnClickListener
            val curr = pager.currentItem
            // The last index comes from the full data list, not from the adapter's page count.
            val last = (dateListViewModel.data.value?.size ?: 0) - 1
            if(curr != last) { pager.setCurrentItem(curr + 1) }
        }

        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback()
        {
            override fun onPageSelected(position: Int)
            {
                // getOrNull skips positions outside the adapter's current list.
                adapter
                    .data
                    .getOrNull(position)
                    ?.let { onModel(it) }
            }
        })
    }

    // Shows the first eight entries in reverse order and selects the last page.
    private fun onData(data: List<DateEntity>)
    {
        // Example: with ten entries A to J, take keeps A to H and reversal gives H to A. The pager
        // jumps to index 7, and onModel receives A's date. A null logDate becomes an empty string.
        data
            .take(8)
            .reversed()
            .map { it.logDate ?: "" }
            .also { page -> adapter.data = page }
            .apply { binding?.viewPager?.setCurrentItem(lastIndex) }
            .lastOrNull()
            ?.let { onModel(it) }
    }

    private fun onModel(logDate: String)
    {
        // Any parse failure, such as the empty string from a null logDate, is caught and leaves
        // fmt null, which clears the label.
        val fmt = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(logDate) }.getOrNull()
        // The output is a short weekday, a short month and a two-digit day in US English.
        val dfmt = SimpleDateFormat("E, MMM dd", Locale.US)
        binding?.tvChangeDateTxt?.text = fmt?.let { dfmt.format(it) }
    }
}
