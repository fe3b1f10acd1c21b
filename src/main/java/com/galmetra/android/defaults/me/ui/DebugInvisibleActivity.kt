/*
 * Shows a hidden debug screen that lists logged network requests and can export them along with
 * the app's databases. startLoad fills the shared networkLocalLogList from the local database and
 * refreshes NetworkLocalLogAdapter, which draws one row per request. Tapping a row opens a dialog
 * whose entries can each be copied, with keywords in the request and response bodies drawn in red
 * by formatRemindText. The title bar's right button writes the list to a JSON text file, zips it
 * with three database files, and uploads the archive.
 */
package com.galmetra.android.defaults.me.ui

import android.text.SpannableStringBuilder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.dao.AppLocalDatabase
import com.galmetra.lib.base.dao.AppRemoteDatabase
import com.galmetra.lib.base.dao.NetworkLocalLogBean
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.ossUploadFile
import com.galmetra.lib.base.weiget.RecycleViewDivider
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.debug_invisible_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * defaults
 * class:一些隐藏的debug页面
 *
 */
class DebugInvisibleActivity : BaseActivity() {

    /**
     * The same list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    val networkLocalLogList: MutableList<NetworkLocalLogBean> by lazy { mutableListOf<NetworkLocalLogBean>() }
    private val networkLocalLogAdapter: NetworkLocalLogAdapter by lazy { NetworkLocalLogAdapter(networkLocalLogList) }
    /**
     * Each entry is compiled as a regex pattern in formatRemindText, so regex metacharacters in a
     * keyword are not matched literally.
     */
    private val remindKeywordList: ArrayList<String> by lazy {
        arrayListOf(
            "currentPosition"
        )
    }
    /**
     * The match color for keywords; colorDefault below colors all other text in the bodies.
     */
    private val colorSpecial by lazy { ResUtils.getColor(R.color.red_remind) }
    private val colorDefault by lazy { ResUtils.getColor(R.color.gray_3) }

    override fun layoutId(): Int = R.layout.debug_invisible_activity

    override fun initView() {
        setActTitle("网络请求日志")
        setLeftViewShowAndListener()
        setRightTextShowAndListener("上报"){
            PermissionUtils.requestStorage({
                // Both outputs live in the same directory and are deleted before each export, so
                // the archive is rebuilt from the list as it is at tap time. An empty list is
                // written as an empty JSON array.
                val logPathTemp = CommonConstant.TBC_DIR+"log_text.txt"
                val logPathTempHandleResult = CommonConstant.TBC_DIR+"log.zip"
                FileUtils.delete(logPathTemp)
                FileIOUtils.writeFileFromString(logPathTemp,JsonUtils.formatJson(GsonUtils.toJson(networkLocalLogList)))
                FileUtils.delete(logPathTempHandleResult)
                // The archive bundles three database files plus the JSON log; the upload only
                // starts if zipping succeeds.
                if (ZipUtils.zipFiles(
                        listOf(
                        AppLocalDatabase.getInstance().openHelper.writableDatabase.path,
                        AppRemoteDatabase.getInstance().openHelper.writableDatabase.path,
                        DaoSessionUtil.getDaoSession().database.path,
                        logPathTemp
                        ),logPathTempHandleResult)) {
                    // The object key nests the file under corpCode and userId. If userInfo is
                    // null, Kotlin's nullable toString yields the text "null" in the path instead
                    // of failing.
                    ossUploadFile(logPathTempHandleResult, customObjectKey = "log/${GlobalData.getInstance().userInfo?.corpCode.toString()}/${GlobalData.getInstance().userInfo?.userId.toString()}/android_log.zip", callback = { isSuccess, fileUrl ->
                        if (isSuccess && fileUrl != null && fileUrl.isNotEmpty()) {
                            // The URL is Base64-encoded before it is copied; nothing is copied
                            // when the upload fails or returns an empty URL.
                            ClipboardUtils.copyText(EncodeUtils.base64Encode2String(fileUrl.toByteArray()))
                            ToastUtils.showShort("上报成功\n已复制到剪贴板，可发送给相关人员")
                        }
                    })
                    // This toast shows as soon as the upload is started, without waiting for the
                    // callback.
                    ToastUtils.showShort("文件已导出至$logPathTempHandleResult")
                } else {
                    ToastUtils.showShort("导出失败")
                }
            }, {
                ToastUtils.showShort("无存储权限，导出失败")
            })
        }
        rvDebugNetworkLocalLog.addItemDecoration(RecycleViewDivider())
        rvDebugNetworkLocalLog.adapter = networkLocalLogAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val networkLocalLog = getItem(position)
                var requestText: SpannableStringBuilder = SpanUtils()
                        .appendLine("请求体").append(JsonUtils.formatJson(networkLocalLog.requestBody))
                        .create()
                var responseText: SpannableStringBuilder = SpanUtils()
                        .appendLine("返回体").append(JsonUtils.formatJson(networkLocalLog.responseBody))
                        .create()
                // Every keyword is applied to both bodies in turn; each pass rebuilds the whole
                // span from the previous result.
                remindKeywordList.forEach {
                    requestText = formatRemindText(requestText, it)
                    responseText = formatRemindText(responseText, it)
                }
                // Dialog entries appear in this order: trace id, method and URL, headers, request,
                // response, error.
                val msgList: MutableList<CharSequence> = arrayListOf(
                        SpanUtils()
                                .appendLine("TraceId").append(networkLocalLog.traceId)
                                .create(),
                        SpanUtils()
                                .appendLine(networkLocalLog.requestMethod + " URL").append(networkLocalLog.url)
                                .create(),
                        SpanUtils()
                                .appendLine("请求头").append(networkLocalLog.requestHeaders)
                                .create(),
                        requestText,
                        responseText,
                        SpanUtils()
                                .appendLine("报错信息").append(networkLocalLog.errorMsg)
                                .create()
                )
                MaterialDialog(mContext).show {
                    message(text = StringFormatUtils.formatColorCharSequence("点击复制单项", ResUtils.getColor(R.color.gray_3)))
                    // With waitForPositiveButton off, tapping an entry copies that entry's text at
                    // once.
                    listItems(items = msgList, waitForPositiveButton = false) { dialog ,index,text->
                        ClipboardUtils.copyText(text)
                        ToastUtils.showShort("复制成功")
                    }
                    positiveButton(text = StringFormatUtils.formatColorCharSequence("JSON 复制全部", ResUtils.getColor(R.color.blue_link))) {
                        // Copies the whole bean as raw JSON, not the formatted dialog text.
                        val jsonString = GsonUtils.toJson(networkLocalLog)
                        ClipboardUtils.copyText(jsonString)
                        ToastUtils.showShort("复制成功")
                    }
                }
            }
        }
    }

    override fun startLoad() {
        GlobalScope.launch(Dispatchers.Main) {
            // Results are appended rather than replacing the list, so each call to startLoad adds
            // another full copy of the rows.
            networkLocalLogList.addAll(AppLocalDatabase.getInstance().networkLocalLogDao.queryAllCourseStudyLog())
            networkLocalLogAdapter.notifyDataSetChanged()
        }
    }

    class NetworkLocalLogAdapter(data: MutableList<NetworkLocalLogBean>) : BaseQuickAdapter<NetworkLocalLogBean, BaseViewHolder>(R.layout.debug_network_local_log_item_layout, data) {
        override fun convert(helper: BaseViewHolder, item: NetworkLocalLogBean) {
            helper.setText(R.id.tvDebugNetworkLocalLog, SpanUtils()
                    .appendLine("${item.requestMethod} URL: ${item.url}")
                    .append("Time: ${DateUtils.transferLongToDate("yyyy-MM-dd HH:mm:ss", item.timestamp)}")
                    .create())
            // A row turns red only when errorMsg is non-empty and is not the literal text "null";
            // otherwise it is gray.
            helper.setTextColorRes(R.id.tvDebugNetworkLocalLog,
                    if (item.errorMsg.isNotEmpty() && item.errorMsg != "null") R.color.red_remind
                    else R.color.gray_6)
        }
    }

    /**
     * Splits the text around each match of the keyword: the text before the match is appended
     * gray, the match red, and the search restarts on the remainder with a fresh matcher. For
     * example, "a currentPosition b" matches at 2..17, giving "a " gray and "currentPosition" red,
     * then the remainder " b" has no match and is appended gray after the loop.
     */
    private fun formatRemindText(originalText: CharSequence, remindKeyword: String): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        val p = Pattern.compile(remindKeyword)
        var copyOfOriginalText = originalText
        var m = p.matcher(copyOfOriginalText)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            spanUtils.append(copyOfOriginalText.subSequence(0, start)).setForegroundColor(colorDefault)
            spanUtils.append(copyOfOriginalText.subSequence(start, end)).setForegroundColor(colorSpecial)
            // Cutting the consumed prefix off means later match offsets count from the start of
            // the remainder, not from the start of the original text.
            copyOfOriginalText = copyOfOriginalText.subSequence(end, copyOfOriginalText.length)
            m = p.matcher(copyOfOriginalText)
        }
        spanUtils.append(copyOfOriginalText).setForegroundColor(colorDefault)
        return spanUtils.create()
    }

}
