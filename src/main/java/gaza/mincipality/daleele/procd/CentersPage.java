/*
 * Menu of six centers. onCreate sets fonts/1.ttf on the six labels. Each public method that takes
 * a View starts one center's activity and replaces the transition with a fade-out. No listener is
 * registered in this class; a public void method with a single View parameter is the form that an
 * android:onClick layout attribute calls.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import gaza.mincipality.R;

public class CentersPage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
      
		setContentView(R.layout.centers);
		
		TextView plca=(TextView) this.findViewById(R.id.tv_plca);
		TextView rashad=(TextView) this.findViewById(R.id.tv_rashad_center);
		TextView es3d=(TextView) this.findViewById(R.id.tv_happy_center);
		TextView lib=(TextView) this.findViewById(R.id.tv_lib_center);
		TextView Holest=(TextView) this.findViewById(R.id.tv_holest_center);
		TextView Art=(TextView) this.findViewById(R.id.tv_art_center);
		// One Typeface instance is shared by all six labels.
		Typeface tf=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
		plca.setTypeface(tf);
		rashad.setTypeface(tf);
		es3d.setTypeface(tf);
		lib.setTypeface(tf);
		Holest.setTypeface(tf);
		Art.setTypeface(tf);
	}
	
	/**
	 * overridePendingTransition has to follow startActivity to affect it. The 0 gives the new
	 * screen no enter animation, while this one leaves with my_splash_fade_out. The other five
	 * methods repeat this pattern for their own center page.
	 */
	public void PLCA(View v){
		Intent intent = new Intent(this,PLCAPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
	
	public void rashad(View v){
		Intent intent = new Intent(this,RashadCenterPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
	
	public void Es3ad(View v){
		Intent intent = new Intent(this,Es3dCenterPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
	
	public void Lib(View v){
		Intent intent = new Intent(this,LibCenterPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
	
	public void Holest(View v){
		Intent intent = new Intent(this,HolestCenterPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
	
	public void Art(View v){
		Intent intent = new Intent(this,ArtCenterPage.class);
		startActivity(intent);
		overridePendingTransition(0,R.anim.my_splash_fade_out);
	}
}
