package cn.zenrito.live.detial.presenter.model

/**
 * A live's figures from /app/live/queryStats: visits, likes, how long it ran (durationString, shown as
 * it comes) and its notice; status 30 means the live has ended.
 */
class LiveCountModel {
    var liveId: Int = 0
    var visitCount: Int = 0
    var likeCount: Int = 0
    var durationString: String = ""
    var notice: String? = null
    var status: StatusBean = StatusBean()

    class StatusBean {
        var code: Int = 0
        var desc: String? = null
    }
}
