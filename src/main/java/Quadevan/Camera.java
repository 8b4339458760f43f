package Quadevan;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

/**
 * The camera never draws itself; it moves ROOT opposite to its own transform so the world appears
 * as seen from it.
 */
public class Camera extends GameObject {

	private float[] myBackground = new float[4]; // RGBA

	public Camera(GameObject parent) {
		super(parent);
	}

	public Camera() {
		this(ROOT);
	}

	public float[] getBackground() {
		return (myBackground);
	}

	public void setBackground(float[] background) {
		myBackground = background;
	}

	/**
	 * Sets the display and view using 1 unit squares for the OpenGL screen. To
	 * achieve this, the ROOT object is translated and scaled opposite to the camera
	 * object.
	 * @param gl The GL context
	 */
	public void setView(GL2 gl) {
		gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
		ROOT.setPosition(-this.getPosition()[0], -this.getPosition()[1]);
		ROOT.setRotation(-this.getRotation());
		// With the camera scaled by 15, ROOT gets 1/15, so the world span of 30 units maps onto
		// the -1..1 view.
		ROOT.setScale(1 / this.getScale());
	}

	public void reshape(GL2 gl, int x, int y, int width, int height) {
		//
		// Modify the projection matrix so OpenGL knows the view space
		// to display. In this case, it's a 1x1 square (actually rectangle)
		// at the origin
		//

		double top, bottom, left, right;
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();

		// The shorter side always spans -1..1 and the longer side is widened by the aspect ratio,
		// so squares stay square.
		if (width > height) {
			double aspect = 1.0 * width / height;
			top = 1;
			bottom = -1;
			left = -aspect;
			right = aspect;
		} else {
			// A height of zero divides by zero here.
			double aspect = 1.0 * height / width;
			top = aspect;
			bottom = -aspect;
			left = -1;
			right = 1;
		}
		GLU myGLU = new GLU();
		myGLU.gluOrtho2D(left, right, bottom, top);
	}
}
