/*
 * Pull-to-refresh list view. A drag down from the top moves a header into view through negative
 * top padding, and onTouchEvent steps it through DONE, PULL_DOWN_ING and RELEASE. Letting go in
 * RELEASE runs moveListView, which ends in LOADING and notifies the OnStateChangeListener;
 * BaseListViewAdapter calls updateState(DONE) once its load finishes. A footer view is added at
 * construction and is shown or removed through updateFooter. Page size, drag threshold, arrow and
 * loading images, and the empty layout come from styled attributes.
 */
package com.galmetra.android.mc.comp.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 列表控件.
 */
public class TbcListView extends ListView {
	private String loadingText;
	private View headerView;
	private ImageView imageIcon;
	private AnimationDrawable loadingAnim;
	private View emptyView;
	private View defalutEmptyView;
	private OnStateChangeListener onStateChangeListener;
	
	private Drawable arrowDownImg;
	private Drawable arrowUpImg;
	private Drawable loadingImg;
	private int pageSize;
	private int pullDownMaxHeight;
	public android.view.View footerView;
	private float startY;
	private float currentY;
	private int headerHeight;
	/**
	 * Also read and changed by BaseListViewAdapter; LOADING blocks new pull gestures.
	 */
	public State currentState = State.DONE;
	private boolean pullDownRefreshAble = true;
	/**
	 * Computed during field initialisation, when headerHeight, startY and currentY are still 0, so
	 * it starts at 0; moveListView steps it down by movePixel every sleepTime ms.
	 */
	int padding = getTopPadding();
	int sleepTime = 35;
	int movePixel = 25;
	
	public static interface OnStateChangeListener {
		void stateChanged(TbcListView listview,State currentState);
	}

	public static enum State {
		DONE, PULL_DOWN_ING, RELEASE, LOADING, CANCEL
	}
	
	private Context context;
	
	/**
	 * This constructor runs init without attributes, so the styleable defaults are used.
	 */
	public TbcListView(Context context){
		super(context);
		this.context = context;
		this.init(context, null);
	}
	public TbcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init(context, attrs);
	}	
	public TbcListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context =context;
		this.init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs){
		this.initListView(context, attrs);
		this.initHeaderView();
		this.initFooterView();
		this.initAnim();
	}
	private void initListView(Context context, AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.TbcListView);
		// Styleable entries are read by index, so this index-to-field mapping must match the
		// declared attribute order; page size and drag threshold both default to 10.
		this.pageSize = ta.getInteger(4, 10);
		this.pullDownMaxHeight = ta.getInteger(5, 10);
		this.arrowUpImg = ta.getDrawable(1);
		this.arrowDownImg = ta.getDrawable(0);
		this.loadingImg = ta.getDrawable(3);
		LayoutInflater inflater = LayoutInflater.from(context);
		this.emptyView = inflater.inflate(ta.getResourceId(2, com.galmetra.android.hrbj.R.layout.tbc_list_view_empty), null);
		// A second copy of the built-in empty layout, kept for the loading case even when a custom
		// empty layout is configured.
		this.defalutEmptyView = inflater.inflate(com.galmetra.android.hrbj.R.layout.tbc_list_view_empty, null);
		this.loadingText = this.getResources().getString( com.galmetra.android.hrbj.R.string.listview_refreshing);
		ta.recycle();
	}
	private void initHeaderView(){
		this.headerView = LayoutInflater.from(this.context).inflate(com.galmetra.android.hrbj.R.layout.tbc_list_view_header, null);	
		// headerHeight is still 0 here, so this padding is 0; onMeasure applies the real hiding
		// offset.
		this.headerView.setPadding(0, this.headerHeight * -1, 0, 0);
		this.headerView.setVisibility(View.INVISIBLE);		
		// Added as unselectable and with no data, so it is not one of the adapter's items.
		this.addHeaderView(this.headerView, null, false);
	}
	private void initFooterView(){		
		this.footerView = LayoutInflater.from(this.context).inflate(com.galmetra.android.hrbj.R.layout.tbc_list_view_footer, null);
		this.addFooterView(this.footerView, null, false);
	}
	private void initAnim(){
		this.loadingAnim = new AnimationDrawable();
	}
		
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures the header only once; while currentState is DONE, the header is then pushed
		// above the top by its own height.
		if (this.headerHeight == 0 && this.headerView != null) {
			this.headerView.measure(this.headerView.getWidth(),this.headerView.getHeight());
			this.headerHeight = this.headerView.getMeasuredHeight();
			if(currentState==State.DONE){
				this.headerView.setPadding(0, this.headerHeight * -1, 0, 0);
			}				
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev){
		if(!this.isPullDownRefreshAble()){
			return super.onTouchEvent(ev);
		}
		final int action = ev.getAction();
		this.currentY = ev.getY();
		switch (action) {
	        case MotionEvent.ACTION_DOWN:
	        	// A press starts a pull only when the list is at the top and no refresh is
	        	// running; it records startY and consumes the event.
	        	if (this.getFirstVisiblePosition() == 0  && currentState != State.LOADING) {
	        		this.currentState = State.DONE;
	        		this.startY = this.currentY;
	 				headerView.setVisibility(View.VISIBLE);
	        		super.onTouchEvent(ev);
	        		return true;
	        	}	        
	            break;
	        case MotionEvent.ACTION_UP:
	            if (this.getFirstVisiblePosition() == 0) {
	            	// Letting go past the threshold animates the header into LOADING, and any
	            	// other unfinished pull is cancelled; startY is cleared only when the state is
	            	// already LOADING or CANCEL.
	            	if (currentState == State.LOADING || currentState == State.CANCEL) {
	            		this.startY = 0;
	            	} else if (currentState == State.RELEASE) {
	            		this.moveListView(this.currentY);
	            		return true;
	            	}else{
	            		this.updateState(State.CANCEL);
	            	}
	            }

	            break;
	        case MotionEvent.ACTION_MOVE:
	            if (this.getFirstVisiblePosition() == 0 && this.startY != 0 && currentState != State.LOADING) {
	            	//startY为0表示没有记录按下位置,此时不处理下拉
	                if (this.currentY < this.startY) {
	                	this.updateState(State.CANCEL);
	                } else {
	                	// movePoint is the raw drag in pixels, and pullDownMaxHeight is the
	                	// threshold. Example with a threshold of 10: a drag of 8 stays
	                	// PULL_DOWN_ING, 12 switches to RELEASE, and dropping back to 8 returns to
	                	// PULL_DOWN_ING.
	                	float movePoint = this.currentY - this.startY;
	                	if(currentState == State.RELEASE){	                		
	                		if (movePoint < this.pullDownMaxHeight) {
	    	            		this.updateState(State.PULL_DOWN_ING);	                		
		                	} else {
		                		this.updateState(State.RELEASE);
		                	}
	                		return true;
	                	}else if(currentState == State.PULL_DOWN_ING){
	                		if (movePoint >= this.pullDownMaxHeight) {
	    	            		this.updateState(State.RELEASE);	                		
		                	} else {
		                		this.updateState(State.PULL_DOWN_ING);
		                	}
	                		return true;
	                	}else if(currentState == State.DONE){
	                		this.updateState(State.PULL_DOWN_ING);
	                		return true;
	                	}	                	
	                }
	            }
	            break;
        default:
            break;
		}
		 //不影响底部滚动事件的执行
		try{
			// An exception from the base handling is logged and the event is reported as
			// unhandled.
			return super.onTouchEvent(ev);
		}catch (Exception e){
			Log.e(TbcListView.class.getName(), "自定义TbcListView中监听触摸事件时出错", e);
		}
		return false;
	}
	
	public void updateState(State s){
		// The header padding is updated on every call, even for the same state, so it follows the
		// finger. updateView runs only on a change, and before currentState is assigned, so it can
		// still see the previous state.
		this.updateHeader(s);
		if(this.currentState != s){
			this.updateView(s);
			this.currentState = s;
		}	
	}	
	
	private void updateHeader(State s) {			 		
		if(s == State.PULL_DOWN_ING){
			int topPadding = this.getTopPadding();
			headerView.setPadding(0, topPadding, 0, 0);
		}else if(s == State.RELEASE){
			int topPadding = this.getTopPadding();
			headerView.setPadding(0, topPadding, 0, 0);
		}else if(s == State.LOADING){
			headerView.setVisibility(View.VISIBLE);
			headerView.setPadding(0, 0, 0, 0);
		}else if(s == State.DONE){
			// DONE and CANCEL both hide the header above the top by its own height.
			headerView.setPadding(0, this.headerHeight * -1, 0, 0);
			headerView.setVisibility(View.INVISIBLE);
		}else if(s == State.CANCEL){
			headerView.setVisibility(View.INVISIBLE);
			headerView.setPadding(0, this.headerHeight * -1, 0, 0);
		}
	}
	
	public void updateFooter(String txt, boolean removeFooter){
		// With removeFooter true, the footer is detached after its text is set; otherwise
		// footerView is re-added whenever the list has no footer at all.
		TextView footer = (TextView) this.footerView.findViewById(com.galmetra.android.hrbj.R.id.list_view_footer_more);
		footer.setText(txt);
		if(removeFooter) {
			this.removeFooterView(this.footerView);
		} else if(getFooterViewsCount() == 0) {
			this.addFooterView(this.footerView);
		}
	}
	private int getTopPadding(){
		// The header follows at half the drag speed. Example: with a 60 px header, a 100 px drag
		// gives injection 50 and padding -10, so 10 px stay hidden; at a 120 px drag the padding
		// reaches 0.
		int injection = (int) ((this.currentY- this.startY) / 2.0f);
		return (this.headerHeight-injection) * -1;
	}
	private void updateView(State s){
		// These views are looked up by id through the list, so the header layout must provide
		// these ids; the arrow's running animation is cleared on every state change.
		TextView tipsTextview = (TextView) this.findViewById(com.galmetra.android.hrbj.R.id.list_view_header_refreshTips);
		android.widget.ImageView image = (android.widget.ImageView) findViewById(com.galmetra.android.hrbj.R.id.list_view_header_arrowDownIcon);		
		image.clearAnimation();			
		switch(s){
			case PULL_DOWN_ING:
				// Coming back from RELEASE keeps the current image; only a fresh pull sets the
				// down arrow.
				if(this.currentState != State.RELEASE){
					image.setImageDrawable(this.arrowDownImg);
				}				
				tipsTextview.setText(this.getResources().getString( com.galmetra.android.hrbj.R.string.listview_pull_down_refresh));
				break;
			case RELEASE:
				image.setImageDrawable(this.arrowUpImg);
				tipsTextview.setText(this.getResources().getString(com.galmetra.android.hrbj.R.string.listview_release_refresh));
				break;
			case LOADING:
				image.setImageDrawable(this.loadingImg);
				// The animation starts only if loadingImg is an AnimationDrawable; any other or a
				// null drawable leaves it unstarted.
				Drawable loadingDrawable = image.getDrawable();
				loadingAnim = loadingDrawable instanceof AnimationDrawable
					? (AnimationDrawable) loadingDrawable : null;
				if(loadingAnim != null){
					loadingAnim.start();
				}				
				tipsTextview.setText(this.loadingText);
				break;	
			default:
				break;
		}
	}	
	
	private void moveListView(final float currentY) {
		// A Handler created here posts to the current thread's Looper, so the steps run on the UI
		// thread. Each step lowers padding by movePixel (25) every sleepTime (35) ms and clamps it
		// at 0; at 0 it switches to LOADING and tells the listener. Example: starting from 0, the
		// first step already clamps, and loading begins after 35 ms.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				padding = padding - movePixel;
				if (padding <= 0) {
					padding = 0;
				}
				headerView.setPadding(0, padding, 0, 0);
				if (padding > 0){
					handler.postDelayed(this, sleepTime);
				} else{
					updateState(State.LOADING);
					if (onStateChangeListener != null) {
						onStateChangeListener.stateChanged(TbcListView.this, State.LOADING);
					}
				}				
			}
		}, sleepTime);
	}
	
	public OnStateChangeListener getOnStateChangeListener() {
		return onStateChangeListener;
	}
	public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
		this.onStateChangeListener = onStateChangeListener;
	}
	public int getPageSize() {
		return this.pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getPullDownMaxHeight() {
		return this.pullDownMaxHeight;
	}
	public void setPullDownMaxHeight(int pullDownMaxHeight) {
		this.pullDownMaxHeight = pullDownMaxHeight;
	}

	public Drawable getArrowTopImg() {
		return this.arrowUpImg;
	}
	public void setArrowTopImg(Drawable arrowTopImg) {
		this.arrowUpImg = arrowTopImg;
	}
	public Drawable getArrowDownImg() {
		return this.arrowDownImg;
	}
	public void setArrowDownImg(Drawable arrowDownImg) {
		this.arrowDownImg = arrowDownImg;
	}
	public Drawable getLoadingImg() {
		return this.loadingImg;
	}
	public void setLoadingImg(Drawable loadingImg) {
		this.loadingImg = loadingImg;
	}
	@Override
	public View getEmptyView() {
		return this.emptyView;
	}
	@Override
	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}
	public View getDefalutEmptyView() {
		return this.defalutEmptyView;
	}
	public void setDefalutEmptyView(View defalutEmptyView) {
		this.defalutEmptyView = defalutEmptyView;
	}
	public String getLoadingText() {
		return this.loadingText;
	}
	public void setLoadingText(String loadingText) {
		this.loadingText = loadingText;
	}
	public boolean isPullDownRefreshAble() {
		return this.pullDownRefreshAble;
	}
	public void setPullDownRefreshAble(boolean pullDownRefreshAble) {
		this.pullDownRefreshAble = pullDownRefreshAble;
	}
}
