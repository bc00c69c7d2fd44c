/*
 * Declares the logout and profile-update presenter calls and the view hooks SetupPresenter calls
 * on success; ImageSelectionView adds nothing beyond BaseView.
 */
package cn.zenrito.mine.setup.presenter.contract

import cn.zenrito.base.base.presenter.contract.BaseContract

object SetupContract {
    interface SettingView : BaseContract.BaseView {
        fun loginOutSuc()
    }

    interface Present : BaseContract.BasePresent {
        fun loginOut()
        fun updateUserInfo(avatarUrl: String?, name: String?)
    }

    interface ImageSelectionView : BaseContract.BaseView

    interface EditUserInfoView : BaseContract.BaseView {
       fun updateUserInfoSuc()
    }
}
