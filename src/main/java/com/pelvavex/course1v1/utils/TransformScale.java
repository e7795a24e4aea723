/*
 * Shrinks ViewPager pages vertically as they move away from the centre, using a 0.9 scale at one
 * page's distance.
 */
package com.pelvavex.course1v1.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TransformScale implements ViewPager.PageTransformer {



        private static final float MIN_SCALE = 0.9f;


        @Override
        public void transformPage(View page, float position) {


            int pageWidth = page.getWidth();

            // Scale is 0.9 + 0.1 × (1 − |position|); at −0.5 this gives 0.95. Positions past −1 go
            // below 0.9, for example −2 gives 0.8, and positions above 1 are left unchanged.
            if (position < 0) {
                page.setScaleY(MIN_SCALE+(1-MIN_SCALE)*(1-Math.abs(position)));
            } else if (position == 0) {
                page.setScaleY(1f);
            } else if (position <= 1) {
                page.setScaleY(MIN_SCALE+(1-MIN_SCALE)*(1-Math.abs(position)));
            }


        }
}
