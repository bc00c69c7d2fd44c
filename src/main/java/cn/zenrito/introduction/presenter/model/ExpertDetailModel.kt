/*
 * Holds an expert's company, department and position; any of them may be null.
 */
package cn.zenrito.introduction.presenter.model

/**
 * An expert's details (/app/expert/info/{id}).
 */
class ExpertDetailModel {
    var company: String? = null
    var dept: String? = null
    var position: String? = null
}
