/*
 * Three-item menu that sets the text sticker's alignment to left, center or right. onCreateView
 * inflates the layout, looks up the item views, icons and labels, and registers this fragment as
 * the click listener for all three items. It then sets the icons with the center one tinted pink
 * and fills in the labels. onClick turns all icons white, tints the tapped one pink and passes
 * index 0, 1 or 2 to the sticker view. onShow switches the activity to mode 18.
 */
package org.DalraNix.rex.editor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.DalraNix.rex.R;

public class ThreeItemFragment extends BaseEditFragment implements View.OnClickListener{
    /**
     * Label texts written into the three item TextViews in onCreateView.
     */
    private String firstItemString="Left Align";
    private String secondItemString="Center Align";
    private String thirdItemString="Right Align";

    View menuItem1;
    View menuItem2;
    View menuItem3;

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;

    TextView text1;
    TextView text2;
    TextView text3;

    /**
     * Highlights the center icon only visually; no alignment is sent to the sticker here.
     */
    private void initDrawables() {
        icon1.setImageResource(R.drawable.left_align);
        icon2.setImageResource(R.drawable.center_align);
        icon2.setColorFilter(Color.parseColor("#ff0089"));
        icon3.setImageResource(R.drawable.right_align);
    }

    /**
     * Index 0, 1 or 2 means left, center or right, following the mapping in onClick.
     */
    private void itemClicked(int index){
        activity.mTextStickerView.setTextAlignment(index);

    }

    public static ThreeItemFragment newInstance() {
        return new ThreeItemFragment();
    }


    /**
     * Clears the highlight from every icon so that only the tapped one ends up pink.
     */
    private void resetDrawables(){
        icon1.setColorFilter(Color.WHITE);
        icon2.setColorFilter(Color.WHITE);
        icon3.setColorFilter(Color.WHITE);
    }


    public void onClick(View view) {
        resetDrawables();
        int index;


        // Each case tints its icon and picks the index; any other view id returns before
        // itemClicked is reached.
        switch (view.getId()) {
            case R.id.menu_item_1:
                icon1.setColorFilter(Color.parseColor("#ff0089"));
                index=0;
                break;
            case R.id.menu_item_2:
                icon2.setColorFilter(Color.parseColor("#ff0089"));
                index=1;
                break;
            case R.id.menu_item_3:
                icon3.setColorFilter(Color.parseColor("#ff0089"));
                index=2;
                break;
            default:
                return;

        }
        itemClicked(index);

    }




    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The parent is passed for layout params, but the view is not attached because the
        // fragment manager adds it.
        View rootView = layoutInflater.inflate(R.layout.fragment_three_items, viewGroup, false);


        menuItem1 = rootView.findViewById(R.id.menu_item_1);
        menuItem2 = rootView.findViewById(R.id.menu_item_2);
        menuItem3 = rootView.findViewById(R.id.menu_item_3);

        icon1 = rootView.findViewById(R.id.item1iconimage);
        icon2 = rootView.findViewById(R.id.item2iconimage);
        icon3 = rootView.findViewById(R.id.item3iconimage);

        text1 = rootView.findViewById(R.id.item1text);
        text2 = rootView.findViewById(R.id.item2text);
        text3 = rootView.findViewById(R.id.item3text);

        menuItem1.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuItem3.setOnClickListener(this);

        // Must run after the icon lookups above, because it sets images on those views.
        initDrawables();

        text1.setText(firstItemString);
        text2.setText(secondItemString);
        text3.setText(thirdItemString);
        return rootView;
    }

    public void onShow() {
        // mode: text alignment
        activity.changeMode(18);
    }
}
