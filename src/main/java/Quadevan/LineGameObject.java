package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * Field line whose colour comes from the model based on the line's original x position, or is
 * the given colour when the line has no model.
 */
public class LineGameObject extends GameObject {

	double pointA[] = new double[2];
	double pointB[] = new double[2];
	double[] lineColour;
	
	LytModel lm;
	int id;
		
	public LineGameObject(GameObject parent, double[] lineColour) {
		super(parent);
		this.lineColour = lineColour;
		pointA = new double[] {0,0};
		pointB = new double[] {1,0};
	}
		
	public LineGameObject(GameObject parent, double x1, double y1, double x2, double y2, double[] lineColour, LytModel lm, int id) {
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
		gl.glLineWidth(3);

		List<double[]> myPoints = new ArrayList<double[]>();
		myPoints.add(pointA);
		myPoints.add(pointB);
	
		// The local x is taken before transforming, so the colour rule sees world positions such
		// as -23 or 9, not screen coordinates.
		double myX = myPoints.get(0)[0];
		
		myPoints = applyTransformToPoints(myPoints);
		
		// A line made without a model keeps the colour it was given.
		double[] colour = lm == null ? lineColour : lm.getLineColour(myX);
		
		gl.glBegin(GL2.GL_LINE_STRIP);
		// Colour is set after glBegin, which GL allows, and it applies to both vertices.
		gl.glColor3d(colour[0], colour[1], colour[2]);
		gl.glVertex2d(myPoints.get(0)[0], myPoints.get(0)[1]);
		gl.glVertex2d(myPoints.get(1)[0], myPoints.get(1)[1]);
		gl.glEnd();
		
	}
	
}
