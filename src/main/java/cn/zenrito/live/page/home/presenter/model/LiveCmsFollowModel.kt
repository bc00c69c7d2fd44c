package cn.zenrito.live.page.home.presenter.model

/**
 * One page of followed or recommended videos (records), as LiveShortVideoPagePresenter reads it.
 */
class LiveCmsFollowModel {
    var records: MutableList<RecordsBean> = ArrayList()

    class RecordsBean {
        var id: Int = 0
        var previewimg: String? = null
        var videoName: String? = null
        var visitCount: Int = 0
        /** In fen; zero or less is free. */
        var realPrice: Int = 0
        var joinSpecialistTags: List<JoinSpecialistTagsBean> = ArrayList()

        class JoinSpecialistTagsBean {
            var specialistName: String? = null
        }
    }
}
