/*
 * Gives a state-saving fragment pager a fixed page count and keeps a map from position to each
 * fragment currently instantiated, so callers can reach a live page.
 */
package cn.zenrito.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BasePagerAdapter(fm: FragmentManager, behavior: Int, private val mCount: Int) : FragmentStatePagerAdapter(fm, behavior) {

    var registeredFragments = SparseArray<Fragment>()

    override fun getCount(): Int {
        return mCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // The fragment is recorded after the superclass returns it, so the map holds the instance
        // actually in use.
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Returns null for positions that were never instantiated or have been destroyed.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }

}
