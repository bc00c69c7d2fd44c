/*
 * Supplies the five pages of a ViewPager2 for one user: position 0 shows videos, 1 courses, 2 live
 * streams, 3 audio and 4 articles. Every fragment is built with the same userId.
 * FragmentStateAdapter calls createFragment only when a page is first needed.
 */
package cn.zenrito.mine.personalpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.zenrito.mine.personalpage.fragment.ExpertCourseListFragment
import cn.zenrito.mine.personalpage.fragment.ExpertVideoListFragment
import cn.zenrito.mine.personalpage.popular.article.PopularScienceArticleFragment
import cn.zenrito.mine.personalpage.popular.audio.PopularScienceAudioFragment
import cn.zenrito.shortvideo.find.fragment.MyLiveFragment

class PagerFragmentAdapter(fm: FragmentManager, lfc: Lifecycle,private val userId:Int)  : FragmentStateAdapter(fm,lfc){
    override fun createFragment(position: Int): Fragment {
        when (position){
            0->{
                return ExpertVideoListFragment.newInstance(userId)
            }
            1->{
                return ExpertCourseListFragment.newInstance(userId)
            }
            2->{
                return MyLiveFragment.newInstance(userId)
            }
            3->{
                // The audio and article pages both receive 2 as their second argument.
                return PopularScienceAudioFragment.newInstance(userId, 2)
            }
            else->{
                // Position 4 reaches this else branch.
                return PopularScienceArticleFragment.newInstance(userId, 2)
            }
        }
    }

    /**
     * Must match the when branches: a larger count would send every extra position to the article
     * page.
     */
    override fun getItemCount(): Int {
        return 5
    }
}
