/*
 * Static helpers that build and show Android alert dialogs: a game summary with a close button
 * and, when requested, a submit-score button, plus a help dialog with an OK button. Because they
 * create views and show dialogs, callers must be on the Android UI thread.
 */
package com.nq.game.pool.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.nq.game.pool.GameSummary;
import com.nq.game.pool.R;
import com.nq.game.pool.engine.PoolGame;

public class UiFactory extends com.nq.game.ui.UiFactory {

    static AlertDialog waitPopup = null;
   
    /**
     * Displays the game summary
     * 
     * @param game
     * @param summary
     * @param submitGlobalScore
     */
    public static void displayGameSummary(final PoolGame game, final GameSummary summary, boolean submitGlobalScore) {
        // A TextView instead of setMessage lets the summary span several lines at a fixed size of
        // 18 scaled pixels.
        TextView text = new TextView(game.context);
        text.setTextSize(18);
        text.setSingleLine(false);
        text.setText(summary.toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(game.context)
                .setTitle(R.string.ui_game_summary)
                .setView(text)
                .setNeutralButton(R.string.ui_close, new DialogInterface.OnClickListener() {
                    // The empty handler is enough, because an AlertDialog button dismisses the
                    // dialog after its listener runs.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
        // The positive button appears only when submitGlobalScore is set; pressing it submits the
        // same summary object the dialog shows.
        if (submitGlobalScore) {
            builder.setPositiveButton(R.string.ui_submit_score, new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    game.submitScore(summary);
                }
            });
        }
         
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    /**
     * Pops up the help
     * 
     * @param context
     */
    public static void displayHelp(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.ui_help)
                .setMessage(R.string.ui_help_text)
                .setPositiveButton(R.string.ui_ok, null);

        builder.create().show();
    }
    
}
