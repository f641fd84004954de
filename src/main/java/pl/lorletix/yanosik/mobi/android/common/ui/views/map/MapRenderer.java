/*
 * GLSurfaceView renderer that sets up fixed GL state and a 45-degree perspective projection, then
 * passes drawing to a MapLayer listener. Each callback hands GL to one of the listener's draw
 * methods, and surface changes also resize its view. Renderer callbacks run on the GL thread,
 * while HybridMapView calls setListener from resumeMap and pauseMap.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;

public class MapRenderer implements GLSurfaceView.Renderer {

	private MapLayer listener;
	private float viewWidth = 1, viewHeight = 1;
	private MapFrameTimer frameTimer;
	
	public MapRenderer(Context ctx) {
		frameTimer = new MapFrameTimer(ctx);
	}
	
	public void setListener(MapLayer listener) {
		this.listener = listener;
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// A zero height would make the aspect ratio infinite, so it is clamped to 1.
		if (height == 0) { 										
			height = 1; 										
        }

		gl.glViewport(0, 0, width, height);						
		viewWidth = width;
		viewHeight = height;
		gl.glMatrixMode(GL10.GL_PROJECTION);					
		gl.glLoadIdentity();									

		GLU.gluPerspective(gl, 45.0f, (float)width / (float)height, 2.0f, 50.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);						
		gl.glLoadIdentity();
		if (listener != null) {
			listener.getView().setSize(width, height);
			listener.drawForeground(gl);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// viewWidth and viewHeight start at 1, so before the first size change this viewport is
		// 1x1.
		gl.glViewport(0, 0, (int)viewWidth, (int)viewHeight);	
		gl.glFrontFace(GL10.GL_CCW); 
		gl.glShadeModel(GL10.GL_SMOOTH); 
		gl.glEnable(GL10.GL_DEPTH_TEST); 
		gl.glDepthFunc(GL10.GL_LEQUAL); 
		gl.glClearDepthf(1.0f); 
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);
		if (listener != null)
			listener.drawOverlay(gl);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);	
		gl.glLoadIdentity();					
		if (listener != null)
			listener.drawBackground(gl);
		frameTimer.tick();
	}
}
