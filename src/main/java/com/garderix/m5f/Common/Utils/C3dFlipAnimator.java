/*
 * Animation that turns a view about its vertical axis, through a given centre point, using a
 * Camera while also moving it along z. C3DViewFlipper uses it for both halves of a flip.
 * initialize creates the Camera, which applyTransformation then uses on every frame.
 */
package com.garderix.m5f.Common.Utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * This class is used for creating a 3D rotation effect on a component based on the 
 * Camera. the rotation has a starting and an end angle.
 * 
 */
public class C3dFlipAnimator extends Animation
{
	public C3dFlipAnimator(float fFromDegrees, float fToDegrees, float fCenterX, float fCenterY,
		float fDepthZ, boolean bReverse)
	{
		m_fFromDegrees = fFromDegrees;
		m_fToDegrees   = fToDegrees;
		m_fCenterX     = fCenterX;
		m_fCenterY     = fCenterY;
		m_fDepthZ      = fDepthZ;
		m_bReverse     = bReverse;
	}

	@Override
	public void initialize(int nWidth, int nHeight, int nParentWidth, int parentHeight)
	{
		super.initialize(nWidth, nHeight, nParentWidth, parentHeight);
		m_camera = new Camera();
	}

	@Override
	protected void applyTransformation(float fInterpolatedTime, Transformation transformation)
	{
		final Camera camera = m_camera;
		final Matrix matrix = transformation.getMatrix();
		
		// Saving and restoring the camera keeps each frame's translate and rotate from building on
		// the previous frame.
		camera.save();
		// With bReverse the depth grows from 0 to m_fDepthZ, otherwise it shrinks from m_fDepthZ
		// to 0; with a depth of 310 at time 0.5, both give 155.
		if (m_bReverse)
		{
			camera.translate(0.0f, 0.0f, m_fDepthZ * fInterpolatedTime);
		}
		else
		{
			camera.translate(0.0f, 0.0f, m_fDepthZ * (1.0f - fInterpolatedTime));
		}
		// The angle moves linearly with time; for example, from 0 to 90 at time 0.5 it is 45
		// degrees.
		camera.rotateY(m_fFromDegrees + (m_fToDegrees - m_fFromDegrees) * fInterpolatedTime);
		camera.getMatrix(matrix);
		camera.restore();

		// Moving the pivot to the origin before the rotation and back afterwards makes the view
		// turn about its centre instead of its top-left corner.
		matrix.preTranslate(-m_fCenterX, -m_fCenterY);
		matrix.postTranslate(m_fCenterX, m_fCenterY);
	}

	private final float   m_fFromDegrees;
	private final float   m_fToDegrees;
	private final float   m_fCenterX;
	private final float   m_fCenterY;
	private final float   m_fDepthZ;
	private final boolean m_bReverse;

	private Camera        m_camera;
}
