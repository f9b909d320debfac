/*
 * Builds a Dialog whose content is one vertical LinearLayout. Callers add rows in display order
 * and then show getDialog(). addRow puts a 1 px grey line before every row except the first.
 * addCancelRow puts an 8 dp band before its row, so it must be called last for the cancel row to
 * sit at the bottom. The constructor pins the window to the bottom of the screen at full width.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;

/**
 * Bottom sheet of text buttons used by the seat dialogs (AnchorQueueNewInfoDialog(2),
 * UnmuteDialog(2)): a white column of rows pinned to the bottom of the screen, with the cancel row
 * last and set apart.
 */
class ActionSheet {

    private final Dialog dialog;
    private final LinearLayout column;

    ActionSheet(Context context) {
        dialog = new Dialog(context, R.style.BottomDialog);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        dialog.setContentView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Gravity and width are changed only when the dialog has a window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A full-width window lets the white column reach both screen edges.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Adds a row with this text; id is the view id the row gets (0 for none).
     */
    TextView addRow(int id, String text, View.OnClickListener listener) {
        Context context = column.getContext();
        // The cancel band is a child too, so the cancel row always gets a 1 px line between the
        // band and itself.
        if (column.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView row = new TextView(context);
        // With 0 the row keeps no id and cannot be found by id. AnchorQueueNewInfoDialog's binding
        // looks its rows up by these ids.
        if (id != 0) {
            row.setId(id);
        }
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#222222"));
        row.setGravity(Gravity.CENTER);
        // A null listener is allowed. The row can get its handler later, as the rows of
        // AnchorQueueNewInfoDialog do through its binding.
        row.setOnClickListener(listener);
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        return row;
    }

    /**
     * Adds the cancel row, separated from the others by a grey band.
     */
    TextView addCancelRow(int id, View.OnClickListener listener) {
        Context context = column.getContext();
        View band = new View(context);
        band.setBackgroundColor(Color.parseColor("#F5F5F5"));
        column.addView(band, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        // Built as an ordinary row, and then its text colour is overridden.
        TextView row = addRow(id, "取消", listener);
        row.setTextColor(Color.parseColor("#999999"));
        return row;
    }

    Dialog getDialog() {
        return dialog;
    }

    /**
     * Truncates: 50 dp at density 2.75 is 137.5, which becomes 137 px.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
