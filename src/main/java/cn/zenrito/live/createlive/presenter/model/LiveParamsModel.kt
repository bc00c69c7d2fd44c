package cn.zenrito.live.createlive.presenter.model

/**
 * The new live CreateLiveFragment fills in and CreateLivePresenter sends to app/live/saveLive, each
 * field as a request argument (a null one is left out). catagoryId 0 is "none picked"; type 10 is a
 * daily live, 20 a live course; price is in fen.
 */
class LiveParamsModel {
    var catagoryId: Int = 0
    var type: Int = 10
    var price: Int = 0
    var previewUrl: String? = null
    var title: String? = null
}
