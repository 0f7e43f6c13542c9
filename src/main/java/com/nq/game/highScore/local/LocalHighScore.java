/*
 * Keeps a local high score table per level and the last entered player name. Each level's table is
 * reached through a new LocalSingleLevelHighScore built on every call, while the name lives in
 * Settings. The callback-based submitScore checks whether the score qualifies, asks for a name in
 * a dialog prefilled with the saved one, stores it through the synchronous submitScore, and then
 * optionally shows the table before reporting success. show lists ten ranks, and reset asks for
 * confirmation before clearing a level.
 */
package com.nq.game.highScore.local;

import android.app.Activity;
import android.content.Context;

import com.nq.Settings;
import com.nq.TaskCallBack;
import com.nq.game.engine.GameContext;
import com.nq.game.pool.R;
import com.nq.game.ui.UiFactory;
import com.nq.ui.DialogCallBack;
import com.nq.ui.MessageCallBack;
import com.nq.ui.TextQuerryCallBack;

import java.util.ArrayList;
import java.util.List;

public class LocalHighScore implements ILocalHighScore {

    private final Context context;

    public LocalHighScore(Context aContext) {
        this.context = aContext;
    }

    private LocalSingleLevelHighScore getScoreStorage(String aLevel) {
        // Storage is keyed by "score" followed by the level, e.g. level "3" uses "score3"; a null
        // level gives "scorenull".
        return new LocalSingleLevelHighScore(this.context, "score" + aLevel);
    }

    /**
     * save the username in the settings file
     *
     * @param aName
     */
    private void saveLastName(String aName) {
        Settings settings = new Settings(this.context);
        // Stored under "name", the same key getUserName reads, so the next submit dialog is
        // prefilled with it.
        settings.putString("name", aName);
    }

    public void submitScore(final int aScore, final String aDisplayText, final String aLevel,
                            final TaskCallBack aCallback, final boolean aShowAllLevels) {

        LocalSingleLevelHighScore highscore = this.getScoreStorage(aLevel);

        // check if we are on top 10
        if (highscore.inHighscore(aScore)) {
            // my highscore, so get the username first
            String lastname = this.getUserName();
            // Guards against a null name so the dialog always receives a string.
            if (lastname == null) {
                lastname = "";
            }
            UiFactory.displaySubmitLocalScore(context, lastname, new TextQuerryCallBack() {

                @Override
                public void onOk(String aValue) {
                    // Saves the entered name and the score before any further UI; the boolean
                    // result is not used here.
                    LocalHighScore.this.submitScore(aValue, aScore, aDisplayText, aLevel);

                    // With aShowAllLevels set, success is reported only after the user closes the
                    // table for this level.
                    if (aShowAllLevels) {
                        LocalHighScore.this.show(aLevel, new MessageCallBack() {
                            @Override
                            public void onClose() {
                                if (aCallback != null) {
                                    aCallback.onSuccess();
                                }
                            }
                        });
                    } else {
                        if (aCallback != null) {
                            aCallback.onSuccess();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (aCallback != null) {
                        // Cancelling the name dialog stores nothing and reports failure instead.
                        aCallback.onFailure("Cancelled by user");
                    }
                }

                @Override
                public void onClose() {
                }
            });
        } else {
            // no highscore
            if (aCallback != null) {
                // A score that does not qualify skips the dialog entirely.
                aCallback.onFailure("Not in High scores");
            }
        }
    }

    @Override
    public void showAllLevels() {
        // local highscore table is for just one level anyways
    }

    public void show(String aLevel, final MessageCallBack aCallBack) {
        LocalSingleLevelHighScore highscore = this.getScoreStorage(aLevel);

        List<CharSequence> items = new ArrayList<CharSequence>();
        // Always ten rows; a rank whose score is not positive shows "-", so zero scores look
        // empty. E.g. index 0 holding 120 for X shows "1. X: 120".
        for (int i = 0; i < 10; i++) {
            String l = "-";
            String name = highscore.getName(i);
            long score = highscore.getScore(i);
            if (score > 0) {
                l = name + ": " + String.valueOf(score);
            }
            items.add(String.valueOf(i + 1) + ". " + l);
        }

        CharSequence[] arrayItems = new CharSequence[items.size()];
        // toArray fills the presized array, giving the CharSequence[] the dialog takes.
        arrayItems = items.toArray(arrayItems);
        UiFactory.displayLocalHighScores(this.context, arrayItems, new MessageCallBack() {

            public void onClose() {
                if (aCallBack != null) {
                    // Closing the list forwards to doCancel of the given callback.
                    aCallBack.doCancel();
                }
            }
        });
    }

    public boolean submitScore(String aName, int aScore, String aDisplayText, String aLevel) {
        // The name is saved even when the score does not make the table.
        saveLastName(aName);
        return this.getScoreStorage(aLevel).submitScore(aName, aScore, aDisplayText);
    }

    /**
     * check if we are in the highscore
     *
     * @param aScore
     * @return
     */
    public boolean inHighscore(long aScore, String aLevel) {
        return this.getScoreStorage(aLevel).inHighscore(aScore);
    }

    public void reset(final String aLevel) {
        // The message is formatted with GameContext.getLevel(); the table cleared on confirm is
        // the one for aLevel.
        UiFactory.displayYesNoDialog(this.context, this.context.getString(R.string.ui_resetScores_confirm,
                GameContext.getLevel()), new DialogCallBack() {
            public void onClose() {
                // do nothing
            }

            @Override
            public void onPositiveResponse() {
                // Only a positive answer clears the table; close, no and cancel leave it as it is.
                LocalHighScore.this.getScoreStorage(aLevel).reset();
            }

            @Override
            public void onNegativeResponse() {
                // do nothing
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
    }

    public String getUserName() {
        Settings settings = new Settings(this.context);
        // Passes an empty default for when no name has been stored.
        return settings.getString("name", "");
    }

    @Override
    public void setInactive(Activity aContext) {
        // do nothing
    }

    @Override
    public void setActive(Activity aContext) {
        // do nothing
    }
}
