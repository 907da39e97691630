/*
 * A focusable popup that lists SortModel options as check boxes below an anchor view. The options
 * live in the caller's own list, so the caller sees every change made here. show rebuilds the rows
 * from the models each time it opens. A tap writes the choice into the models and then reports the
 * tapped position to the listener set by setClickListener.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

import java.util.LinkedList;

/**
 * A drop-down listing sort options, the chosen one checked. Tapping an option checks it alone and
 * reports its position; tapping the shade around the list closes the popup.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    private final LinkedList<SortModel> models;
    private final LinearLayout listLayout;
    private OnpopupWindowClick clickListener;

    public interface OnpopupWindowClick {
        void click(int position);
    }

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> models) {
        super(LayoutInflater.from(context).inflate(R.layout.autopopupcheckboxview_layout, null), width, height);
        this.models = models;
        listLayout = getContentView().findViewById(R.id.popup_list);
        // A click on the inflated root, outside the option rows, dismisses the popup.
        getContentView().setOnClickListener(v -> dismiss());
        setFocusable(true);
        setOutsideTouchable(true);
        // Being focusable with a background drawable lets an outside touch or the back key close
        // the popup; the transparent drawable keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @return whether the popup may open: it has options to list
     */
    public boolean isSwitch() {
        // show calls models.size(), so callers check this first to avoid listing nothing or
        // failing on a null list.
        return models != null && !models.isEmpty();
    }

    /**
     * Shows the options, with their current checks, below the anchor.
     */
    public void show(View anchor) {
        listLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            CheckBox row = new CheckBox(anchor.getContext());
            row.setText(models.get(i).getName());
            row.setChecked(models.get(i).isChecked());
            // The colour is set only when the row is built, so it changes at the next show after a
            // tap.
            row.setTextColor(Color.parseColor(row.isChecked() ? "#D92121" : "#333333"));
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                // Checks the tapped model and clears all the others, so exactly one model stays
                // checked.
                for (int j = 0; j < models.size(); j++) {
                    models.get(j).setChecked(j == position);
                }
                // The popup stays open after a tap; closing it is left to the listener.
                if (clickListener != null) {
                    clickListener.click(position);
                }
            });
            listLayout.addView(row);
        }
        showAsDropDown(anchor);
    }
}
