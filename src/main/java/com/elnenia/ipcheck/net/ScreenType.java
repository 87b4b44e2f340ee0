package com.elnenia.ipcheck.net;

/**
 * 页面类型，HomeActivity 据此显示对应的页面
 */
public enum ScreenType {
    /** 关于我们 */
    ABOUT,
    /** 检测结果 */
    RESULT
}
