/*
 * ListView with a pull-to-refresh header that stays hidden by a negative top padding equal to its
 * own height. onTouchEvent drives a four-state machine (DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH,
 * REFRESHING) from the finger's travel and resizes the header's padding as it goes. changeHeadView
 * updates the text, the icon animation and the posted padding runnables on each transition.
 * Releasing in RELEASE_TO_REFRESH calls the RefreshListener, and the caller then calls
 * onRefreshFinished to return to DONE.
 */
package com.app.sjwyx.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.sjwyx.R;

public class PullDownListview extends ListView implements AbsListView.OnScrollListener{
	private static final String TAG="PullDownListview===>";
	//下拉刷新状态
	private static final int DONE=1;//原始状态
	private static final int RELEASE_TO_REFRESH=2;//松开刷新状态
	private static final int PULL_TO_REFRESH=3;//下拉刷新状态
	private static final int REFRESHING=4;//正在刷新状态
	private int refreshState;
	//下拉刷新辅助变量
	private int firstItemIndex;//当前listview滑动第一个可见item下标
	private boolean isRecored=false;//是否记录触摸点Y坐标
	private int startY;//记录触摸点Y坐标
	/**
	 * Finger travel is divided by this before it becomes header padding, so the header moves one
	 * pixel for every three dragged; integer division drops the remainder.
	 */
	private static final int RATIO=3;//下拉阻力
	//头部显示
	LinearLayout headView;
	private ImageView imgCycle;//图标
	private TextView txtHeadTip;//提示信息
	private Animation cycleAnim;//图标旋转动画
	int headContentHeight;//headView高度
	private int headContentWidth;
	/**
	 * Last header top padding computed during a drag, clamped to no less than minus the header
	 * height; it seeds the LessPaddingRunnable posted on return to DONE.
	 */
	private int lessDisPadding;//触屏y值减去触屏y起始值除以阻尼系数后的值
	/**
	 * Header top padding beyond zero, clamped at 0; it seeds the MorePaddingRunnable posted when
	 * refreshing starts or when a drag during refresh ends.
	 */
	private int moreDisPadding;
	private boolean isBack=false;//标记是否从松手刷新状态回到下拉刷新状态
	//头部动画设置
	private MorePaddingRunnable morePaddingSetRunnable;//headView进入刷新状态时paddingTop值设置
	private LessPaddingRunnable lessPaddingSetRunnable;//headView回到原始状态时paddingTop值设置
	
	//刷新监听接口
	private RefreshListener refreshListener;
	


	public PullDownListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		Log.i(TAG, "init()...");
		
		//初始化headerView管理
		headView=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.my_head, null);
		imgCycle=(ImageView) headView.findViewById(R.id.img_cycle);
		txtHeadTip=(TextView) headView.findViewById(R.id.txt_head_tip);
		// The header is measured by hand because init runs before any layout pass, and its height
		// is needed now to hide it.
		measureView(headView);
		headContentWidth=headView.getMeasuredWidth();
		headContentHeight=headView.getMeasuredHeight();
		Log.i(TAG, "headView宽:["+headContentWidth+"],高:["+headContentHeight+"]");
		//初始状态下headView paddingTop为负headerView高度
		headView.setPadding(0, -1*headContentHeight, 0, 0);
		headView.invalidate();
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
		cycleAnim=AnimationUtils.loadAnimation(context, R.anim.my_down_to_up);
		refreshState=DONE;//原始状态
		
	}
	
	private void measureView(View view){
		Log.i(TAG, "measureView()...");
		// The header was inflated with a null parent, so its layout params are normally null and a
		// default is used.
		ViewGroup.LayoutParams p=view.getLayoutParams();
		if (p==null) {
			p=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec=ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec;
		int lpHeight=p.height;
		if (lpHeight>0) {
			childHeightSpec=MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		}else{
			childHeightSpec=MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstItemIndex=firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	//下拉headView图标旋转
	private void rotateCycle(int disPadding){//disPadding  ACTION_MOVE事件手指移动距离
		// Rotation in degrees is twice the finger distance, about half the icon's layout width and
		// height; for example, a 45 px drag gives 90 degrees.
		ViewGroup.LayoutParams p=imgCycle.getLayoutParams();
		imgCycle.setScaleType(ImageView.ScaleType.MATRIX);
		Matrix matrix=new Matrix();
		matrix.postRotate(2*disPadding,p.width/2.0f, p.height/2.0f);
		imgCycle.setImageMatrix(matrix);
		
	}
	
	//状态改变时刷新界面
	private void changeHeadView(){
		switch (refreshState) {
		case DONE:{
			Log.i(TAG, "当前状态:DONE");
			// Returning to DONE ends any recorded drag; otherwise a non-negative leftover padding
			// is reset to 0 before it seeds the runnable.
			if (isRecored) {
				isRecored=false;
			}else{
				if (lessDisPadding>=0) {
					lessDisPadding=0;
				}
			}
			isBack=false;
			imgCycle.clearAnimation();
			txtHeadTip.setText("下拉刷新...");
			if (lessPaddingSetRunnable!=null) {
				lessPaddingSetRunnable.cancel();
			}
			if (morePaddingSetRunnable!=null) {
				morePaddingSetRunnable.cancel();
			}
			lessPaddingSetRunnable=new LessPaddingRunnable(PullDownListview.this, lessDisPadding);
			post(lessPaddingSetRunnable);
		}
			break;
		case PULL_TO_REFRESH:
			Log.i(TAG, "当前状态:PULL_TO_REFRESH");
			Log.i(TAG, "是否从松开刷新回到下拉刷新...isBack:"+isBack);
			txtHeadTip.setText("下拉刷新...");
			break;
		case RELEASE_TO_REFRESH:
			Log.i(TAG, "当前状态:RELEASE_TO_REFRESH");
			
			txtHeadTip.setText("松开刷新...");
			break;
		case REFRESHING:
			Log.i(TAG, "当前状态:REFRESHING");
			imgCycle.startAnimation(cycleAnim);
			txtHeadTip.setText("正在刷新...");
			break;
			
		default:
			break;
		}
	}
	
	//自定义回调函数
	private void onRefreshing(){
		if (refreshListener!=null) {
			refreshListener.onRefresh();
		}
	}
	
	//设置刷新监听
	public void setOnRefreshListener(RefreshListener listener){
		refreshListener=listener;
	}
	
	//刷新完毕headView恢复初始状态
	public void onRefreshFinished(){
		refreshState=DONE;
		changeHeadView();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag is recorded from the touch-down point only when the first item is showing;
			// otherwise ACTION_MOVE may start recording later.
			if (firstItemIndex==0) {
				isRecored=true;
				startY=(int) ev.getY();
				Log.i(TAG, "从首次触摸点就开始记录...");
			}else{
				Log.i(TAG, "首次触摸时firstItemIndex不为0,不执行下拉刷新");
			}
			Log.i(TAG, "记录状态isRecored:"+isRecored);
			break;

		case MotionEvent.ACTION_MOVE:{
			
			int curY=(int) ev.getY();
			// If the list reaches its top mid-gesture, recording starts at the current point, so
			// pull distance counts from here rather than from touch-down.
			if (!isRecored&&firstItemIndex==0) {
				isRecored=true;
				Log.i(TAG, "从移动状态执行下拉刷新,开始记录...,isRecored:"+isRecored);
				
				startY=curY;
			}
			if (isRecored) {
				if (refreshState==DONE&&curY-startY>0) {
					refreshState=PULL_TO_REFRESH;
					changeHeadView();
				}
				
				//下拉刷新状态
				if (refreshState==PULL_TO_REFRESH) {
					// Pinning the selection to row 0 keeps the header in view while its padding
					// grows.
					setSelection(0);
					// Example with a 60 px header: a 90 px pull gives 30 - 60 = -30 padding; at
					// 180 px the quotient reaches 60 and the state becomes RELEASE_TO_REFRESH.
					headView.setPadding(0, (curY-startY)/RATIO-headContentHeight, 0, 0);
					rotateCycle(curY-startY);
					lessDisPadding=(curY-startY)/RATIO-headContentHeight;
					if (lessDisPadding<=-1*headContentHeight) {
						lessDisPadding=-1*headContentHeight;
					}
					//下拉适度后进入松手刷新状态
					if ((curY-startY)/RATIO>=headContentHeight) {
						refreshState=RELEASE_TO_REFRESH;
						isBack=true;
						changeHeadView();
					}else if(curY-startY<=0){//回滚到原始状态
						refreshState=DONE;
						changeHeadView();
					}
				}
				//松手刷新状态　在这里实时进行下滑判断
				if (refreshState==RELEASE_TO_REFRESH) {
					setSelection(0);
					headView.setPadding(0, (curY-startY)/RATIO-headContentHeight, 0, 0);
					
					lessDisPadding=(curY-startY)/RATIO-headContentHeight;
					if (lessDisPadding<=-1*headContentHeight) {
						lessDisPadding=-1*headContentHeight;
					}
					moreDisPadding=(curY-startY)/RATIO-headContentHeight;
					if (moreDisPadding<=0) {
						moreDisPadding=0;
					}
					if ((curY-startY)/RATIO<headContentHeight) {
						refreshState=PULL_TO_REFRESH;
						changeHeadView();
					}
				}
				
				// While refreshing, the header height is not subtracted, so further pulling adds
				// space above a fully shown header; upward moves leave the padding unchanged.
				if (refreshState==REFRESHING) {
					//完美回弹
					if (curY-startY>0) {
						headView.setPadding(0, (curY-startY)/RATIO, 0, 0);
						lessDisPadding=(curY-startY)/RATIO;
						if (lessDisPadding<=-1*headContentHeight) {
							lessDisPadding=-1*headContentHeight;
						}
						moreDisPadding=(curY-startY)/RATIO;
						if (moreDisPadding<=0) {
							moreDisPadding=0;
						}
					}
				}
			}
			
		}
			break;
		case MotionEvent.ACTION_UP:{
			isRecored=false;
			Log.i(TAG, "停止记录...,isRecored:"+isRecored);
			
			if (refreshState==PULL_TO_REFRESH) {
				Log.i(TAG, "PULL_TO_REFRESH状态松手,回到原始状态");
				refreshState=DONE;
				changeHeadView();
				
			}else if (refreshState==RELEASE_TO_REFRESH) {
				Log.i(TAG, "RELEASE_TO_REFRESH状态松手,进入REFRESHING状态");
				refreshState=REFRESHING;
				changeHeadView();
				if (morePaddingSetRunnable!=null) {
					morePaddingSetRunnable.cancel();
				}
				morePaddingSetRunnable=new MorePaddingRunnable(PullDownListview.this, moreDisPadding);
				post(morePaddingSetRunnable);
				onRefreshing();//执行load动作（上层业务逻辑）
				
			}else if (refreshState==REFRESHING) {
				//完美回弹
				if (firstItemIndex==0) {
					Log.i(TAG, "REFRESHING状态松手,保持该状态,headView仍在顶部");
					if (morePaddingSetRunnable!=null) {
						morePaddingSetRunnable.cancel();
					}
					if (lessPaddingSetRunnable!=null) {
						lessPaddingSetRunnable.cancel();
					}
					morePaddingSetRunnable=new MorePaddingRunnable(PullDownListview.this, moreDisPadding);
					post(morePaddingSetRunnable);
				}else {
					Log.i(TAG, "REFRESHING状态松手,保持该状态,headView被推出顶部");
				}
			}
		}
		break;
			
		default:
			break;
		}
		
		// The event always also reaches ListView, so normal scrolling and clicks keep working
		// alongside the pull logic.
		return super.onTouchEvent(ev);
	}
	
	
}
