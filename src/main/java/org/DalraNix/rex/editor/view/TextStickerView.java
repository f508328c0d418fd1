package org.DalraNix.rex.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The text the user puts on the image, typed in place.
 */
public class TextStickerView extends EditText {
    /**
     * Order is the index contract: 0 left, 1 centre, 2 right.
     */
    private static final int[] ALIGNMENTS = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts that many extra pixels between lines.
     */
    public void setVerticalSpacing(int px) {
        // A multiplier of 1 keeps the normal line height and adds px on top.
        setLineSpacing(px, 1f);
    }

    /**
     * Aligns the text: 0 left, 1 centre, 2 right.
     */
    @Override
    public void setTextAlignment(int index) {
        // The argument is an index into ALIGNMENTS, not one of View's TEXT_ALIGNMENT constants.
        // Anything outside 0 to 2 throws.
        setGravity(ALIGNMENTS[index]);
    }
}
