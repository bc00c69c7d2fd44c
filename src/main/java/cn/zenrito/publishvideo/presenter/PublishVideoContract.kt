/*
 * Declares the publish-video MVP pair: the presenter loads content types by an integer type and
 * submits a PublishVideoBean, and the view receives the results.
 */
package cn.zenrito.publishvideo.presenter

import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.base.base.presenter.contract.BaseContract

public class PublishVideoContract {

    public interface Present : BaseContract.BasePresent {
        fun getContentTypeList(type: Int)

        fun  subVideoData(data: PublishVideoBean, isCommon:Boolean)
    }

    public interface View : BaseContract.BaseView {
        fun  getContentTypeListSuc(typeList: List<ContentTypeModel>)

        fun  subVideoDataSuc()
    }

}
