package cn.zenrito.live.createlive.presenter.model

/**
 * The live app/live/saveLive created: its id, the URL the host pushes the stream to, its title and
 * notice, handed to LivingFragment.
 */
class LiveInfoModel {
    var id: Long? = null
    var pushUrl: String = ""
    var title: String = ""
    var notice: String? = null
}
