/*
 * Shows a horizontal row of circular buttons, one per entry in the stroke_size array, each drawn
 * at that entry's value in pixels. Tapping a button sets the paint view's stroke width to that
 * value and highlights the button. onCreateView inflates the layout, and onActivityCreated builds
 * the list and adapter and then enters mode 26. The adapter loads the array into the fragment's
 * typedArray field in its constructor, and both the item count and each button's size are read
 * from that array. For that reason the adapter must be created only once the fragment has a host
 * activity.
 */
package org.DalraNix.rex.editor.fragment;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.DalraNix.rex.R;

public class StrokeRadiusFragment extends BaseEditFragment
{
    RecyclerView recyclerView;
    View rootView;
    /**
     * Stroke sizes shared between the fragment and its adapter; null until the adapter is
     * constructed.
     */
    TypedArray typedArray;
    mRecyclerAdapter adapter;

    public static StrokeRadiusFragment newInstance()
    {
        return  new StrokeRadiusFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        recyclerView=rootView.findViewById(R.id.editor_recyclerview);
        // A horizontal, non-reversed list, so entries appear in array order from left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        adapter=new mRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        onShow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView=inflater.inflate(R.layout.fragment_editor_stickers,container,false);

        return rootView;
    }

    @Override
    public void onShow()
    {
        // mode: paint radius
        activity.changeMode(26);
    }

    class mRecyclerAdapter extends   RecyclerView.Adapter<mRecyclerAdapter.mViewHolder>
    {
        /**
         * Index of the highlighted button. It starts at 0, so the first size is drawn as selected
         * before any tap.
         */
        int selectedPosition=0;
        class mViewHolder extends RecyclerView.ViewHolder
        {
            View itemView;
            Button button;

            mViewHolder(@NonNull View itemView)
            {
                super(itemView);
                this.itemView=itemView;
                button=itemView.findViewById(R.id.color_button);
            }
        }

        mRecyclerAdapter()
        {
            // getActivity() returns the host here because the adapter is only created from
            // onActivityCreated.
            typedArray=getActivity().getResources().obtainTypedArray(R.array.stroke_size);

        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so a single constant view type is enough.
            return 1;
        }

        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.circular_buttons_colors,parent,false);
            return new mViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mViewHolder holder, final int position) {
            // A background is set in both branches because recycled holders may still carry the
            // other state's drawable.
            if(position==selectedPosition)
            {
                holder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.circular_button));
                holder.button.getBackground().setColorFilter(Color.parseColor("#FF0089"), PorterDuff.Mode.SRC_IN);
            }
            else
            {
                holder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.circular_button_border));

            }
            // The size is stored on the view so the click handler reads it from the tapped view.
            // getInt returns the default of 0 when the entry holds no integer.
            holder.itemView.setTag(typedArray.getInt(position,0));
            int size=typedArray.getInt(position,0);
            // Width and height are both the raw value in pixels, so an entry of 20 gives a 20 by
            // 20 pixel circle.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(size,size);
            holder.button.setLayoutParams(layoutParams);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The cast unboxes the Integer tag set during binding.
                    activity.mPaintView.setStrokeWidth((int)v.getTag());
                    selectedPosition=position;
                    // A full rebind clears the fill from the previously selected button and fills
                    // the new one.
                    mRecyclerAdapter.this.notifyDataSetChanged();
                }
            });

        }


        @Override
        public int getItemCount() {
            // One button per array entry; an empty array shows no buttons.
            return typedArray.length();
        }
    }
}
