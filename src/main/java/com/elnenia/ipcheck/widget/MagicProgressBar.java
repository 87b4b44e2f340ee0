/*
 * Horizontal ProgressBar with max 1000, so a fraction maps to progress in thousandths.
 * setSmoothPercent animates from the current progress to the target, over 500 ms by default; for
 * example 0.423 animates to 423.
 */
package com.elnenia.ipcheck.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，进度（0 到 1）以动画移动
 */
public class MagicProgressBar extends ProgressBar {

    private static final int MAX = 1000;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
        setMax(MAX);
    }

    public void setSmoothPercent(float percent) {
        setSmoothPercent(percent, 500);
    }

    public void setSmoothPercent(float percent, long duration) {
        ObjectAnimator.ofInt(this, "progress", Math.round(percent * MAX)).setDuration(duration).start();
    }
}
