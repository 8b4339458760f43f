package Quadevan;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;

/**
 * Runs each frame: updates every object, clears to the camera's background, sets the view and
 * draws the scene from ROOT. Vertices arrive already transformed, so the model-view matrix stays
 * identity.
 */
public class GameEngine implements GLEventListener {

	private Camera myCamera;
	private long myTime;

	public GameEngine(Camera camera) {
		myCamera = camera;
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		myTime = System.nanoTime();
	}

	@Override
	public void dispose(GLAutoDrawable drawable) {
	}

	@Override
	public void display(GLAutoDrawable drawable) {
		long time = System.nanoTime();
		// Seconds since the previous frame, with the first frame measured from init. For example,
		// 16,666,667 ns gives about 0.0167 s.
		double dt = (time - myTime) / 1e9;
		myTime = time;

		// A copy, so an update may create or destroy objects.
		for (GameObject g : new ArrayList<GameObject>(GameObject.ALL_OBJECTS)) {
			g.update(dt);
		}

		GL2 gl = drawable.getGL().getGL2();
		float[] background = myCamera.getBackground();
		// glClearColor only sets the colour that the next clear uses. It clears nothing itself.
		gl.glClearColor(background[0], background[1], background[2], background[3]);
		// Set before ROOT draws so the scene is drawn under this frame's view.
		myCamera.setView(gl);
		GameObject.ROOT.draw(gl);
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		myCamera.reshape(drawable.getGL().getGL2(), x, y, width, height);
	}
}
