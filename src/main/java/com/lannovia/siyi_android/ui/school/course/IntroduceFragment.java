/*
 * Shows a course introduction by rendering its HTML, passed in the arguments, into a text view
 * with RichText, and opens BigImgActivity with the image URLs when an image is tapped. The render
 * is tied to this fragment through bind and released with RichText.clear in onDestroy.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.ui.other.BigImgActivity;
import com.lannovia.siyi_android.widget.viewPager.ScrollableFragment;

import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

public class IntroduceFragment extends ScrollableFragment {
    @BindView(R.id.webView)
    TextView webView;

    private View rootView;


    public static ScrollableFragment newInstance(String introduce) {
        IntroduceFragment fragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", introduce);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_course_introduce, null);
        return rootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        String introduction = getArguments().getString("introduction");
        // Sets RichText's cache directory from the activity before the text is built.
        RichText.initCacheDir(getActivity());
        RichText.from(introduction).autoFix(true).imageClick((imageUrls, position) -> {
            // The tapped image's URL list is sent to BigImgActivity under "urls"; position is not
            // passed.
            startActivity(new Intent(getActivity(), BigImgActivity.class)
                    .putStringArrayListExtra("urls", (ArrayList<String>) imageUrls));
        }).bind(this).into(webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }
}
