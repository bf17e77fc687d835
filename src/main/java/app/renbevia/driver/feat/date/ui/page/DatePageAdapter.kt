/*
 * Supplies a ViewPager2 with one DateInfoFragment per date string, and assigning data replaces the
 * whole list and refreshes every page.
 */
package app.renbevia.driver.feat.date.ui.page

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment

class DatePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var data = listOf<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each page gets only its own string, so position must stay below data.size.
        val dateFragment = DateInfoFragment.newInstance(data[position])
        return dateFragment
    }
}
