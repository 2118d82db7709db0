/*
 * Hub screen with three tabs whose click handlers share one container, proc_gudie_content. Each
 * handler clears the container, inflates its own layout into it and wires that layout's views. The
 * sat tab lists transactions and opens TransTypePage. The vec tab lists violations and opens
 * ViolationTypeLstPage. The hyp tab shows the centers layout and opens one center page per label.
 * sat is clicked in code right after its listener is set, so the transactions list appears first.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

public class ProcGuidePage  extends Activity {
    /**
     * Shared by all three tab handlers.
     */
    public static SQLiteCon sqlConnect;
    /**
     * Rebuilt from the database on each click of the sat tab. The item listener reads it by
     * position when a row is tapped.
     */
    public static List<TransObj> translst;
    /**
     * Reloaded on each click of the vec or hyp tab. The violation item listener indexes it at tap
     * time.
     */
    public static List<TransObj> Violst;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
      
		setContentView(R.layout.proc_guide);
		
		// tf1 is set on the tab titles and the three tab labels. Listeners created later load
		// their own fonts.
		Typeface tf1=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
		sqlConnect=new SQLiteCon(this);
		
		TextView maps=(TextView) this.findViewById(R.id.tv_fatoora_title);
		TextView sat=(TextView) this.findViewById(R.id.tv_map_satalite);
		TextView vec=(TextView) this.findViewById(R.id.tv_map_vector);
		TextView hyp=(TextView) this.findViewById(R.id.tv_map_hypird);
		
		maps.setTypeface(tf1);
		
		sat.setTypeface(tf1);
		vec.setTypeface(tf1);
		hyp.setTypeface(tf1);
		
		
		sqlConnect.InflateMenu(this);
		
		// Transactions tab. Its listener must be set before the performClick below, or that click
		// would do nothing.
		sat.setOnClickListener (new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				LinearLayout fm=(LinearLayout) findViewById(R.id.proc_gudie_content);
				// Clearing first keeps only one tab's layout in the container. That way
				// findViewById finds this tab's views and not leftovers from another tab.
				fm.removeAllViews();
				
				fm.addView(getLayoutInflater().inflate(R.layout.trans_list, null),0);
				
				// Queried on every click of this tab, so the list shows the database contents at
				// that moment.
				translst=sqlConnect.GetTransName();
				
				ListView tlist=(ListView) findViewById(R.id.trans_list);
			
				tlist.setAdapter(new TransListItemAdapter(ProcGuidePage.this, translst));
			
				tlist.setOnItemClickListener(new AdapterView .OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?>  parent,  View  view,  int  position,  long  id) 
					{  
						
						// position maps straight into translst because the adapter was built over
						// that same list.
						TransObj tobj=translst.get(position);
						
						Intent intent = new Intent(ProcGuidePage.this,TransTypePage.class);
						// Only the oid is passed; the receiving page has to read the extra under
						// the key oid.
						intent.putExtra("oid", tobj.getOid());
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					
					} });
			}			  
		      
		});
		
		// show the transactions list on start
		sat.performClick();
		
		// Violations tab. It uses the same clear-then-inflate steps as the transactions tab, with
		// the violations layout.
		vec.setOnClickListener (new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				LinearLayout fm=(LinearLayout) findViewById(R.id.proc_gudie_content);
				fm.removeAllViews();
				
				fm.addView(getLayoutInflater().inflate(R.layout.violations, null),0);
				
				Violst=sqlConnect.GetVioName();
				
				ListView tlist=(ListView) findViewById(R.id.lst_violations);
			
				// Violations are TransObj rows too, so TransListItemAdapter renders them as well.
				tlist.setAdapter(new TransListItemAdapter(ProcGuidePage.this, Violst));
			
				tlist.setOnItemClickListener(new AdapterView .OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?>  parent,  View  view,  int  position,  long  id) 
					{  
						
						TransObj tobj=Violst.get(position);
						
						Intent intent = new Intent(ProcGuidePage.this,ViolationTypeLstPage.class);
						intent.putExtra("oid", tobj.getOid());
						// Violations send notes along with oid, both read from the tapped
						// TransObj.
						intent.putExtra("notes", tobj.getNotes());
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					
					} });
			}			  
		      
		});
		
		// Centers tab. It inflates the centers layout into the container and wires each label in
		// code.
		hyp.setOnClickListener (new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				LinearLayout fm=(LinearLayout) findViewById(R.id.proc_gudie_content);
				fm.removeAllViews();
				
				// Once inflated, the six label ids below resolve to views inside the container.
				fm.addView(getLayoutInflater().inflate(R.layout.centers, null),0);
				
				Violst=sqlConnect.GetVioName();
				
				TextView plca=(TextView) findViewById(R.id.tv_plca);
				TextView rashad=(TextView) findViewById(R.id.tv_rashad_center);
				TextView es3d=(TextView) findViewById(R.id.tv_happy_center);
				TextView lib=(TextView) findViewById(R.id.tv_lib_center);
				TextView Holest=(TextView) findViewById(R.id.tv_holest_center);
				TextView Art=(TextView) findViewById(R.id.tv_art_center);
				
				// Loads the same asset as tf1, on each click of this tab.
				Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
				
				plca.setTypeface(tf);
				rashad.setTypeface(tf);
				es3d.setTypeface(tf);
				lib.setTypeface(tf);
				Holest.setTypeface(tf);
				Art.setTypeface(tf);
				
				// Each of the six listeners starts one page and applies the same fade-out
				// transition used elsewhere on this screen. The PLCA label opens PLCAPage.
				plca.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,PLCAPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
				
				rashad.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,RashadCenterPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
				
				es3d.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,Es3dCenterPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
				
				lib.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,LibCenterPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
				
				Holest.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,HolestCenterPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
				
				// Last of the six; it opens ArtCenterPage, which lists the services for its fixed
				// center name.
				Art.setOnClickListener (new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProcGuidePage.this,ArtCenterPage.class);
						startActivity(intent);
						overridePendingTransition(0,R.anim.my_splash_fade_out);
					}
				});
			}			  
		      
		});
	}

}
