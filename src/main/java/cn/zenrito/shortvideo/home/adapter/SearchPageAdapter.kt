package cn.zenrito.shortvideo.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.zenrito.search.pages.SearchClassFragment
import cn.zenrito.search.pages.SearchGoodsFragment
import cn.zenrito.search.pages.SearchVideoFragment

class SearchPageAdapter(
    fm: FragmentManager,
    lfc: Lifecycle,
    private var searchKey: String?
) : FragmentStateAdapter(fm, lfc) {

    /**
     * Replacing null with an empty string first keeps the !! calls below from throwing.
     */
    override fun createFragment(position: Int): Fragment {
        if (searchKey == null) searchKey = ""
        // Position 1 gets the class list, 2 the goods list; position 0 and any other position get the video list.
        return  if (position == 1){
            SearchClassFragment.newInstance(searchKey!!)
        } else if (position == 2){
            SearchGoodsFragment.newInstance(searchKey!!)
        } else{
            SearchVideoFragment.newInstance(searchKey!!)
        }
    }

    /**
     * Fixed at three pages, matching the three branches above.
     */
    override fun getItemCount(): Int {
       return 3
    }
}
