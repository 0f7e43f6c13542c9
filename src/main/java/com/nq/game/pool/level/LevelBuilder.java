/*
 * Places a triangle of balls with game.addBall, column by column, and returns how many it placed.
 */
package com.nq.game.pool.level;

import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;

public class LevelBuilder {

	/**
	 * @return balls count
	 */
	public static int addBallsTriangle(final int row_count, PoolGame game){
		int counter = 0;
		
		float start_x = GameContext.getBoardWidth() * 0.75f;
		float start_y = GameContext.getBoardHeight() * 0.5f;
		
		final float ballWidth = game.boardInfo.ballWidth;
		final float ballWidthHalf = ballWidth * 0.5f;
		// This is about √3/2 of a ball width, the column spacing for touching balls.
		final float squereSideWidth = ballWidth * 0.86f;
		
		for(int i = 1; i <= row_count; i++){ // by rows
			float offset = 0;
			// An odd-sized column has a ball on the centre line, so its first pair collapses to
			// one, which is skipped at j==1. For row_count 3, columns of 3, 2 and 1 give 6 balls.
			if((row_count - i + 1) % 2 != 0){
				offset = ballWidthHalf;
			}
			
			for(int j = 1; j <= (row_count - i)/2 + 1; j++){ // by cells
				
				game.addBall(start_x - (i - 1) * squereSideWidth, start_y - ballWidth * (j - 1) - ballWidthHalf + offset);
				counter++;
				
				if(offset != 0 && j == 1){
					continue;
				}

				game.addBall(start_x - (i - 1) * squereSideWidth, start_y + ballWidth * (j - 1) + ballWidthHalf - offset);
				counter++;
			}
		}
		
		return counter;
	}
	
}
