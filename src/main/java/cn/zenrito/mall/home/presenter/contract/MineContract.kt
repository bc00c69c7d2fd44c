/*
 * Links the presenter's getUserInfo request to the view callback userInfoSuc, which receives a
 * non-null UserInfoModel; MinePresenter implements the presenter side.
 */
package cn.zenrito.mall.home.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mine.home.presenter.UserInfoModel

/**
 * 个人中心
 */
object MineContract {
    interface View:BaseContract.BaseView{
        //获取用户信息
        fun userInfoSuc(userinfo: UserInfoModel)
    }
    interface Present:BaseContract.BasePresent{
        fun getUserInfo()//获取用户信息
    }
}
