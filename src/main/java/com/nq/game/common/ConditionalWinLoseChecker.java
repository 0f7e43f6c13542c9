/*
 * Decides win or lose each update from two ordered lists of conditions. The first passing win
 * condition wins at once. Lose conditions are checked only when no win condition passed, so a
 * frame meeting both counts as a win. With no conditions added the result is always None.
 */
package com.nq.game.common;

import com.nq.game.common.condition.IGameCondition;

import java.util.LinkedList;
import java.util.List;

public class ConditionalWinLoseChecker extends WinLoseChecker {

	private final List<IGameCondition> winConditions = new LinkedList<IGameCondition>();
	private final List<IGameCondition> loseConditions = new LinkedList<IGameCondition>();
	
	public ConditionalWinLoseChecker(Game game) {
		super(game);
	}

	@Override
	protected WinLoseState onCheck() {
		WinLoseState result = WinLoseState.None;
		for (IGameCondition condition : winConditions) {
			if (condition.check()) {
				result = WinLoseState.Win;
				break;
			}
		}
		if (result == WinLoseState.None) {
			for (IGameCondition condition : loseConditions) {
				if (condition.check()) {
					result = WinLoseState.Lose;
					break;
				}
			}
		}
		return result;
	}
	
	public void addWinCondition(IGameCondition winCondition) {
		winConditions.add(winCondition);
	}
	
	public void addLoseCondition(IGameCondition loseCondition) {
		loseConditions.add(loseCondition);
	}	
	
	/**
	 * Both condition lists are kept as they are.
	 */
	@Override
	public void reset() {
	}
}
