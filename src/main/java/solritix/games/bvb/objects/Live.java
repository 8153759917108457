/*
 * A life icon with a fixed place and size, drawn with the shared ResourceLoader.live texture; it
 * holds no state beyond where and how large to draw it.
 */
package solritix.games.bvb.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import solritix.games.bvb.loaders.ResourceLoader;

/**
 * One life icon.
 */
public class Live {
    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public Live(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(SpriteBatch batch) {
        batch.draw(ResourceLoader.live, x, y, width, height);
    }
}
