package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.Arrays;
import java.util.List;

/**
 * A square ball that moves along lm.bolAngle at lm.bolSpeed each frame and reports its corners to
 * the model for bounce checks.
 */
public class Bol extends PolygonalGameObject {

	double theta = 0;

	// Points are placed around a core position rather than relative to the parent

	public Bol(GameObject parent, double[] core, double[] fillColour, double[] lineColour, LytModel lm) {
		super(parent, null, fillColour, lineColour, lm);

		double offset = 0.25;

		// Corners run top-left, bottom-left, bottom-right, top-right; a core of {0,0} gives a 0.5
		// by 0.5 square.
		double[][] points = new double[][] { { core[0] - offset, core[1] + offset },
				{ core[0] - offset, core[1] - offset }, { core[0] + offset, core[1] - offset },
				{ core[0] + offset, core[1] + offset } };
		setMyPoints(Arrays.asList(points));

	}

	@Override
	public void drawSelf(GL2 gl) {
		gl.glLineWidth(3);
		lm.setBolSpeed(lm.retriveModifiedBolSpeed());

		List<double[]> points = applyTransformToPoints(getMyPoints());

		// Bounces are checked against this frame's transformed corners before the ball moves, so a
		// bounce takes effect on the next translate.
		lm.checkBounce(points);

		lm.aTurn = false;
		// Index 2 is the bottom-right corner; multiplying by 15 undoes the camera scale, e.g. a
		// global x of 0.6 gives 9.
		double trueBolX = MathUtil.multiply(getGlobalTransformMatrix(), getMyPoints().get(2)[0],
				getMyPoints().get(2)[1])[0] * 15;

		if (trueBolX > lm.getTrueTerritoryX()) {
			lm.aTurn = true;
		}

		// Rotation is overwritten with the model angle every frame, so any rotate() call on the
		// ball is lost by the next draw.
		setRotation(lm.bolAngle);
		translate(Math.cos(Math.toRadians(getRotation())) * lm.bolSpeed,
				Math.sin(Math.toRadians(getRotation())) * lm.bolSpeed);

		// Fill polygon
		if (getMyFillColour() != null) {
			// An all-zero colour counts as no fill, so pure black is never drawn.
			if (getMyFillColour()[0] != 0 || getMyFillColour()[1] != 0 || getMyFillColour()[2] != 0) {

				gl.glColor3d(getMyFillColour()[0], getMyFillColour()[1], getMyFillColour()[2]);

				gl.glBegin(GL2.GL_POLYGON);
				for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++) {
					gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
				}
				gl.glEnd();
			}
		}
		// Draw outline
		if (getMyLineColour() != null) {
			if (getMyLineColour()[0] != 0 || getMyLineColour()[1] != 0 || getMyLineColour()[2] != 0) {

				gl.glColor3d(getMyLineColour()[0], getMyLineColour()[1], getMyLineColour()[2]);

				gl.glBegin(GL2.GL_LINE_STRIP);
				for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++) {
					gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
				}

				// NOTE: Using GL_LINE_STRIP and ending pattern at the first vertex removes the
				// need for the first and last vertex in the points array to be the same
				gl.glVertex2d(points.get(0)[0], points.get(0)[1]);

				gl.glEnd();
			}
		}
	}

}
