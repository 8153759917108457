/*
 * Keeps a row of life icons whose count is the player's remaining lives. Losing a life removes the
 * last icon, and reset rebuilds the full row of maxLives icons along the top left of the game
 * area.
 */
package solritix.games.bvb.factories;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import solritix.games.bvb.objects.Live;
import solritix.games.bvb.worlds.GameWorld;

import java.util.ArrayList;

public class LiveFactory {
    protected ArrayList<Live> lives = new ArrayList<>();
    protected int maxLives;
    protected GameWorld gameWorld;

    public LiveFactory (int size, GameWorld gameWorld) {
        maxLives = size;
        // reset() below reads the world's size, so the world must be set before it runs.
        this.gameWorld = gameWorld;
        reset();
    }

    public void update (float delta) {
    }

    public void draw (SpriteBatch batch) {
        for (Live live:lives){
            live.draw(batch);
        }
    }

    public void removeLive () {
        int size = lives.size();
        if (size > 0) {
            lives.remove(size - 1);
        }
    }

    public void reset () {
        while (lives.size() > 0) {
            lives.remove(lives.size() - 1);
        }
        float width = gameWorld.getGameWidth();
        float height = gameWorld.getGameHeight();
        for (int c = 0;c < maxLives;c++) {
            // Icons are 8% of the height and spaced 9% apart; e.g. height 400 puts the third icon
            // (c = 2) at x = 21 + 72 = 93.
            lives.add(new Live( width*0.025f + height*0.09f * c, height*0.01f,
                    height*0.08f, height*0.08f ) );
        }
    }

    public int livesCount () {
        return lives.size();
    }

}
