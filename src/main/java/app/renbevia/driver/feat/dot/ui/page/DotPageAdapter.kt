/*
 * Turns a list of date strings into ViewPager2 pages, one DotInfoFragment per string, which
 * createFragment builds by position.
 */
package app.renbevia.driver.feat.dot.ui.page

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.renbevia.driver.feat.dot.ui.info.DotInfoFragment

class DotPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
{
    var data: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment =
        DotInfoFragment.newInstance(data[position])
}
