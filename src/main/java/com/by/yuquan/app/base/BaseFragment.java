/*
 * Base fragment: subclasses store their inflated view in mView, which setTitleName searches.
 * isAlive serves the Lifeful check, and onDestroyView releases any ButterKnife Unbinder.
 */
package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Fragments of the app: the view is kept in mView; its title bar's back button closes the
 * hosting activity.
 */
public class BaseFragment extends Fragment implements Lifeful {
    protected View mView;
    protected Unbinder unbinder;

    public void setTitleName(String title) {
        // Before onCreateView has set mView there is nothing to search, so the call does nothing.
        if (mView == null) {
            return;
        }
        TextView titleView = mView.findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button closes the whole hosting activity, not just this fragment.
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public boolean isAlive() {
        // False before attachment, after detachment, or once the host activity is finishing.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
