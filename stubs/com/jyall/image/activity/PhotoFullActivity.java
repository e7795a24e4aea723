/*
 * Stand-in for com.jyall.image.activity.PhotoFullActivity (the in-house image library, not served):
 * a full-screen pager of images loaded with Glide, starting at the given page, with an "n/N" counter
 * when asked; a tap closes it. Needs an <activity> entry in the manifest.
 */
package com.jyall.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoFullActivity extends Activity {
    protected static final String EXTRA_URLS = "jyall_photo_urls";
    protected static final String EXTRA_POSITION = "jyall_photo_position";
    protected static final String EXTRA_SHOW_INDEX = "jyall_photo_show_index";

    private ArrayList<String> mUrls;
    private TextView mIndex;

    public static void open(Activity activity, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(activity, PhotoFullActivity.class, 0, urls, false);
    }

    public static void open(Activity activity, int position, ArrayList<String> urls, boolean showIndex) {
        start(activity, PhotoFullActivity.class, position, urls, showIndex);
    }

    protected static void start(Activity activity, Class<?> cls, int position, ArrayList<String> urls, boolean showIndex) {
        if (activity == null || urls == null || urls.isEmpty()) return;
        Intent intent = new Intent(activity, cls);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, Math.max(0, Math.min(position, urls.size() - 1)));
        intent.putExtra(EXTRA_SHOW_INDEX, showIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (mUrls == null || mUrls.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PhotoAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        mIndex = new TextView(this);
        mIndex.setTextColor(Color.WHITE);
        mIndex.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(mIndex, lp);
        boolean showIndex = getIntent().getBooleanExtra(EXTRA_SHOW_INDEX, false) && mUrls.size() > 1;
        mIndex.setVisibility(showIndex ? View.VISIBLE : View.GONE);
        setContentView(root);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        mIndex.setText((position + 1) + "/" + mUrls.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            Glide.with(PhotoFullActivity.this).load(mUrls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
