package com.ellavik.neiquan.spirit.base;

/**
 * Base of the course list fragment: the same inflate, bind and initView cycle as BaseFragment.
 */
public abstract class BaseClassFragment extends BaseFragment {
}
