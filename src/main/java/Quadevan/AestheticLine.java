/*
 * Draws one straight segment between two stored points in a fixed colour at width 10, mapping both
 * points through the global transform before handing them to OpenGL.
 */
package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

public class AestheticLine extends GameObject {
	double pointA[] = new double[2];
	double pointB[] = new double[2];
	double[] lineColour;

	LytModel lm;
	int id;

	/**
	 * Defaults to a unit segment from (0,0) to (1,0) in local space, with no model attached.
	 */
	public AestheticLine(GameObject parent, double[] lineColour) {
		super(parent);
		this.lineColour = lineColour;
		pointA = new double[] { 0, 0 };
		pointB = new double[] { 1, 0 };
	}

	public AestheticLine(GameObject parent, double x1, double y1, double x2, double y2, double[] lineColour,
			LytModel lm, int id) {
		super(parent);
		this.lineColour = lineColour;
		this.lm = lm;
		this.id = id;
		pointA[0] = x1;
		pointA[1] = y1;
		pointB[0] = x2;
		pointB[1] = y2;

	}

	@Override
	public void drawSelf(GL2 gl) {
		gl.glLineWidth(10);

		List<double[]> myPoints = new ArrayList<double[]>();
		myPoints.add(pointA);
		myPoints.add(pointB);

		// The points pass through the whole ancestor chain, including ROOT, which the camera
		// offsets and scales, so the line moves with the view.
		myPoints = applyTransformToPoints(myPoints);

		gl.glBegin(GL2.GL_LINE_STRIP);
		gl.glColor3d(lineColour[0], lineColour[1], lineColour[2]);
		gl.glVertex2d(myPoints.get(0)[0], myPoints.get(0)[1]);
		gl.glVertex2d(myPoints.get(1)[0], myPoints.get(1)[1]);
		gl.glEnd();

	}

}
