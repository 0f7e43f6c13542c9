package com.nq.game.pool;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.nq.game.achievement.dummy.DummyAchievementManager;
import com.nq.game.common.Game;
import com.nq.game.common.activity.GameActivity;
import com.nq.game.pool.engine.GameContext;
import com.nq.game.pool.engine.PoolGame;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.util.progress.IProgressListener;

public class PoolGameActivity extends GameActivity {

    private static final String TAG = "PoolGameActivity";
    private PoolGame poolGame;

    /**
     * Keeps the PoolGame so trackball presses can drive the fire button.
     */
    @Override
    protected Game createGame() {
        this.poolGame = new PoolGame(this);
        return this.poolGame;
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        Log.d("game", "activity.onCreate");
        super.onCreate(pSavedInstanceState);

        // Runs after super.onCreate; achievements go to a no-op manager.
        GameContext.setAchievementManager(new DummyAchievementManager());
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // Trackball press and release map to fire down and up; other actions are not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.poolGame.fireButtonDown();
                return true;
            case MotionEvent.ACTION_UP:
                this.poolGame.fireButtonUp();
                return true;
        }

        return false;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        Log.d(TAG, "onCreateEngineOptions");
        GameContext.setScreenWidth(this.getWindowManager().getDefaultDisplay().getWidth());
        GameContext.setScreenHeight(this.getWindowManager().getDefaultDisplay().getHeight());
        GameContext.setBoardWidth(GameParams.boardWidth);
        GameContext.setBoardHeight(GameParams.boardHeight);

        // Lets center the playing board
        int trayDepth = 77;
        // First fit the board to the screen width. scaleY is screen pixels per board pixel,
        // scaledBoardHeight is the board height on screen, and y is the spare height in board
        // pixels. E.g. 800x480: scaleY ≈ 0.755, scaledBoardHeight ≈ 400, y = 80 / 0.755 ≈ 106.
        double scaleY = GameContext.getScreenWidth() / (double) GameContext.getBoardWidth();
        double scaledBoardHeight = GameContext.getBoardHeight() * scaleY;
        int y = (int) ((GameContext.getScreenHeight() - scaledBoardHeight) / scaleY);
        // Negative y means the width-fitted board is taller than the screen. E.g. 1280x600:
        // scaledBoardHeight ≈ 640 > 600. Then scaleY = 523 / 530 ≈ 0.987, y ≈ 78,
        // scaledBoardWidth ≈ 1046, x = 234 / 0.987 ≈ 237.
        if (y < 0) {
            // the screen is lower than the scaled board, so scale by height
            // and keep trayDepth pixels free for the tray
            scaleY = (GameContext.getScreenHeight() - trayDepth) / (double) GameContext.getBoardHeight();
            y = (int) (trayDepth / scaleY);
            double scaledBoardWidth = GameContext.getBoardWidth() * scaleY;
            int x = (int) ((GameContext.getScreenWidth() - scaledBoardWidth) / scaleY);
            GameContext.setBoardX(x);
        }

        // The board top always leaves at least trayDepth screen pixels, in board units: for
        // 800x480 this is max(102, 106) = 106.
        GameContext.setBoardY(Math.max((int) (trayDepth / scaleY), y));
        // The camera spans the board plus margins; starting at -boardX/2 puts half the horizontal
        // margin on each side.
        Camera camera = new BoundCamera(-GameContext.getBoardX() / 2, 0, GameContext.getBoardWidth()
                + GameContext.getBoardX(), GameContext.getBoardHeight() + GameContext.getBoardY());
        // Same extent as the camera, so the board keeps its aspect ratio on any screen.
        RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(GameContext.getBoardWidth() + GameContext.getBoardX(),
                GameContext.getBoardHeight() + GameContext.getBoardY());
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy, camera);
    }

    @Override
    public void onCreateResourcesAsync(IProgressListener pProgressListener) throws Exception {
        Log.d(TAG, "onCreateResources");
        super.onCreateResourcesAsync(pProgressListener);
    }
}
