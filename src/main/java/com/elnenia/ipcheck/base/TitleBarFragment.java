/*
 * Page with a title bar. The shared title-bar layout is inflated first, and each subclass's own
 * content layout is inflated into its content frame. afterViewInflated then finds the title text
 * and the back button, and the button finishes the hosting activity. setTitle and hideLeftButton
 * return this so calls can be chained, and they need the view to exist already.
 */
package com.elnenia.ipcheck.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.ipcheck.R;

/** A page with a title bar (a back button that closes the page, a title) above its content. */
public abstract class TitleBarFragment extends BaseFragment {

    private View leftButton;
    private TextView titleView;

    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_title_bar;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        View view = super.inflateLayout(inflater, container);
        // attachToRoot true adds the content straight into the frame, so the returned root is
        // still the title-bar layout.
        inflater.inflate(getContentLayoutId(), view.findViewById(R.id.fl_title_content), true);
        return view;
    }

    @Override
    protected void afterViewInflated(View rootView) {
        super.afterViewInflated(rootView);
        titleView = rootView.findViewById(R.id.tv_title_text);
        leftButton = rootView.findViewById(R.id.rl_title_left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public TitleBarFragment setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TitleBarFragment hideLeftButton() {
        leftButton.setVisibility(View.GONE);
        return this;
    }
}
