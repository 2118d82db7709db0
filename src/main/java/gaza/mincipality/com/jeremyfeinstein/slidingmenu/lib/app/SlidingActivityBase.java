/*
 * Declares the operations an activity offers to host a sliding menu: setting the view placed
 * behind the content, reaching the SlidingMenu, switching between content and the two menus, and
 * enabling action bar sliding.
 */
package gaza.mincipality.com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import gaza.mincipality.com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public interface SlidingActivityBase {
	
	public void setBehindContentView(int id);
	
	public void setBehindContentView(View v);
	
	public void setBehindContentView(View v, ViewGroup.LayoutParams params);
	
	public SlidingMenu getSlidingMenu();
	
	public void showContent();
	
	public void showMenu();
	
	public void showSecondaryMenu();
	
	public void toggle();
	
	public void setSlidingActionBarEnabled(boolean b);
	
}
