/*
 * Sets up process-wide libraries at app start and gives static access to the application, its
 * context, a current activity and an app-scoped ViewModelStore. Both instance and the store are
 * assigned only in onCreate, so every companion accessor and getViewModelStore must wait until it
 * has run; subclasses extend startup by calling super.onCreate first.
 */
package cn.zenrito

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import cn.zenrito.base.R
import cn.zenrito.common.httpcommon.kv.MMKvManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.util.IInnerImageSetter
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import me.yokeyword.fragmentation.SupportActivity

open class BaseApplication : MultiDexApplication(), ViewModelStoreOwner {

    /**
     * ViewModels obtained with the application as owner live here, so they outlive any single
     * activity.
     */
    private var mAppViewModelStore: ViewModelStore? = null
    public override fun onCreate() {
        super.onCreate()
        // Set before the library setup below, so that code and subclasses can already reach
        // instance and context.
        instance = this
        mAppViewModelStore = ViewModelStore()
        MultiDex.install(this)
        MMKvManager.initDefault(this)
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Every priority is rejected, so Logger calls through this adapter print nothing.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
        ARouter.init(this)

        //Tangram 图片加载
        TangramBuilder.init(this, object : IInnerImageSetter {
            override fun <IMAGE : ImageView> doLoadImageUrl(view: IMAGE, url: String?) {
                // Tangram passes each image view and URL here, and Glide loads the URL into that
                // same view.
                Glide.with(view as View).load(url).into(view)
            }
        }, ImageView::class.java)

        // Calligraphy, installed through ViewPump, reads a font path from the fontPath attribute
        // on inflated views.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    override fun getViewModelStore(): ViewModelStore {
        // Throws NullPointerException if called before onCreate creates the store.
        return mAppViewModelStore!!
    }

    companion object {
        const val UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS"
        lateinit var instance: BaseApplication
            private set
        private var mActivity: SupportActivity? = null
        var mContext: Context? = null

        val context: Context get() = instance.applicationContext

        /**
         * The getter throws NullPointerException until some caller sets an activity, and the last
         * value set wins.
         */
        var activity: SupportActivity
            get() = mActivity!!
            set(activity) {
                mActivity = activity
            }

    }
}
