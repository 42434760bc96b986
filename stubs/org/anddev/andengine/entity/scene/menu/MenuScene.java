// Stand-in for AndEngine (GLES1), written from GameActivity's calls: a scene of menu items, laid
// out one under another in the middle of the camera. Letting go of an item clicks it.
package org.anddev.andengine.entity.scene.menu;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	/**
	 * Stacks the items with no gap, centred in the camera; AndEngine hands this layout to the
	 * scene's menu animator.
	 */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem menuItem : this.mMenuItems) {
			height += menuItem.getHeight();
		}
		float y = this.mCamera.getMinY() + (this.mCamera.getHeight() - height) / 2;
		for (IMenuItem menuItem : this.mMenuItems) {
			menuItem.setPosition(this.mCamera.getMinX() + (this.mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight();
		}
	}

	// Nothing is drawn, so there is no background to hide.
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Touch down selects nothing here, unlike AndEngine, which marks the touched item
		// selected.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && this.mOnMenuItemClickListener != null) {
			return this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
