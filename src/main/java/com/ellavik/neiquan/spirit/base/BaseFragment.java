package com.ellavik.neiquan.spirit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.json.JSONObject;

/**
 * Base of the tab and page fragments. Each time the view is made, the layout from
 * getLayoutResource is inflated, its views are bound and initView runs.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Body of the JSON request being sent, as in BaseActivity.
     */
    public JSONObject myJsonObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    /**
     * A pager tells its pages whether they are the one shown. Once the view exists, each change is
     * passed on to onFragmentVisibleChange.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && getView() != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Called when the page becomes shown (true) or stops being shown (false).
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
