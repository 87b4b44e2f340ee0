package com.elnenia.ipcheck.base;

/** The type of page that BaseCommonActivity shows. */
public abstract class BaseFragment2 extends TitleBarFragment {
}
