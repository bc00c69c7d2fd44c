package cn.zenrito.base.imageload.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

/**
 * One contract for both hooks: builder settings applied before Glide is built, and component
 * registration once Glide exists.
 */
interface GlideAppliesOptions {
    /**
     * 控制 Glide 的配置
     * @param context Context
     * @param builder GlideBuilder
     */
    fun applyGlideOptions(context: Context, builder: GlideBuilder)

    /**
     * 注册 Glide 的组件
     * @param context Context
     * @param glide Glide
     * @param registry Registry
     */
    fun registerComponents(context: Context, glide: Glide, registry: Registry)
}
