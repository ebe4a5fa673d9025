/*
 * Animates ViewPager pages as they scroll: a page at position 0 is full size and opaque, and
 * toward ±1 it shrinks to 85% and fades to half opacity; pages beyond ±1 are made invisible.
 */
package diary.cycling;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Pager_ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // Fuera de la pantalla
            view.setAlpha(0f);
        } else {
            // La página se encoge y se apaga al alejarse del centro
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Worked example for a 200×100 page at -0.5: the scale is 0.85, the margins are 7.5
            // and 15, the shift is 15 − 3.75 = 11.25, and alpha is 0.5.
            float vertMargin = view.getHeight() * (1 - scaleFactor) / 2;
            float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
