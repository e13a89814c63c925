/*
 * A text view that runs a one-minute countdown with one-second ticks, filed under a long id, and
 * shows the remaining time until a reset label replaces it. start records the id and end time,
 * cancels the timer filed under the previous id, and asks beginCountDown to begin. The countdown
 * only begins when both values are nonzero and the view is attached, so a start made while
 * detached runs later from onAttachedToWindow. Detaching cancels and drops the current timer, and
 * reattaching begins a new full-length countdown.
 */
package com.ralvatra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ralvatra.utils.TimeUtils;

import java.util.HashMap;

/**
 * TimeRemainTextView2
 */
public class TimeRemainTextView2
    extends AppCompatTextView {

    //时间间隔
    private final static int COUNT_DOWN_INVERTAL = 1000;

    @SuppressLint("UseSparseArrays")
    public HashMap<Long, CountDownTimer> timeDowners = new HashMap<>();
    private ITimeRemainListener iTimeRemainListener;
    private long currentId;//CountDownTimer的id
    private long endTime;//结束时间
    private boolean isAttachedWindow = false;

    public TimeRemainTextView2(Context context) {
        super(context);
    }

    public TimeRemainTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 取消定时器
     */
    public void cancelTimeRemaining(long id) {
        // A cancelled CountDownTimer never calls onFinish, so the listener is told here instead;
        // the map entry and the shown text are left as they were.
        if (timeDowners.get(id) != null) {
            timeDowners.get(id).cancel();
            if (null != iTimeRemainListener) {
                iTimeRemainListener.timeFinish();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedWindow = true;
        beginCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedWindow = false;
        //ListView RecyclerView 回收时
        if (timeDowners.get(currentId) != null) {
            timeDowners.get(currentId).cancel();
            timeDowners.remove(currentId);
        }
    }

    /**
     * 开始执行倒计时的方法
     */
    public void start(long id, long endTime) {
        // The old timer is removed by the old currentId before that id is overwritten, so it
        // cannot keep updating this view.
        CountDownTimer previous = timeDowners.remove(currentId);
        if (previous != null) {
            previous.cancel();
        }
        this.currentId = id;
        this.endTime = endTime;
        beginCountDown();
    }

    /**
     * 开始倒计时
     */
    private void beginCountDown() {
        // endTime is only checked for zero here; the timer length below does not use it.
        if (currentId == 0 || endTime == 0) {
            //没有设置id或者结束时间不允许开始
            return;
        }
        // This defers the start; onAttachedToWindow calls this method again once the view is
        // attached.
        if (!isAttachedWindow) {
            //视图没有 与Activity绑定
            return;
        }
        // 结束剩余时间，倒计时间隔
        CountDownTimer timer = new CountDownTimer(60000, COUNT_DOWN_INVERTAL) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished){
                // Runs about once per second across 60000 ms and shows the time at 16sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                setText(TimeUtils. parseTime(millisUntilFinished) + "后重新发送邮件");
            }

            @Override
            public void onFinish(){//计时完毕但不半路取消
                // Only a countdown that runs to its end gets here, so the 18sp idle label is
                // restored before the listener is told.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                setText("获取验证码");
                if (null != iTimeRemainListener) {
                    iTimeRemainListener.timeFinish();
                }
            }
        };
        timer.start();
        // Filing the timer under currentId lets start and onDetachedFromWindow find and cancel it
        // later.
        timeDowners.put(currentId, timer);
    }

    public void setiTimeRemainListener(ITimeRemainListener iTimeRemainListener) {
        this.iTimeRemainListener = iTimeRemainListener;
    }

    public interface ITimeRemainListener {
        void timeFinish();
    }
}
