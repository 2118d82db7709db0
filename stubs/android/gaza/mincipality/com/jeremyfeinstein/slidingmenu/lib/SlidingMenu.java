package gaza.mincipality.com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the slide-menu library, which no package registry serves: only the members the
 * project calls. The menu lies over the page's content at the right edge (the app is Arabic,
 * right to left), hidden until a swipe from that edge or toggle() shows it; a touch beside the
 * shown menu hides it. The page's own views move under it and stay where they are on screen.
 */
public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_CONTENT = 1;

    private View menu;
    private float downX = -1;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Inflates the layout that the menu shows. */
    public void setMenu(int res) {
        menu = LayoutInflater.from(getContext()).inflate(res, this, false);
        LayoutParams lp = new LayoutParams(getResources().getDisplayMetrics().widthPixels * 3 / 4,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        menu.setVisibility(View.GONE);
        menu.setClickable(true); // a touch on the menu's bare parts stays off the page under it
        addView(menu, lp);
    }

    /** Puts the activity's content under the menu, so that a swipe over the page can reach the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View page = content.getChildAt(0);
            content.removeViewAt(0);
            addView(page, getChildCount() - 1);
        }
        content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        menu.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        menu.setVisibility(View.GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    /**
     * While the menu shows, takes only a touch that starts beside it; while it is hidden, watches the
     * page's touches and takes one from the right edge once it moves as a swipe that shows the menu.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isMenuShowing()) {
            return ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < menu.getLeft();
        }
        onTouchEvent(ev);
        return isMenuShowing();
    }

    /** Tracks a swipe that starts at the right edge; while the menu shows, takes the touch and hides it on a lift beside it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float edge = 32 * getResources().getDisplayMetrics().density;
        if (isMenuShowing()) {
            if (ev.getAction() == MotionEvent.ACTION_UP && ev.getX() < menu.getLeft()) {
                showContent();
            }
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() > getWidth() - edge ? ev.getX() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX >= 0 && downX - ev.getX() > edge) {
            downX = -1;
            showMenu();
        }
        return downX >= 0;
    }
}
