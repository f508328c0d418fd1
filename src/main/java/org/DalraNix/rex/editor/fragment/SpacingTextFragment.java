/*
 * Shows a seek bar that sets the vertical spacing of the text sticker on the host activity.
 * onCreateView inflates the layout, and onActivityCreated then finds the seek bar, tints it,
 * attaches the listener and switches the activity into mode 19. Each progress change adds
 * offSetSpacing before passing the value on, so the bar's zero gives a spacing of 5 rather than 0.
 */
package org.DalraNix.rex.editor.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import org.DalraNix.rex.R;

public class SpacingTextFragment extends BaseEditFragment {
    private int defaultSpacing=10;
    public static final String TAG = "org.DalraNix.rex.editor.fragment.SpacingTextFragment";
    /**
     * Added to each progress value in the listener, e.g. progress 0 gives spacing 5 and progress
     * 20 gives 25.
     */
    private int offSetSpacing =5;
    private View mainView;
    public SeekBar mSeekBar;


    /**
     * Forwards every progress change, whether from a drag or set in code, to the sticker view; the
     * touch start and stop callbacks do nothing.
     */
    private final class ChangeSpacingText implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            activity.mTextStickerView.setVerticalSpacing(progress+offSetSpacing);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }



    public static SpacingTextFragment newInstance() {
        return new SpacingTextFragment();
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);


        // mainView is assigned in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated, so the lookup finds the inflated layout.
        mSeekBar = mainView.findViewById(R.id.seekbar);
        // SRC_IN keeps each drawable's shape but replaces its colour: a grey track and a pink
        // thumb.
        mSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#545454"), PorterDuff.Mode.SRC_IN);
        mSeekBar.getThumb().setColorFilter(Color.parseColor("#FF0089"), PorterDuff.Mode.SRC_IN);
        mSeekBar.setOnSeekBarChangeListener(new ChangeSpacingText());
        onShow();
    }


    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with no parent, so layout params on the XML root element are not applied.
        mainView = layoutInflater.inflate(R.layout.fragment_edit_image_spacing_text, null);
        return mainView;
    }



    public void onShow() {
        // mode: spacing text
        activity.changeMode(19);
    }
    /**
     * Passes the raw progress without offSetSpacing, e.g. progress 20 sets spacing 20 here but 25
     * through the listener.
     */
    public void onStopSlider() {
        activity.mTextStickerView.setVerticalSpacing(mSeekBar.getProgress());
    }
}
