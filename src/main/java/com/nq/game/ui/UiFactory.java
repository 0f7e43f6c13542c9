package com.nq.game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import com.nq.game.engine.GameContext;
import com.nq.game.pool.R;
import com.nq.ui.DialogCallBack;
import com.nq.ui.MessageCallBack;
import com.nq.ui.TextQuerryCallBack;

/**
 * Dialogs used in game
 * 
 * 
 */
public class UiFactory {
	/** The wait popup. */
	static AlertDialog waitPopup = null;

	/**
	 * Display submit local score.
	 * 
	 * @param context
	 *            the context
	 * @param name
	 *            the name
	 * @param callBack
	 *            the call back
	 */
	public static void displaySubmitLocalScore(final Context context, String name, final TextQuerryCallBack callBack) {
		// Prefills the text box with the given name. OK passes the text as it is at click time.
		final EditText textBox = new EditText(context);
		textBox.setText(name);

		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.ui_submit_local_high_score).setMessage(R.string.ui_enter_your_name).setView(textBox)
				.setCancelable(true).setPositiveButton(R.string.ui_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						if (callBack != null) {
							final String name = textBox.getText().toString();
							callBack.doOk(name);
						}
					}
				}).setNegativeButton(R.string.ui_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						// cancel() fires the cancel listener, so both Cancel and Back reach
						// doCancel once.
						dialog.cancel();
					}
				});
		builder.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callBack != null) {
					callBack.doCancel();
				}
			}
		});

		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Display yes no dialog.
	 * 
	 * @param context
	 *            the context
	 * @param message
	 *            the message
	 * @param callBack
	 *            the call back
	 */
	public static void displayYesNoDialog(final Context context, String message, final DialogCallBack callBack) {
		// The dialog is cancelable by default, so Back calls doCancel rather than doNegative.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ui_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (callBack != null) {
					callBack.doPositive();
				}
			}
		}).setNegativeButton(R.string.ui_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (callBack != null) {
					callBack.doNegative();
				}
			}
		}).setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callBack != null) {
					callBack.doCancel();
				}
			}
		}).create().show();
	}

	/**
	 * Display local high scores.
	 * 
	 * @param context
	 *            the context
	 * @param items
	 *            the items
	 * @param callBack
	 *            the call back
	 */
	public static void displayLocalHighScores(final Context context, CharSequence[] items, final MessageCallBack callBack) {
		// Tapping a score row and pressing OK both call doCancel. The title shows the current
		// level.
		OnClickListener onClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (callBack != null) {
					callBack.doCancel();
				}
			}
		};
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.ui_local_high_scores_for_level, GameContext.getLevel())).setItems(items, onClick)
				.setPositiveButton(R.string.ui_ok, onClick).setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (callBack != null) {
							callBack.doCancel();
						}
					}
				}).create().show();
	}

	/**
	 * Display select level dialog.
	 * 
	 * @param context
	 *            the context
	 * @param maxLevel
	 *            the max level
	 * @param onClick
	 *            the on click
	 */
	public static void displaySelectLevelDialog(final Context context, int maxLevel, final OnClickListener onClick) {
		// Rows are labelled 1 to maxLevel, but onClick receives the zero-based position. For
		// example, row "3" gives which == 2. A maxLevel of 0 gives an empty list, and a negative
		// value throws.
		String[] items = new String[maxLevel];
		for (int i = 0; i < maxLevel; i++) {
			items[i] = String.valueOf(i + 1);
		}
		new AlertDialog.Builder(context).setTitle(R.string.ui_select_game_level).setItems(items, onClick).setCancelable(true).setOnCancelListener(new OnCancelListener() {
			// Cancelling finishes the activity, so context must be an Activity.
			@Override
			public void onCancel(DialogInterface dialog) {
				((Activity) context).finish();
			}
		}).create().show();
	}

	/**
	 * Display retry or next level.
	 * 
	 * @param context
	 *            the context
	 * @param hasNextLevels
	 *            the has next levels
	 * @param callBack
	 *            the call back
	 */
	public static void displayRetryOrNextLevel(final Context context, boolean hasNextLevels, final DialogCallBack callBack) {
		// Play again maps to doPositive and Next level maps to doNegative. Next level appears only
		// when hasNextLevels is true.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context).setPositiveButton(R.string.ui_play_again, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (callBack != null) {
					callBack.doPositive();
				}
			}
		});
		if (hasNextLevels) {
			builder.setNeutralButton(R.string.ui_next_level, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					if (callBack != null) {
						callBack.doNegative();
					}
				}
			});
		}
		builder.setCancelable(true).setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callBack != null) {
					callBack.doCancel();
				}
			}
		}).create().show();
	}

	/**
	 * Checks if is wait popup visible.
	 * 
	 * @return true, if is wait popup visible
	 */
	public static boolean isWaitPopupVisible() {
		// Returns false both when no popup exists and when the popup was dismissed.
		return waitPopup != null ? waitPopup.isShowing() : false;
	}

	/**
	 * Display wait popup.
	 * 
	 * @param context
	 *            the context
	 * @param onCancel
	 *            the on cancel
	 * @return the alert dialog
	 */
	public static AlertDialog displayWaitPopup(final Context context, DialogInterface.OnCancelListener onCancel) {
		// Only one popup is shown at a time. While one is showing, the new context and onCancel
		// are ignored and the existing popup is returned.
		if (!isWaitPopupVisible()) {
			waitPopup = new AlertDialog.Builder(context).setMessage(R.string.ui_please_wait).setCancelable(true).setOnCancelListener(onCancel).create();
			waitPopup.show();
		}
		return waitPopup;
	}

	/**
	 * Close wait popup.
	 */
	public static void closeWaitPopup() {
		// A popup closed by the user keeps its reference until the next display call replaces it.
		if (isWaitPopupVisible()) {
			waitPopup.dismiss();
			waitPopup = null;
		}
	}

	/**
	 * Display submit score error.
	 * 
	 * @param context
	 *            the context
	 * @param exceptionMessage
	 *            the exception message
	 * @param onRetry
	 *            the on retry
	 * @param onSubmitLocal
	 *            the on submit local
	 */
	public static void displaySubmitScoreError(Context context, String exceptionMessage, final Runnable onRetry, final Runnable onSubmitLocal) {
		// Retry and Submit local run their Runnables when those are not null. Cancel only
		// dismisses and runs nothing.
		new AlertDialog.Builder(context).setTitle(R.string.ui_error_posting_score_title).setMessage(exceptionMessage).setPositiveButton(R.string.ui_retry, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (onRetry != null) {
					onRetry.run();
				}
			}
		}).setNeutralButton(R.string.ui_submit_local, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				if (onSubmitLocal != null) {
					onSubmitLocal.run();
				}
			}
		}).setNegativeButton(R.string.ui_cancel, null).create().show();
	}

}
