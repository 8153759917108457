/*
 * Builds one row of equal-size balls across the bottom of the game area, then passes each
 * per-frame call (update, draw, touch, collision check, reset) to every ball in list order. The
 * row is laid out once in the constructor from the world's width and height. typeCount lets other
 * code ask how many balls currently carry a given type.
 */
package solritix.games.bvb.factories;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import solritix.games.bvb.objects.Ball;
import solritix.games.bvb.objects.Block;
import solritix.games.bvb.worlds.GameWorld;

import java.util.ArrayList;

public class BallFactory {
    protected ArrayList<Ball> balls = new ArrayList<>();
    protected GameWorld gameWorld;

    public BallFactory (GameWorld gameWorld) {
        // Each Ball reads the level through getGameWorld() while it is being built, so this must
        // be assigned before the loop below.
        this.gameWorld = gameWorld;
        float width = gameWorld.getGameWidth();
        float height = gameWorld.getGameHeight();
        float size = height*0.13f;
        float gap = height*0.15f;
        // Balls sit one every 0.15 of the height within 95% of the width; e.g. width 840 and
        // height 400 give a gap of 60 and floor(798/60) = 13 balls.
        int numberOfBalls = (int)Math.floor( (width*0.95f)/gap );
        // The leftover width is split evenly on both sides to centre the row: (798 - 13*60)/2 = 9.
        float offset = ( (width*.95f) - numberOfBalls*gap)/2;

        float xPosition;

        for (float c = 0; c < numberOfBalls; c++) {
            xPosition = ( width*0.025f ) + (gap*c) + offset;
            balls.add(new Ball(this,xPosition,(height*0.86f),size,size));
        }
    }

    public void update (float delta) {
        for (Ball ball:balls){
            ball.update(delta);
        }
    }

    public void draw (SpriteBatch batch) {
        for (Ball ball:balls){
            ball.draw(batch);
        }
    }

    public void touchDown (int screenX, int screenY) {
        for (Ball ball:balls){
            ball.touchDown(screenX, screenY);
        }
    }

    public void blockCollides (ArrayList<Block> blocks) {
        for (Ball ball:balls){
            ball.blockCollides(blocks);
        }
    }

    public int typeCount(int type) {
        int count = 0;
        for (int c = 0;c < balls.size();c++) {
            if (balls.get(c).getType() == type) {
                count++;
            }
        }
        return count;
    }

    public void reset () {
        for (Ball ball:balls){
            ball.reset();
        }
    }

    public GameWorld getGameWorld() {
        return gameWorld;
    }

    public void setGameWorld(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
    }

}
