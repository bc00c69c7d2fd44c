package cn.zenrito.home.model

/**
 * The user's expert certification state from /app/expert/status: code 10 not certified, 20 under
 * review, 40 rejected, any other code certified.
 */
class ExpertStatusModel {
    var code: Int = 0
    var desc: String? = null
}
