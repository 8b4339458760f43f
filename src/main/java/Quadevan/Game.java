/*
 * Builds the playing field under ROOT and starts a 60 fps render loop. One shared model is handed
 * to every drawn object and to the key controller, so key presses and per-frame drawing share the
 * same state. main scales the camera and creates the objects before the engine and animator start
 * drawing.
 */
package Quadevan;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import static Quadevan.GameObject.ROOT;

import java.util.Arrays;

import javax.swing.JFrame;

public class Game {
	private static LytModel lm = new LytModel();
	private static LytController control = new LytController(lm);

	public static void createObjects() {

		double[] white = { 1, 1, 1, 1 };
		double[] black = { 0.1, 0.1, 0.1, 1 };
		double[] red = { 1, 0, 0, 1 };
		double[] gold = { 1, 0.8431, 0, 1 };
		double[] brown = { 0.854,0.647,0.1254, 1 };
		double[] coreA = { 6 * 1.5, 0 };
		double[] coreB = { -6 * 1.5, 0 };
		double[] bolCore = { 0, 0 };
		double zoneAPos[] = { 5, 0 };
		double zoneBPos[] = { -5, 0 };

		// Spans x from -60 to 0 and the full field height; as the first child of ROOT it is drawn
		// before, and so beneath, everything created after it.
		double[][] whiteBgPoints = { { -60, 15 }, { -60, -15 }, { 0, -15 }, { 0, 15 }

		};

		PolygonalGameObject whiteBg = new PolygonalGameObject(ROOT, Arrays.asList(whiteBgPoints), white, white, lm);

		new AestheticLine(ROOT, -(6 * 5 - 0.02), -15, -(6 * 5 - 0.02), 15, red, lm, 0);
		new AestheticLine(ROOT, 6 * 5 - 0.02, -15, 6 * 5 - 0.02, 15, red, lm, 1);

		// Because a model is passed, these lines take their colour from the model by x position,
		// not from the colour given here.
		new LineGameObject(ROOT, -23, -15, -23, 15, black, lm, 0);
		new LineGameObject(ROOT, -16, -15, -16, 15, black, lm, 1);
		new LineGameObject(ROOT, -9, -15, -9, 15, black, lm, 2);

		new LineGameObject(ROOT, 9, -15, 9, 15, white, lm, 3);
		new LineGameObject(ROOT, 16, -15, 16, 15, white, lm, 4);
		new LineGameObject(ROOT, 23, -15, 23, 15, white, lm, 5);

		Paddle paddleA = new Paddle(ROOT, coreA, white, black, lm, true);
		Paddle paddleB = new Paddle(ROOT, coreB, black, white, lm, false);

		Bol bol = new Bol(ROOT, bolCore, gold, brown, lm);

		lm.bolAngle = 30;
	}

	public static void main(String[] args) {
		GLProfile glprofile = GLProfile.getDefault();
		GLCapabilities glcapabilities = new GLCapabilities(glprofile);
		GLJPanel panel = new GLJPanel(glcapabilities);

		Camera camera = new Camera(ROOT);
		// With ROOT scaled by 1/15 and a projection of ±1 on the short side, a 2000 by 1000 window
		// shows x from -30 to 30 and y from -15 to 15.
		camera.scale(15);

		createObjects();

		GameEngine engine = new GameEngine(camera);
		panel.addGLEventListener(engine);

		panel.addKeyListener(control);

		FPSAnimator animator = new FPSAnimator(60);

		animator.add(panel);
		animator.start();

		JFrame jFrame = new JFrame("Lytb\u00f6l");
		jFrame.add(panel);
		jFrame.setSize(2000, 1000);
		jFrame.setVisible(true);
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
