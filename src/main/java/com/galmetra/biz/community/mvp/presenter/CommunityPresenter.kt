package com.galmetra.biz.community.mvp.presenter

import com.billy.cc.core.component.CC
import com.galmetra.biz.community.mvp.contract.CommunityContract
import com.galmetra.biz.community.mvp.model.CommunityModel
import com.galmetra.biz.community.mvp.model.bean.CommentConfig
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.net.exception.ExceptionHandle

import java.util.Date

class CommunityPresenter : BasePresenter<CommunityContract.View>(), CommunityContract.Presenter {

    private val model = CommunityModel()

    override fun getCommunityList(bean: PageBean) {
        val disposable = model.getCommunityList(bean)
            .subscribe({
                mRootView?.getCommunityListResult(it)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        // Registering the disposable lets the base presenter cancel the request when the view goes
        // away.
        addSubscription(disposable)
    }

    override fun getUserTbcCoinOrPointsCount(workmateCircleItem: WorkmateCircleItem) {
        mRootView?.showLoading()
        // With reward flag on, rewards are paid in points; otherwise in TBC coins
        if (GlobalData.getInstance().getAppBaseInfo().isRewardFlag) {
            CC.obtainBuilder("biz_mine").setActionName("mine_user_credits_count").build()
                .callAsyncCallbackOnMainThread { _, result ->
                    mRootView?.dismissLoading()
                    if (result.isSuccess) {
                        // The points count is read as a float with 0f as the default, while the
                        // coin count below is read as an int with 0; the two view callbacks expect
                        // these different types.
                        mRootView?.getUserPointsAvaliableResult(result.getDataItemWithNoKey(0f), workmateCircleItem)
                    } else {
                        mRootView?.showToast(result.errorMessage)
                    }
                }
        } else {
            CC.obtainBuilder("biz_mine").setActionName("mine_user_tbc_coin_count").build()
                .callAsyncCallbackOnMainThread { _, result ->
                    mRootView?.dismissLoading()
                    if (result.isSuccess) {
                        mRootView?.getUserTbcCoinCountResult(result.getDataItemWithNoKey(0), workmateCircleItem)
                    } else {
                        mRootView?.showToast(result.errorMessage)
                    }
                }
        }
    }

    override fun deleteCommunity(messageId: String) {
        val disposable = model.fakeDeleteMessage(messageId)
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({
                // The server can answer without error yet report false; that case shows a message
                // instead of removing the item.
                if (it) {
                    mRootView?.deleteCommunityResult(messageId)
                } else {
                    mRootView?.showMessage("删除失败")
                }
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun addOrCancelLike(item: WorkmateCircleItem) {
        // The request type is chosen from the item's current like state, so a liked item sends
        // CANCEL_AGREE and an unliked one sends AGREE; the same type is passed back so the view
        // can flip the state.
        val type = if (item.getMyAgree()) "CANCEL_AGREE" else "AGREE"
        val disposable = model.agreeOrCancelMsg(item.messageId, type)
            .subscribe({
                mRootView?.addOrCancelLikeResult(item.messageId, type)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun addMessageComment(commentConfig: CommentConfig, commentContent: String) {
        val comment = WorkmateCircleItem().ColleagueComment().apply {
            messageId = commentConfig.messageId
            content = commentContent
            originalCommentId = commentConfig.commentId
        }
        val disposable = model.addMessageComment(comment)
            .subscribe({
                // The comment object built for the request is completed locally with the returned
                // id, the current time and the current user's face and nickname, so the view can
                // show it without reloading the list.
                mRootView?.addMessageCommentResult(comment.apply {
                    commentIsMy = "true"
                    commentId = it
                    createTime = Date().time
                    faceUrl = GlobalData.getInstance().getUserInfo()?.faceUrl
                    nickName = GlobalData.getInstance().getUserInfo()?.nickName
                    // orgNickName takes the nickname from the comment config, i.e. the user being
                    // replied to; it is only meaningful when originalCommentId is set.
                    orgNickName = commentConfig.nickName
                })
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun deleteComment(commentConfig: CommentConfig) {
        val disposable = model.deleteComment(commentConfig.commentId)
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({
                mRootView?.deleteCommentResult(commentConfig)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun imReward(rewardInfoBean: RewardInfoBean) {
        val disposable = model.imReward(rewardInfoBean)
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({
                // persons arrives in a type that needs toInt(); the amount shown is the one the
                // user sent, not one echoed by the server.
                mRootView?.imRewardResult(it.persons.toInt(), rewardInfoBean.rewardAmount, it.messageId)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun pointReward(amount: Int, messageId: String, toUserId: String) {
        val disposable = model.rewardPoints(amount, messageId, toUserId)
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .doFinally {
                mRootView?.dismissLoading()
            }
            .subscribe({
                mRootView?.pointRewardResult(it.persons, it.tipAmount, messageId)
            }, {
                mRootView?.showToast(ExceptionHandle.handleMessage(it))
            })
        addSubscription(disposable)
    }

    override fun uploadBgImage(localPath: String) {
        // This call is not added to the subscriptions, so it is not cancelled with the presenter;
        // the callback relies on mRootView being null-safe.
        CC.obtainBuilder("biz_community_provide").setActionName("community_upload_custom_bg_provide")
            .setParamWithNoKey(localPath)
            .build()
            .callAsyncCallbackOnMainThread { _, result ->
                if (result.isSuccess) {
                    // An empty string is passed if the upload result holds no data item.
                    mRootView?.uploadBgImageResult(result.getDataItemWithNoKey(""))
                } else {
                    mRootView?.showToast(result.errorMessage)
                }
            }
    }

    override fun getUserDetail(id: String) {
        val disposable = model.getMessageUserDetail(id).subscribe({
            mRootView?.getUserDetailResult(it)
        }, {
            mRootView?.showToast(ExceptionHandle.handleMessage(it))
        })
        addSubscription(disposable)
    }

    override fun getUnreadMsg() {
        val disposable = model.getUnreadCountFace().subscribe({
            mRootView?.getUnreadMsg(it)
        }, {
            mRootView?.showToast(ExceptionHandle.handleMessage(it))
        })
        addSubscription(disposable)
    }
}
