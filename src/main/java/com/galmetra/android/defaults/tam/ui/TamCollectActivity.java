/*
 * Lists the user's collected materials and lets them be filtered by keyword, opened, or removed.
 * TamCollectAdapter loads rows and reports taps through OnMaterialSelectedListener. A tap rebuilds
 * the material URL with session, device, corp code and app version parameters and opens it in the
 * in-app web view. A long press offers a one-item menu that asks TamCollectPresenter to cancel the
 * collection. The search box shows its button only while it holds text, and reloads everything
 * when cleared. Back, by key or button, first clears an active search and only finishes the screen
 * when the box is already empty.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.adapter.TamCollectAdapter;
import com.galmetra.android.defaults.tam.presenter.TamCollectPresenter;
import com.galmetra.android.defaults.tam.view.TamCollectView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;

/**
 * <p>Description: 收藏应用页面<br>
 */
public class TamCollectActivity extends BaseMVPActivity<TamCollectPresenter> implements TamCollectView{
    private Context mContext;//上下文
    
    // 组件
    private TbcListView mCollectListView;// 收藏列表
    private TextView    mSearchBtn;      // 搜索按钮
    private EditText    mSearchEt;       // 输入筛选信息
    
    // 其它
    private TamCollectAdapter   mCollectAdapter;
    /**
     * Used only to hide the keyboard when back clears the search.
     */
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_collect);
       
        // initData must run first, because the adapter built in initComponents takes mContext.
        initData();
        initComponents();
    }
    
    /**
     *Description: 初始化所需要的核心数据<br>
     */
    private void initData() {
        mContext = this;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     *Description: 对页面中的组件进行初始化<br>
     */
    private void initComponents() {
        ImageView returnBtn = (ImageView) findViewById(R.id.return_btn);
        // The layout may lack a return button, so the click handler is only attached when one is
        // found.
        if (returnBtn != null) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBack();
                }
            });
        }
        mCollectListView = (TbcListView) findViewById(R.id.tam_collect_listview);
        setListView();
        mSearchBtn = (TextView) findViewById(R.id.tam_search_search_btn);
        mSearchEt = (EditText) findViewById(R.id.tam_search_et);
        setSearchBar();
    }

    /**
     *Description: 设置listview<br>
     */
    private void setListView() {
        mCollectAdapter = new TamCollectAdapter(mCollectListView, mContext);
        mCollectListView.setAdapter(mCollectAdapter);
        // The initial load happens here, right after the adapter is attached, with an empty
        // keyword.
        showAllCollections();
        
        mCollectAdapter.setMaterialSelectedListener(new TamCollectAdapter.OnMaterialSelectedListener() {
    
            @Override
            public void OnMaterialClick(String materialUrl, String materialTitle) {
                StringBuilder builder;        
         
                int index = materialUrl.indexOf("?");
                if(index == -1){
                    int indexOfSharpMark = materialUrl.indexOf("#");
                    if(indexOfSharpMark != -1){
                        builder = new StringBuilder(materialUrl.substring(0, indexOfSharpMark));
                    }else{
                        builder = new StringBuilder(materialUrl);
                    }
                    builder.append("?");
                    builder.append("eln_session_id=");
                    builder.append(MainApplication.getSessionId());
                    builder.append("&mobileType=android");       
                    builder.append("&corp_code=");
                    builder.append(MainApplication.getCorpCode());
                    builder.append("&cloud_version=");
                    builder.append(AppInfoUtil.getVersionName());
                    if (indexOfSharpMark != -1){
                        builder.append(materialUrl.substring(indexOfSharpMark));
                    }
                }else{
                    builder = new StringBuilder(materialUrl.substring(0, ++index));
                    builder.append("eln_session_id=");
                    builder.append(MainApplication.getSessionId());
                    builder.append("&mobileType=android");            
                    builder.append("&corp_code=");
                    builder.append(MainApplication.getCorpCode());
                    builder.append("&cloud_version=");
                    builder.append(AppInfoUtil.getVersionName());
                    builder.append("&");
                    builder.append(materialUrl.substring(index));
                }

                String finalUrl = builder.toString();
                // The title and the rebuilt URL go to the shared web view helper; the last
                // argument is passed as null.
                ExtensionsKt.intent2TbcWeb(mContext, materialTitle, finalUrl, null);
            }
    
            @Override
            public void OnMaterialLongClick(final String materialId,String materialTitle) {
                // materialId is final so the dialog callback can capture it after this method
                // returns.
                TbcMenuDialog menuDialog = new TbcMenuDialog.Builder()
                .context(mContext)
                .title(materialTitle)
                .items(ResourcesUtils.getString(R.string.cancel_collect))
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String itemTitle, int position) {
                        // The menu has a single item, so position 0 is the only choice that acts.
                        if(position == 0){//取消收藏
                            ((TamCollectPresenter)mPresenter).cancelCollect(materialId);
                        }
                    }
                }).build();
                menuDialog.show();
            }
            
        });
    }

    /**
     *Description: 设置搜索输入框<br>
     */
    private void setSearchBar() {
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                showCollectionByKeywords(mSearchEt.getText().toString());
            }
        });
        
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {        
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    showCollectionByKeywords(mSearchEt.getText().toString());
                }
                // Returning true consumes every editor action, not only search, so the default IME
                // behaviour never runs for this box.
                return true;
            }
        });
        
        mSearchEt.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, whether by typing or by handleBack, hides the search button
                // and reloads the unfiltered list.
                if(s.length() > 0){
                    mSearchBtn.setVisibility(View.VISIBLE);
                }else{
                    mSearchBtn.setVisibility(View.GONE);
                    showAllCollections();
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
    }
    
    /**
     * @Description: 显示对应关键字的收藏内容<br>
     */
    private void showCollectionByKeywords(String keywords){
        if(mCollectAdapter != null){
            mCollectAdapter.setKeyword(keywords);
            mCollectAdapter.updateData(true);
        }
    }
    
    
    /**
     * @Description: 显示所有收藏内容<br>
     */
    public void showAllCollections(){
        if(mCollectAdapter != null){
            // Resets any previous keyword to an empty string before reloading, so the earlier
            // filter does not persist in the adapter.
            mCollectAdapter.setKeyword("");
            mCollectAdapter.updateData(true);
        }
    }
     
    /**
     * Description: 退出方法<br>
     */
    private void handleBack() {
        // With text present, back clears the search instead of leaving. The window token of any
        // view in the window is enough for hiding the keyboard.
        if(StringUtils.isNotEmpty(mSearchEt.getText().toString())){
            mSearchEt.setText("");
            if(imm != null){
                imm.hideSoftInputFromWindow(mSearchBtn.getWindowToken(), 0);
            }
            showAllCollections();
        }else{
            finish();
        }
    }

    @Override
    protected TamCollectPresenter initPresenter() {
        return new TamCollectPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed, so the default finish never runs. With an
        // active search, the first press clears it and the second press finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
