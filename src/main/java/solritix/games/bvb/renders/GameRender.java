/*
 * Draws one frame of the play screen in a y-down space of gameWidth by gameHeight units. The
 * constructor fixes the layout sizes and gives the sprite batch and the shape renderer the same
 * flipped camera projection. render then clears to white and draws the world's balls, blocks and
 * lives, the hit counter and a top-right Menu label. While the level state is 2 it also overlays a
 * score frame with two buttons. A single GlyphLayout is reused for every label, so each draw must
 * follow its own setText call, and InputHandler repeats several of these positions to hit-test
 * taps.
 */
package solritix.games.bvb.renders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.worlds.GameWorld;

public class GameRender {

    GameWorld world;

    float gameWidth;
    float gameHeight;

    float rightMargin;
    float topBandHeight;
    float frameY;

    private OrthographicCamera camera;
    SpriteBatch batch;
    private ShapeRenderer shapeRenderer;

    GlyphLayout glyphLayout;

    protected float buttonHeight;
    protected float buttonVerticalPadding;

    public GameRender(GameWorld world, float gameWidth, float gameHeight) {
        this.world = world;
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;

        // Initialize some fancy rendering dimensions.
        rightMargin = gameWidth * 0.025f;
        topBandHeight = gameHeight * 0.1f;
        // The frame starts at 0.2 of the height and is 0.6 tall, so it spans 20% to 80%; with
        // gameHeight 200 that is y 40 to 160.
        frameY = gameHeight * 0.2f;

        /* Initialize camera with (0, 0) at the upper left corner.
         Since renderer wants (0, 0) at the lower left corner, it needs to be flipped.
         */
        camera = new OrthographicCamera();
        // Passing true makes y grow downward, so every y below is a distance from the top edge.
        camera.setToOrtho(true, gameWidth, gameHeight);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(camera.combined);

        glyphLayout = new GlyphLayout();
        glyphLayout.setText(ResourceLoader.standardText, "Menu");
        // Both sizes come from the standardText "Menu" label's height, which all buttons share.
        // For a 10-high label the button is 18 high and starts 4 above the label, leaving 4 below
        // it.
        buttonHeight = glyphLayout.height * 1.8f;
        buttonVerticalPadding = glyphLayout.height * 0.4f;
    }

    public void render(float delta, float runTime) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Sprites and text go through the batch, which is ended before the shape renderer begins,
        // because only one of the two may be drawing at a time.
        batch.begin();
        batch.enableBlending();

        // Later draws land on top, so lives cover blocks and blocks cover balls.
        world.getBallFactory().draw(batch);
        world.getBlockFactory().draw(batch);
        world.getLiveFactory().draw(batch);

        // Draw hit counter.
        ResourceLoader.scoreFont.setColor(ResourceLoader.typeColors[world.getBlockFactory().getLastHitType()]);
        // getLastHitType on the line above indexes typeColors, so it must stay within that array.
        // The layout measured here drives the centring on the next draw.
        glyphLayout.setText(ResourceLoader.scoreFont, Integer.toString(world.getBlockFactory().getHits()));
        // Centred horizontally and vertically in the band of height topBandHeight at y = 0. With
        // gameHeight 200 the band is 20, and a 10-high label sits at y = 5.
        ResourceLoader.scoreFont.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, (topBandHeight - glyphLayout.height) / 2);

        // Draw menu button
        ResourceLoader.standardText.setColor(Color.WHITE);
        // This must be reset to "Menu" because the layout still holds the counter text.
        glyphLayout.setText(ResourceLoader.standardText, "Menu");
        // Position must match topMenuButton in InputHandler, which repeats 0.025 * width and 0.1 *
        // height, or taps will miss the label.
        ResourceLoader.standardText.draw(batch, glyphLayout, gameWidth - glyphLayout.width - rightMargin, (topBandHeight - glyphLayout.height) / 2);

        batch.end();

        // If game over (state 2) - draw some nice frame with scores.
        if (world.getLevel().getState() == 2) {
            // Draw blue contour.
            Gdx.gl.glLineWidth(10f);
            // The thick outline is drawn first and the white fill after it over the same
            // rectangle. The fill hides whatever part of the outline falls inside, and the frame
            // spans x from 0.2 to 0.8 of the width.
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            shapeRenderer.setColor(Color.ROYAL);
            shapeRenderer.rect(gameWidth * 0.2f, frameY, gameWidth * 0.6f, gameHeight * 0.6f);
            shapeRenderer.end();

            // Line width is GL state that outlives this block, so it is put back to 1 before any
            // other line drawing.
            Gdx.gl.glLineWidth(1f);
            // Draw inside of the frame.
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(Color.WHITE);
            shapeRenderer.rect(gameWidth * 0.2f, frameY, gameWidth * 0.6f, gameHeight * 0.6f);
            shapeRenderer.end();

            // Draw texts in the frame.
            batch.begin();
            // Header.
            ResourceLoader.scoreFont.setColor(Color.FOREST);
            glyphLayout.setText(ResourceLoader.scoreFont, "Game over");
            // The header, score and best-score rows sit at 0.25, 0.41 and 0.55 of the height, all
            // inside the 0.2 to 0.8 frame.
            ResourceLoader.scoreFont.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, gameHeight * 0.25f);
            // Current score.
            ResourceLoader.standardText.setColor(Color.ROYAL);
            glyphLayout.setText(ResourceLoader.standardText, "Current score: " + world.getBlockFactory().getHits());
            ResourceLoader.standardText.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, gameHeight * 0.41f);
            // High score.
            ResourceLoader.standardText.setColor(Color.ORANGE);
            glyphLayout.setText(ResourceLoader.standardText, "Best score: " + ResourceLoader.getHighScore());
            ResourceLoader.standardText.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, gameHeight * 0.55f);
            batch.end();

            // Draw both buttons (rectangles).
            ResourceLoader.standardText.setColor(Color.WHITE);
            // The Restart layout is set before the shapes are drawn because the label is drawn
            // later, when the batch begins again.
            glyphLayout.setText(ResourceLoader.standardText, "Restart");

            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(Color.FOREST);
            // The buttons start at 0.225w and 0.525w and are 0.25w wide, so their centres are
            // 0.35w and 0.65w. These match the label centring over 0.3w spans starting at 0.2w and
            // 0.5w; with width 100 the first button covers 22.5 to 47.5 and its label centres on
            // 35.
            shapeRenderer.rect(gameWidth * 0.225f, gameHeight * 0.7f - buttonVerticalPadding, gameWidth * 0.25f, buttonHeight);
            shapeRenderer.rect(gameWidth * 0.525f, gameHeight * 0.7f - buttonVerticalPadding, gameWidth * 0.25f, buttonHeight);
            shapeRenderer.end();
            // Draw texts inside buttons.
            batch.begin();
            ResourceLoader.standardText.draw(batch, glyphLayout, gameWidth * 0.2f + (gameWidth * 0.3f - glyphLayout.width) / 2, gameHeight * 0.7f);
            // The Restart label has already been drawn, so the layout is switched to "Menu" for
            // the second button.
            glyphLayout.setText(ResourceLoader.standardText, "Menu");
            ResourceLoader.standardText.draw(batch, glyphLayout, gameWidth * 0.5f + (gameWidth * 0.3f - glyphLayout.width) / 2, gameHeight * 0.7f);
            batch.end();
        }

    }

    /**
     * Releases the GL resources of the batch and shape renderer; the shared fonts from
     * ResourceLoader are not touched.
     */
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
    }

}
