package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class SplashScreen extends Activity {
	
	MediaPlayer mpbell;
	Thread thread; 
	
    @Override
public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.splash);
       mpbell = MediaPlayer.create(this, R.raw.bell);
       // Plays the bell if it could be loaded, waits 4000 ms, then opens HomePage. finish() removes
       // the splash from the back stack. Closing the splash first interrupts the wait: no HomePage.
       thread=new Thread(new Runnable(){
     	  @Override
     	  public void run(){
     		  try {
     			  if (mpbell != null) mpbell.start();
     			  Thread.sleep(4000);
     			  
     			 
     			  Intent i=new Intent(SplashScreen.this , HomePage.class );
     			  startActivity(i);	        
     			  finish();
     		  } catch (Exception e) {
     		  }
     	  }

       });  
       thread.start();
    }
    
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		thread.interrupt();
		if (mpbell != null) mpbell.release();
		super.onDestroy();
	}

}
