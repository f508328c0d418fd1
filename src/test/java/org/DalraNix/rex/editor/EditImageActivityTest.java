/*
 * Checks, under Robolectric, that each tool button puts its panel in the container and the
 * activity into that panel's mode, and that each panel changes the text or paint layer. Every test
 * drives the screen through real clicks and touch events, idles the main looper, and then reads
 * view state, including fields PaintView keeps private, read by reflection.
 */
package org.DalraNix.rex.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.DalraNix.rex.R;
import org.DalraNix.rex.editor.fragment.SpacingTextFragment;
import org.DalraNix.rex.editor.fragment.StrokeRadiusFragment;
import org.DalraNix.rex.editor.fragment.ThreeItemFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    private static final int PINK = Color.parseColor("#ff0089");

    /**
     * JUnit makes a new test instance per test, so each test starts from a freshly created
     * activity in mode 0.
     */
    private final EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();

    private Fragment open(int button) {
        click(activity.findViewById(button));
        return activity.getSupportFragmentManager().findFragmentById(R.id.panel_container);
    }

    private void click(View view) {
        view.performClick();
        // Runs any work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A press followed by a 30-pixel diagonal move; in paint mode this adds one stroke to
     * PaintView.
     */
    private void touchImage(float at) {
        View image = activity.findViewById(R.id.image_frame);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, at, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at + 30, at + 30, 0));
    }

    /** PaintView keeps these privately; no getter is added for the test. */
    private Object paintViewField(String name) throws Exception {
        // getDeclaredField finds only fields declared on the runtime class itself, which here is
        // PaintView.
        Field field = activity.mPaintView.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity.mPaintView);
    }

    /**
     * Only the horizontal gravity bits are compared. tints must hold one colour per icon, in icon
     * order.
     */
    private void assertAlignedAndTinted(int gravity, int... tints) {
        assertEquals(gravity, activity.mTextStickerView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        int[] icons = {R.id.item1iconimage, R.id.item2iconimage, R.id.item3iconimage};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(new PorterDuffColorFilter(tints[i], PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) activity.findViewById(icons[i])).getColorFilter());
        }
    }

    private boolean highlighted(ViewGroup sizes, int index) {
        // A colour filter on the size swatch's background is what marks that size as picked.
        return sizes.getChildAt(index).findViewById(R.id.color_button).getBackground().getColorFilter() != null;
    }

    @Test
    public void eachButtonOpensItsPanelInItsMode() {
        assertTrue(open(R.id.btn_align) instanceof ThreeItemFragment);
        assertEquals(18, activity.mode);
        assertTrue(open(R.id.btn_spacing) instanceof SpacingTextFragment);
        assertEquals(19, activity.mode);
        assertTrue(open(R.id.btn_brush) instanceof StrokeRadiusFragment);
        assertEquals(26, activity.mode);
    }

    @Test
    public void alignPickerAlignsTheTextAndTintsThePickedIcon() {
        activity.mTextStickerView.setText("first line\nsecond\nthird line");
        ThreeItemFragment picker = (ThreeItemFragment) open(R.id.btn_align);
        // Before any click, the picker starts with the middle icon tinted.
        assertEquals(new PorterDuffColorFilter(PINK, PorterDuff.Mode.SRC_ATOP), ((ImageView) activity.findViewById(R.id.item2iconimage)).getColorFilter());
        click(activity.findViewById(R.id.menu_item_3));
        assertAlignedAndTinted(Gravity.RIGHT, Color.WHITE, Color.WHITE, PINK);
        click(activity.findViewById(R.id.menu_item_2));
        assertAlignedAndTinted(Gravity.CENTER_HORIZONTAL, Color.WHITE, PINK, Color.WHITE);
        click(activity.findViewById(R.id.menu_item_1));
        assertAlignedAndTinted(Gravity.LEFT, PINK, Color.WHITE, Color.WHITE);
        // A click from a view of any other id clears the highlight and keeps the alignment.
        picker.onClick(activity.findViewById(R.id.item1text));
        assertAlignedAndTinted(Gravity.LEFT, Color.WHITE, Color.WHITE, Color.WHITE);
    }

    @Test
    public void spacingSliderSetsTheLineSpacing() {
        activity.mTextStickerView.setText("first line\nsecond line");
        SpacingTextFragment slider = (SpacingTextFragment) open(R.id.btn_spacing);
        slider.mSeekBar.setProgress(10);
        // While sliding, the extra spacing is the progress plus 5: 10 gives 15 and 40 gives 45.
        assertEquals(15f, activity.mTextStickerView.getLineSpacingExtra(), 0f);
        slider.mSeekBar.setProgress(40);
        assertEquals(45f, activity.mTextStickerView.getLineSpacingExtra(), 0f);
        slider.onStopSlider();
        // Once sliding stops, the spacing is the bare progress (40), and the next slider change
        // adds the 5 back (0 gives 5).
        assertEquals(40f, activity.mTextStickerView.getLineSpacingExtra(), 0f);
        slider.mSeekBar.setProgress(0);
        assertEquals(5f, activity.mTextStickerView.getLineSpacingExtra(), 0f);
    }

    @Test
    public void brushPickerSetsTheWidthOfNewStrokes() throws Exception {
        open(R.id.btn_brush);
        ViewGroup sizes = activity.findViewById(R.id.editor_recyclerview);
        // The picker lists five sizes; the test uses the last (width 50) and the first (width 10).
        assertEquals(5, sizes.getChildCount());
        click(sizes.getChildAt(4));
        assertEquals(50f, paintViewField("strokeWidth"));
        assertTrue(highlighted(sizes, 4) && !highlighted(sizes, 0));
        touchImage(20);
        click(sizes.getChildAt(0));
        assertEquals(10f, paintViewField("strokeWidth"));
        assertTrue(highlighted(sizes, 0) && !highlighted(sizes, 4));
        touchImage(40);

        List<Paint> strokes = (List<Paint>) paintViewField("paints");
        // Each stroke keeps the width current when it began: the first was drawn at 50, and the
        // later switch to 10 did not change it.
        assertEquals(50f, strokes.get(0).getStrokeWidth(), 0f);
        assertEquals(10f, strokes.get(1).getStrokeWidth(), 0f);
    }

    @Test
    public void aTouchInATextModeReachesTheTextAndNotThePaintView() throws Exception {
        boolean[] textTouched = {false};
        activity.mTextStickerView.setOnTouchListener((view, event) -> textTouched[0] = true);
        // The align panel's mode leaves PaintView disabled, so its onTouchEvent returns false and
        // the touch falls through to the text view below.
        open(R.id.btn_align);
        touchImage(20);
        assertTrue(textTouched[0]);
        // No stroke was recorded, so the paint layer ignored the touch.
        assertTrue(((List<?>) paintViewField("paints")).isEmpty());
    }
}
