/*
 * Builds the exit prompt that HomePage shows when Back is pressed. It is a dialog with no title,
 * two labels filled from string resources in the bundled GUJ.TTF typeface, an Install button that
 * opens a store listing and an Exit button. The Activity passed to the constructor is kept in c.
 * It supplies the assets, the resources and startActivity, and it is the screen that Exit
 * finishes.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialoges extends Dialog {

    public Activity c;
    public Dialog d;
    Button btnInstall,btnExit;
    TextView lblAdname,lblAdDes;
    public CustomDialoges(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework refuses
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customedialog);
         btnInstall=(Button)findViewById(R.id.btnInstall);
        btnExit=(Button)findViewById(R.id.btnExit);
        lblAdname=(TextView)findViewById(R.id.lblAdName);
        lblAdDes=(TextView)findViewById(R.id.lblAdDes);
        Typeface type = Typeface.createFromAsset(c.getAssets(), "GUJ.TTF");
        lblAdname.setTypeface(type);
        lblAdDes.setTypeface(type);
        lblAdname.setText(c.getResources().getString(R.string.ad_title));
        lblAdDes.setText(c.getResources().getString(R.string.ad_des));
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               CustomDialoges.this.c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ c.getResources().getString(R.string.ad_url) )));
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses the dialog and finishes the activity that owns it, so Exit
                // closes the screen behind it.
                dismiss();
                CustomDialoges.this.c.finish();
            }
        });
    }

}
