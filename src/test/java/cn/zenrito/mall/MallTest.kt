/*
 * Tests the mall module screen by screen. It covers the debug MallActivity home with category
 * goods and the cart quick add, then the more-categories popup leading to a sub-category's goods
 * sorted by price. It covers a goods details page with its spec popup, buy-now and cart links,
 * reviews and share dialog, and also the presell, today's and popular lists, and a coupon claimed
 * and then used. Screens open through ARouter paths or taps, and the newest one is kept in screen
 * so that list can search it. Each test signs a user in through server.signIn and waits with
 * AppHost.idleUntil for the data it asserts.
 */
package cn.zenrito.mall

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.host.LocalTls
import cn.zenrito.http.Key
import cn.zenrito.mall.category.fragment.CategoryDetialFragment
import cn.zenrito.mall.commod.CommodDetialActivity
import cn.zenrito.mall.evaluation.ProductReviewDetialActivity
import cn.zenrito.mall.home.MallFragment
import cn.zenrito.mall.recommend.befirst.fragment.BefirstListFragment
import cn.zenrito.mall.recommend.popularity.activity.PopularityActivity
import cn.zenrito.mall.recommend.popularity.activity.TodayProductActivity
import cn.zenrito.provider.fragment.IMallProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import debug.MallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mall: its home, categories, goods details with specs, reviews and sharing, the recommendations, coupons. */
@RunWith(RobolectricTestRunner::class)
class MallTest {
    private val server = LocalTls.server()
    /**
     * Assigned by home, details or a test whenever a new screen opens. list searches only this
     * activity, so the field must be reassigned after each launchNext whose views the test reads.
     */
    private lateinit var screen: FragmentActivity

    @After
    fun reset() = AppHost.reset()

    private fun signIn(mobile: String) = MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))

    /** The mall home (the debug MallActivity) with its first category's goods loaded. */
    private fun home(): RecyclerView {
        ARouter.openDebug()
        signIn("13800000002")
        screen = AppHost.launch(MallActivity::class.java, Intent()).get()
        // The ?. chain gives 0 while the view or adapter is missing, so the wait also covers the
        // list not existing yet.
        AppHost.idleUntil { (screen.findViewById<RecyclerView>(R.id.rv_mall_category)?.adapter?.itemCount ?: 0) > 0 }
        return screen.findViewById(R.id.rv_mall_category)
    }

    /**
     * Throws when view is null, for example when getChildAt is asked for a row that is not laid
     * out.
     */
    private fun text(view: View?, id: Int) = view!!.findViewById<TextView>(id).text.toString()

    private fun list(id: Int, rows: Int = 1): RecyclerView {
        // Looks the view up again on each pass, because the list may be created after the screen
        // opens. For example, list(R.id.rv_category, 2) waits for two categories so that row 1 can
        // be clicked.
        AppHost.idleUntil { (screen.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) >= rows }
        return screen.findViewById(id)
    }

    /** Goods 1 (two specs, three reviews) on its details page, reached as the lists reach it. */
    private fun details(goodsId: Int = 1): View {
        signIn("13800000002")
        ARouter.getInstance().build("/goods/detial").withInt("goodsId", goodsId).navigation()
        screen = AppHost.launchNext() as FragmentActivity
        // The page counts as loaded once the goods name is filled in; the decor view is returned
        // so that callers can search the whole window.
        AppHost.idleUntil { screen.findViewById<TextView>(R.id.tv_commod_name)?.text?.isNotEmpty() == true }
        return screen.window.decorView
    }

    @Test
    fun theHomeListsCategoryGoodsAddsOneToTheCartAndOpensItsDetails() {
        val goods = home()
        assertEquals("保健食品", text(screen.findViewById<RecyclerView>(R.id.rv_types_title).getChildAt(0), R.id.tv_title))
        assertEquals("维生素C片", text(goods.getChildAt(0), R.id.tv_goods_name))
        // MainFragment looks the mall up at the same path
        assertTrue((ARouter.getInstance().build("/mall/home").navigation() as IMallProvider).getMallFragment() is MallFragment)

        // row 1: the quick add and the row's tap both count taps per position
        AppHost.tap(goods.getChildAt(1).findViewById(R.id.imv_add_cart))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已加入购物车" }
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())

        // Row 0 opens the details, which are read only after the content text has arrived.
        AppHost.clickRow(goods, 0)
        val opened = AppHost.launchNext()
        assertTrue(opened is CommodDetialActivity)
        screen = opened as FragmentActivity
        AppHost.idleUntil { text(screen.window.decorView, R.id.tv_goods_content).isNotEmpty() }
        assertEquals("维生素C片", text(screen.window.decorView, R.id.tv_commod_name))
    }

    @Test
    fun aSubCategoryListsItsGoodsSortedByPrice() {
        home()
        AppHost.tap(screen.findViewById(R.id.ll_title_more))
        AppHost.idle()
        // Row 4 of the popup's list opens the category screen.
        AppHost.clickRow(AppHost.popup().findViewById(R.id.rv_mall_more), 4)
        screen = AppHost.launchNext() as FragmentActivity
        // the page keeps an answer of sub-categories for the category chosen when it arrives, so the
        // first category's are waited for before the second is chosen
        list(R.id.rv_category_level_two, 1)
        AppHost.clickRow(list(R.id.rv_category, 2), 1)
        // The wait holds until the sub-category list shows the second category's first entry, not
        // the first category's leftovers.
        AppHost.idleUntil { text(list(R.id.rv_category_level_two).getChildAt(0), R.id.tv_category_title) == "血压监测" }
        val subs = list(R.id.rv_category_level_two)
        assertEquals("血压监测", text(subs.getChildAt(0), R.id.tv_category_title))
        AppHost.clickRow(subs, 0)

        AppHost.idleUntil { AppHost.fragments(screen).any { it is CategoryDetialFragment } }
        val page = AppHost.fragments(screen).filterIsInstance<CategoryDetialFragment>().single().requireView()
        val goods = page.findViewById<RecyclerView>(R.id.recyclerview)
        // Two goods under this sub-category; the order asserted below is the one expected after a
        // single tap on the price filter.
        AppHost.idleUntil { (goods.adapter?.itemCount ?: 0) == 2 }
        AppHost.tap(page.findViewById(R.id.ll_price_filter))
        assertEquals(listOf("电子血压计", "臂式血压计袖带"), (0..1).map { text(goods.getChildAt(it), R.id.tv_goods_names) })
    }

    @Test
    fun aSpecIsChosenAddedToTheCartAndBoughtAtOnce() {
        val page = details()
        // Because these goods have specs, the page's add-to-cart opens the spec popup instead of
        // adding anything.
        AppHost.tap(page.findViewById(R.id.tv_add_cart))
        // goods with specs: the spec is chosen first
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_buy_now))
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())
        // Child 1 of the spec layout is the second spec; choosing it sets both the popup price and
        // the page price to 259.00.
        AppHost.tap((AppHost.popup().findViewById<ViewGroup>(R.id.tf_goods_space)).getChildAt(1))
        assertEquals("259.00", text(AppHost.popup(), R.id.tv_spec_price))
        assertEquals("259.00", text(page, R.id.tv_goods_price))
        AppHost.tap(AppHost.popup().findViewById(R.id.tv_add_cart))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已加入购物车" }
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())

        ARouter.openDebug()
        AppHost.tap(page.findViewById(R.id.tv_buy_now))
        // The checkout intent carries JSON arrays: buylist holds id 1, quantity 1 and spec 102;
        // buyGoodsList holds price 25900, which is 259.00 × 100.
        val checkout = AppHost.nextStarted()!!
        assertEquals(10, checkout.getIntExtra("bizType", 0))
        val line = JSON.parseArray(checkout.getStringExtra("buylist")).getJSONObject(0)
        assertEquals(listOf(1, 1, 102), listOf(line.getIntValue("id"), line.getIntValue("num"), line.getIntValue("specificaId")))
        assertEquals(25900, JSON.parseArray(checkout.getStringExtra("buyGoodsList")).getJSONObject(0).getIntValue("price"))
        // the bottom bar's 购物车 opens the cart
        AppHost.tap(page.findViewById(R.id.ll_shopping_cart))
        // The cart is identified by the component class of the next started intent.
        assertEquals(cn.zenrito.shoppingcart.activity.ShoppingCartActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // and back leaves the page
        AppHost.tap(page.findViewById(R.id.imv_toolbar_lift))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun reviewsOpenTheirDetailAndSharingNeedsWechat() {
        val page = details()
        AppHost.tap(page.findViewById(R.id.imv_toolbar_right))
        // The share dialog's entry shows the wx_avilible string as a toast, and the dialog is then
        // dismissed by hand.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat_buddy))
        assertEquals(screen.getString(R.string.wx_avilible), ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()

        // The more-evaluations link becoming visible is used as the sign that the reviews have
        // loaded.
        AppHost.idleUntil { page.findViewById<View>(R.id.tv_more_evaluations).visibility == View.VISIBLE }
        // a review on the goods page opens its detail when tapped in its middle
        AppHost.clickRow(page.findViewById(R.id.rv_evaluations), 0)
        assertEquals("ZR2021070300001", AppHost.nextStarted()!!.getStringExtra("orderNo"))
        AppHost.tap(page.findViewById(R.id.tv_more_evaluations))
        // Waits for three review rows, then clickRow on row 0 starts the detail with that review's
        // order number.
        val reviews = list(R.id.recyclerview, 3)
        assertEquals(3, reviews.adapter!!.itemCount)
        AppHost.clickRow(reviews, 0)
        val opened = AppHost.nextStarted()!!
        assertEquals(ProductReviewDetialActivity::class.java.name, opened.component!!.className)
        assertEquals("ZR2021070300001", opened.getStringExtra("orderNo"))
        // the seed's review of an order the server does not keep opens its detail too
        AppHost.clickRow(reviews, 1)
        val detail = AppHost.launchNext().window.decorView
        // Rebuilds the match list on each call, so the wait sees the text as soon as it is bound.
        // The review is found by its text, then checked to sit in tv_evaluation_value.
        val shown = { arrayListOf<View>().also { detail.findViewsWithText(it, "语音播报很清楚，袖带稍紧。", View.FIND_VIEWS_WITH_TEXT) } }
        AppHost.idleUntil { shown().isNotEmpty() }
        assertEquals(R.id.tv_evaluation_value, shown().single().id)
        // the detail puts the goods reviewed in the cart
        AppHost.tap(detail.findViewById(R.id.imv_add_cart))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已加入购物车" }
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun presellTodayAndPopularGoodsList() {
        home()
        AppHost.tap(screen.findViewById(R.id.imv_befirst))
        // Several BefirstListFragment instances can be present; only the first list that is shown
        // and has rows counts.
        val presell = { AppHost.fragments(screen).filterIsInstance<BefirstListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerview) }.firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
        AppHost.idleUntil { presell() != null }
        // a presell row opens its goods; back on the mall home
        AppHost.clickRow(presell()!!, 0)
        assertTrue(AppHost.launchNext() is CommodDetialActivity)
        AppHost.tap(screen.findViewById(R.id.imv_toolbar_lift))

        // mall keeps the home, because screen is reassigned to each list screen while later taps
        // still start from the home.
        val mall = screen
        AppHost.tap(mall.findViewById(R.id.imv_today_product))
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is TodayProductActivity)
        // today's tab: goods 1 was listed today
        assertEquals("电子血压计", text(list(R.id.recyclerview).getChildAt(0), R.id.tv_goods_name))

        AppHost.tap(mall.findViewById(R.id.imv_popularity))
        screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is PopularityActivity)
        val goods = list(R.id.recyclerview)
        assertEquals("医用外科口罩（50只）", text(goods.getChildAt(0), R.id.tv_goods_name))
        // the quick add
        AppHost.tap(goods.getChildAt(0).findViewById(R.id.imv_add_cart))
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已加入购物车" }
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCouponIsClaimedThenUsed() {
        signIn("13800000061")
        ARouter.getInstance().build("/coupon/home").navigation()
        screen = AppHost.launchNext() as FragmentActivity
        val coupons = list(R.id.recyclerview)
        val use = { text(coupons.getChildAt(0), R.id.tv_use) }
        assertEquals("立即领取", use())
        AppHost.tap(coupons.getChildAt(0).findViewById(R.id.tv_use))
        // The same button's text changes once the claim is answered and the row is bound again.
        AppHost.idleUntil { use() == "立即使用" }
        assertEquals("立即使用", use())
        // the claim's loading closes with it
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // the row's taps count once within 0.8 s
        Thread.sleep(800)
        AppHost.tap(coupons.getChildAt(0).findViewById(R.id.tv_use))
        assertTrue(screen.isFinishing)
    }
}
