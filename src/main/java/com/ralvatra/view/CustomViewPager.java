/*
 * ViewPager whose swiping can be switched off. When `isEnableScroll` is false, both intercept and
 * touch handling return false without reaching the pager's own logic, so gestures go to its
 * children or parent. Pages then change only through `setCurrentItem`.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{  
    private boolean isEnableScroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    public CustomViewPager(Context context)
    {  
        super(context);
    }  
  
    public void setEnableScroll(boolean isEnableScroll) {
    	this.isEnableScroll = isEnableScroll;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Short-circuits, so `super` is not called while disabled and the pager never starts
    	// tracking a drag.
    	return isEnableScroll && super.onInterceptTouchEvent(ev);
    }
    
    @SuppressLint("ClickableViewAccessibility")
	@Override  
    public boolean onTouchEvent(MotionEvent motionEvent)  
    {  
        return isEnableScroll && super.onTouchEvent(motionEvent);
    }  
  
    @Override
    public void setCurrentItem(int item) {
    	// Delegates unchanged; programmatic paging works whether or not scrolling is enabled.
    	super.setCurrentItem(item);
    }
}
