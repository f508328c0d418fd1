package org.DalraNix.rex.editor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.DalraNix.rex.R;
import org.DalraNix.rex.editor.fragment.BaseEditFragment;
import org.DalraNix.rex.editor.fragment.SpacingTextFragment;
import org.DalraNix.rex.editor.fragment.StrokeRadiusFragment;
import org.DalraNix.rex.editor.fragment.ThreeItemFragment;
import org.DalraNix.rex.editor.view.PaintView;
import org.DalraNix.rex.editor.view.TextStickerView;

/**
 * The editor's screen: the image area with its text and paint layers, and a button for each tool
 * panel.
 */
public class EditImageActivity extends FragmentActivity implements View.OnClickListener {
    public TextStickerView mTextStickerView;
    public PaintView mPaintView;
    /**
     * 18 text alignment, 19 spacing text, 26 paint radius; 0 before any panel is shown.
     */
    public int mode;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_image);
        mTextStickerView = findViewById(R.id.text_sticker_view);
        mPaintView = findViewById(R.id.paint_view);
        findViewById(R.id.btn_align).setOnClickListener(this);
        findViewById(R.id.btn_spacing).setOnClickListener(this);
        findViewById(R.id.btn_brush).setOnClickListener(this);
        // Runs only after both views are found, because changeMode uses mPaintView. Starting at 0
        // keeps the paint view disabled, so touches reach the text until the brush panel is shown.
        changeMode(0);
    }

    public void onClick(View view) {
        BaseEditFragment panel;
        switch (view.getId()) {
            case R.id.btn_align:
                panel = ThreeItemFragment.newInstance();
                break;
            case R.id.btn_spacing:
                panel = SpacingTextFragment.newInstance();
                break;
            // Only the three buttons above have this listener, so only btn_brush lands here. Any
            // other view given this listener would also open the brush panel.
            default:
                panel = StrokeRadiusFragment.newInstance();
        }
        // commitNow attaches the panel at once, so its onCreate has set its activity field before
        // onShow runs on the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.panel_container, panel).commitNow();
        panel.onShow();
    }

    /**
     * Keeps the mode; only in paint mode does the paint view take the touches, otherwise they
     * reach the text below it.
     */
    public void changeMode(int mode) {
        this.mode = mode;
        mPaintView.setEnabled(mode == 26);
    }
}
