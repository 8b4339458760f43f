package Quadevan;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLProfile;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

/**
 * The game's own scene from Game.createObjects, under the camera that Game.main sets up, stepped a
 * frame at a time through GameEngine on an offscreen drawable; keys go in through LytController.
 * The model and ROOT are static, so a test class builds one Scene.
 */
class Scene {

	final Camera camera = new Camera(GameObject.ROOT);
	final GameEngine engine = new GameEngine(camera);
	Bol bol;
	Paddle a, b;
	final LytModel lm;
	final LytController keys;

	final GLAutoDrawable drawable = GLDrawableFactory.getFactory(GLProfile.getDefault())
			.createOffscreenAutoDrawable(null, new GLCapabilities(GLProfile.getDefault()), null, 200, 100);
	/**
	 * A KeyEvent needs a source component. This one is never shown.
	 */
	private final Canvas keyboard = new Canvas();

	Scene() {
		// The same scale as the camera in Game.main, which makes model coordinates world units
		// over 15.
		camera.scale(15);
		Game.createObjects();
		for (GameObject g : GameObject.ALL_OBJECTS) {
			if (g instanceof Bol)
				bol = (Bol) g;
			else if (g instanceof Paddle && ((Paddle) g).isA)
				a = (Paddle) g;
			else if (g instanceof Paddle)
				b = (Paddle) g;
		}
		// The model is taken from the ball, so keys and tests act on the one the game objects use.
		lm = bol.lm;
		keys = new LytController(lm);
		drawable.addGLEventListener(engine);
		// Lets the paddles' opening animation finish.
		frames(20);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			drawable.display();
	}

	void press(int key) {
		keys.keyPressed(new KeyEvent(keyboard, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	void release(int key) {
		keys.keyReleased(new KeyEvent(keyboard, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Puts the ball at (x, y) in world units, heading at angle degrees. */
	void serve(double x, double y, double angle) {
		bol.setPosition(x, y);
		lm.bolAngle = angle;
	}
}
