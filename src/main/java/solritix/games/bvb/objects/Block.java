/*
 * A block that moves sideways each frame by the current level's block velocity times the frame
 * time and keeps its collision rectangle on its drawn position. Its sprite type is chosen once by
 * the factory when the block is built, and that type indexes ResourceLoader.blockSprites when it
 * is drawn.
 */
package solritix.games.bvb.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import solritix.games.bvb.factories.BlockFactory;
import solritix.games.bvb.loaders.ResourceLoader;

/**
 * State 1 is a live block drifting left at the level's block velocity. A hit sets state 3, and
 * BlockFactory removes it on its next update.
 */
public class Block {
    protected BlockFactory blockFactory;
    protected Vector2 position;
    protected Rectangle rectangle;
    protected int state;
    protected float width;
    protected float height;
    protected int type;

    public Block(BlockFactory blockFactory, float x, float y, float width, float height) {
        this.blockFactory = blockFactory;
        this.width = width;
        this.height = height;
        position = new Vector2(x, y);
        rectangle = new Rectangle(x, y, width, height);
        state = 1;
        type = blockFactory.selectType();
    }

    public void update(float delta) {
        // The velocity is read from the level every frame, so a speed change also applies to
        // blocks already on screen; at -90 and a delta of 0.1, x falls by 9, for example from 819
        // to 810.
        position.x += blockFactory.getGameWorld().getLevel().getBlockVelocity() * delta;
        // The rectangle is moved too, so collision checks follow the drawn sprite.
        rectangle.setPosition(position);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(ResourceLoader.blockSprites.get(type), position.x, position.y, width, height);
    }

    public Vector2 getPosition() {
        return position;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }
}
